/*
 * No button of the remove-contact dialog: it clears the selected state that
 * ContactRemoveClickListener set on the tapped button, then closes the dialog and leaves the lists
 * unchanged.
 */
package com.misato.activity;

import android.content.DialogInterface;
import android.view.View;

/**
 * 独立监听器类 - 联系人移除确认对话框取消监听
 */
final class ContactRemoveCancelListener implements
        DialogInterface.OnClickListener {

    final ContactRemoveClickListener parent;
    private final View view;

    ContactRemoveCancelListener(ContactRemoveClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        view.setSelected(false);
        dialog.dismiss();
    }
}
