/*
 * Passes each click to the static SmsChatActivity.showContactPopup, together with the chat screen
 * it was created for.
 */
package com.misato.activity;

import android.view.View;

/**
 * This listener holds nothing except the activity; all contact popup work happens in SmsChatActivity.
 */
final class ContactsButtonListener
  implements android.view.View.OnClickListener
{

    ContactsButtonListener(SmsChatActivity smschatactivity)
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
