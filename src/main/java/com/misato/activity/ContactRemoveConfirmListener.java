/*
 * Yes button of the remove-contact dialog: it deletes one entry from the chosen contacts or from
 * the typed numbers, then updates the bottom bar, the count label and the chosen list to the new
 * total.
 */
package com.misato.activity;

import android.content.DialogInterface;
import android.view.View;

import com.misato.R;

/**
 * 独立监听器类 - 联系人移除确认对话框确定监听
 */
final class ContactRemoveConfirmListener implements
        DialogInterface.OnClickListener {

    final ContactRemoveClickListener parent;
    private final int position;
    private final int selectedCount;
    private final View view;

    ContactRemoveConfirmListener(ContactRemoveClickListener parent,
                                 int position, int selectedCount, View view) {
        this.parent = parent;
        this.position = position;
        this.selectedCount = selectedCount;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The split point is the contact count when the row was drawn; for example, with
        // selectedCount 2, position 3 removes newNumbers[1].
        if (position < selectedCount) {
            parent.adapter.activity.selectedContacts.remove(position);
            // Only removing a contact changes the selection marks in the contact list, so only
            // then is contactAdapter notified.
            parent.adapter.activity.contactAdapter.notifyDataSetChanged();
        } else {
            parent.adapter.activity.newNumbers.remove(position - selectedCount);
        }
        int remaining = parent.adapter.activity.selectedContacts.size()
                + parent.adapter.activity.newNumbers.size();
        // With nothing left the bar hides and the label shows no count; otherwise, for example
        // with 3 remaining, the label reads the alreadySelected text followed by "(3)".
        if (remaining <= 0) {
            parent.adapter.activity.bottomBar.setVisibility(View.GONE);
            parent.adapter.activity.countLabel
                    .setText(parent.adapter.activity.getResources().getString(
                            R.string.alreadySelected));
        } else {
            parent.adapter.activity.bottomBar.setVisibility(View.VISIBLE);
            parent.adapter.activity.countLabel.setText(parent.adapter.activity
                    .getResources().getString(R.string.alreadySelected)
                    + "(" + remaining + ")");
        }
        parent.adapter.activity.selectedAdapter.notifyDataSetChanged();
        view.setSelected(false);
    }
}
