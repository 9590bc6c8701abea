/*
 * Dismiss listener for the contact page's dialogs; onDismiss is empty, so closing a dialog
 * triggers no further action.
 */
package com.misato.activity;

import android.content.DialogInterface;

/**
 * 独立监听器类 - 联系人页对话框关闭监听
 */
final class ContactDialogDismissListener implements
        DialogInterface.OnDismissListener {

    final SelectContactActivity activity;

    ContactDialogDismissListener(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
    }
}
