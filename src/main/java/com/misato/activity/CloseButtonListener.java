/*
 * On click, calls SmsChatActivity.dismissFloatingView with false for the floating view and then
 * finishes the activity.
 */
package com.misato.activity;

import android.view.View;

final class CloseButtonListener
  implements android.view.View.OnClickListener
{

    CloseButtonListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	SmsChatActivity.dismissFloatingView(activity, false);
        activity.finish();
    }

    final SmsChatActivity activity;
}
