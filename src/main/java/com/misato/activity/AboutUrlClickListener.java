/*
 * Handles a button on the about page's dialog by opening the activity's download progress dialog,
 * with the address chosen from the TextBlock's note.
 */
package com.misato.activity;

import android.content.DialogInterface;

import com.misato.model.TextBlock;

/**
 * 独立监听器类 - 关于页版本更新/链接点击确定监听
 */
final class AboutUrlClickListener implements DialogInterface.OnClickListener {

    final AboutActivity activity;
    private final TextBlock item;

    AboutUrlClickListener(AboutActivity activity, TextBlock item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Note "1" downloads the item's own link and note "0" a fixed address; any other note, or
        // null, does nothing and leaves the dialog to the platform.
        if ("1".equals(item.getNote())) {
            activity.showProgressDialog(item.getLink());
        } else if ("0".equals(item.getNote())) {
            activity.showProgressDialog("https://www.app-site.example/down/abc200.apk");
        }
    }
}
