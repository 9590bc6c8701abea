package com.misato.activity;

import android.view.View;

/**
 * This listener holds nothing except the activity; all refresh work happens in SmsChatActivity.
 */
final class RefreshButtonListener
  implements android.view.View.OnClickListener
{

    RefreshButtonListener(SmsChatActivity smschatactivity)
    {
        activity = smschatactivity;
    }

    @Override
    public final void onClick(View view)
    {
    	SmsChatActivity.showMenuPopup(activity);
    }

    final SmsChatActivity activity;
}
