/*
 * Handles the favorite, message and edit buttons on the contact screen. The favorite button
 * toggles the contact's star by updating the button image, starState and contactInfo's total, then
 * stores the change through StarredContacts. The message button asks for confirmation before
 * PhoneChoiceListener sends an SMS. Edit and add open the system contact editor.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

import com.misato.R;
import com.misato.database.StarredContacts;

final class InviteButtonListener implements View.OnClickListener {
    final InviteContactActivity activity;

    InviteButtonListener(InviteContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    	Intent intent;
    	switch(v.getId()) {
    	case R.id.favorite_btn:
    		// With no contactInfo the favorite button does nothing.
    		if(activity.contactInfo != null) {
    			StarredContacts contactData;
    			// A total above zero counts as starred, so a click unstars and sets it to 0; any
    			// other value becomes 1.
    			if(activity.contactInfo.getTotal() > 0) {
    				activity.favoriteButton.setBackgroundResource(R.drawable.favorite);
    				activity.contactInfo.setTotal(0);
    				activity.starState = 0;
    			} else {
    				activity.favoriteButton.setBackgroundResource(R.drawable.favorite_press);
    				activity.starState = 1;
    				activity.contactInfo.setTotal(1);
    			}
    			// StarredContacts is created on first use and reused for later clicks.
    			if(activity.starredContacts == null) {
    				activity.starredContacts = new StarredContacts(activity);
    			}
    			contactData = activity.starredContacts;
    			contactData.updateStarred(activity.contactInfo);
    		}
    		break;
    	case R.id.cmess:
    		new AlertDialog.Builder(activity)
    		  .setTitle(R.string.register_tip_title)
    		  .setMessage(R.string.sendsmsfromgsm)
    		  .setPositiveButton(R.string.goon, new PhoneChoiceListener(this))
    		  .setNegativeButton(R.string.cancel, null).create().show();
    		break;
    	case R.id.btn_edit:
    	case R.id.add:
    		intent = new Intent("android.intent.action.EDIT");
            // The editor opens the contact whose row id is contactId, as a content URI appended to
            // the contacts table URI.
            intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, activity.contactId));
            activity.startActivity(intent);
    		break;
    	default:
    		break;
    	}
    }
}
