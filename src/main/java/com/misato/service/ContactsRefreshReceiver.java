/*
 * Forwards the contact refresh broadcast to the service handler: status 3 becomes message 3 and
 * status 2 becomes message 2. Any other status is ignored, including the default 0 when the extra
 * is missing.
 */
package com.misato.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ContactsRefreshReceiver extends BroadcastReceiver {
	  final ContactsService service;

	  ContactsRefreshReceiver(ContactsService contactsService) {
	    service = contactsService;
	  }

	  @Override
	  public final void onReceive(Context context, Intent intent) {
	    String action = intent.getAction();
	    if ("com.misato.contact.refreesh".equals(action)) {
	      int status = intent.getIntExtra("status", 0);
	      if (status == 3) {
	    	  service.handler.sendEmptyMessage(3);
	      } else if (status == 2) {
	    	  service.handler.sendEmptyMessage(2);
	      }
	    }
	  }
	}
