/*
 * Opens the chat's menu pop-up through SmsChatActivity.showMenuPopup for the activity it was built
 * with, whichever view was clicked.
 */
package com.misato.activity;

import android.view.View;

/**
 * This listener holds nothing except the activity; all menu work happens in SmsChatActivity.
 */
final class MenuButtonListener
  implements android.view.View.OnClickListener
{

    MenuButtonListener(SmsChatActivity smschatactivity)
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
