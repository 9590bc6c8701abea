/*
 * Routes a tap in the attachment dialog to taking a photo, picking an image or inviting a contact,
 * chosen by the tapped view's id.
 */
package com.misato.activity;

import android.view.View;

import com.misato.R;

// Handles the action dialog's button clicks
final class ChooseActionListener implements View.OnClickListener {
    final SmsChatActivity activity;

    ChooseActionListener(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera:
                activity.takePhoto();
                break;
            case R.id.picture:
                activity.pickImage();
                break;
            case R.id.address:
                SmsChatActivity.openInviteContact(activity);
                break;
        }

        // Runs for every id, including unmatched ones, so any tap closes the dialog.
        activity.attachmentDialog.dismiss();
    }
}
