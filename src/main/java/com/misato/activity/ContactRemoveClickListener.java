/*
 * Handles a tap on a chosen-recipient row by marking its button selected and asking in a dialog
 * whether to remove it. The position and selectedCount captured when the row was drawn go to
 * ContactRemoveConfirmListener, which does the removal.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.view.View;

import com.misato.R;

/**
 * 独立监听器类 - 联系人列表移除按钮点击监听（弹出确认对话框）
 */
final class ContactRemoveClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;
    private final int position;
    private final int selectedCount;

    ContactRemoveClickListener(ContactListAdapter adapter,
                               int position, int selectedCount) {
        this.adapter = adapter;
        this.position = position;
        this.selectedCount = selectedCount;
    }

    @Override
    public final void onClick(View v) {
        v.setSelected(true);
        // The dialog cannot be cancelled by back or an outside touch, so one of its two buttons
        // always resets the button's selected state.
        AlertDialog dialog = new AlertDialog.Builder(adapter.activity)
                .setTitle(R.string.nameAlertTitle)
                .setMessage(R.string.alert_delete_contact)
                .setCancelable(false)
                .setPositiveButton(R.string.Yes,
                        new ContactRemoveConfirmListener(this, position,
                                selectedCount, v))
                .setNegativeButton(R.string.No,
                        new ContactRemoveCancelListener(this, v)).create();
        dialog.show();
    }
}
