package com.misato.activity;

import android.view.View;

// Opens the contact picker when exactly one contact is listed
final class SingleItemClickListener implements View.OnClickListener {
    final SmsChatActivity activity;

    SingleItemClickListener(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }

    public void onClick(View v) {
        // Any other count, including an empty list, makes the click do nothing.
        if (activity.contactEntries.size() == 1) {
            SmsChatActivity.openInviteContact(activity);
        }
    }
}
