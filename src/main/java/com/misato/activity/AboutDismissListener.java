/*
 * Closes the about page's dialog when one of its buttons is clicked and re-enables the activity's
 * version button so it can be pressed again.
 */
package com.misato.activity;

import android.content.DialogInterface;

/**
 * 独立监听器类 - 关于页对话框关闭后恢复按钮
 */
final class AboutDismissListener implements DialogInterface.OnClickListener {

    final AboutActivity activity;

    AboutDismissListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.versionButton.setEnabled(true);
    }
}
