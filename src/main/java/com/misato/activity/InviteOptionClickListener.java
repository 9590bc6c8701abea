/*
 * Chooser dialog listener for a contact with several numbers. Depending on actionType, the picked
 * entry of options is called (0), opened in the SMS chat (1) or sent an SMS (2).
 */
package com.misato.activity;

import android.content.DialogInterface;

final class InviteOptionClickListener implements DialogInterface.OnClickListener {
	final InviteContactActivity activity;
	private final String[] options;
	private final int actionType;

	InviteOptionClickListener(InviteContactActivity inviteContactActivity,
			String[] options, int actionType) {
		this.activity = inviteContactActivity;
		this.options = options;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index outside options does nothing, and neither does any actionType other than 0 to
		// 2.
		if(which < options.length) {
            String option = options[which];
            
            switch(actionType) {
            case 0:
            	InviteContactActivity.callNumber(activity, option);
            	break;	
            case 1:
            	InviteContactActivity.openSmsChat(activity, option);
            	break;	
            case 2:
            	InviteContactActivity.sendSms(activity, option);
            	break;
            }
		}
	}
}
