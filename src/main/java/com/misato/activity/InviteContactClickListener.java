/*
 * Starts the invite screen for one contact, passing its name and a cleaned phone number, then
 * closes the contact popup.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;

final class InviteContactClickListener implements View.OnClickListener {
    final ContactListAdapter2 adapter;
    private final ContactEntry contact;

    InviteContactClickListener(ContactListAdapter2 contactlistadapter2,
            ContactEntry contactentry) {
        adapter = contactlistadapter2;
        contact = contactentry;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("cname", contact.name);
        // Removes every "+86" and lowercase "s" from the number; for example "+86123s4" becomes
        // "1234".
        intent.putExtra("cphone", contact.phone.replace("+86", "")
                .replace("s", ""));
        intent.setAction("com.misato.invitecontact");
        adapter.activity.startActivity(intent);
        adapter.activity.contactPopup.dismiss();
    }
}
