package com.misato.activity;

import android.view.View;

/**
 * This listener holds nothing except the activity; all reload work happens in SmsChatActivity.
 */
final class ReloadButtonListener
  implements android.view.View.OnClickListener
{

    ReloadButtonListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	SmsChatActivity.showContactPopup(activity);
    }

    final SmsChatActivity activity;
}
