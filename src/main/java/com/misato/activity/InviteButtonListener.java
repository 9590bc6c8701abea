package com.misato.activity;

import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;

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
    	case 2131099844:
    		if(activity.contactInfo != null) {
    			StarredContacts contactData;
    			if(activity.contactInfo.getTotal() > 0) {
    				activity.favoriteButton.setBackgroundResource(2130837991);
    				activity.contactInfo.setTotal(0);
    				activity.starState = 0;
    			} else {
    				activity.favoriteButton.setBackgroundResource(2130837992);
    				activity.starState = 1;
    				activity.contactInfo.setTotal(1);
    			}
    			if(activity.starredContacts == null) {
    				activity.starredContacts = new StarredContacts(activity);
    			}
    			contactData = activity.starredContacts;
    			contactData.updateStarred(activity.contactInfo);
    		}
    		break;
    	case 2131099856:
    		new AlertDialog.Builder(activity)
    		  .setTitle(2131427409)
    		  .setMessage(2131427525)
    		  .setPositiveButton(2131427524, new PhoneChoiceListener(this))
    		  .setNegativeButton(2131427344, null).create().show();
    		break;
    	case 2131099838:
    	case 2131099958:
    		intent = new Intent("android.intent.action.EDIT");
            intent.setData(ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, activity.contactId));
            activity.startActivity(intent);
    		break;
    	default:
    		break;
    	}
    }
}
