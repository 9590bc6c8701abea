/*
 * Accepts a taken photo by broadcasting its display, send and icon file paths on
 * broadcast.takephoto, then deletes the temporary file and closes TakephotoActivity.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;

import com.misato.util.FileUtils;

final class TakePhotoShareListener implements View.OnClickListener {
    final TakephotoActivity activity;

    TakePhotoShareListener(TakephotoActivity takephotoactivity) {
        activity = takephotoactivity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent("broadcast.takephoto");
        intent.putExtra("SHOW_IMAGE_FILE", activity.showImageFile);
        intent.putExtra("SEND_FILE", activity.sendFile);
        intent.putExtra("SHOW_ICON_FILE", activity.showIconFile);
        activity.sendBroadcast(intent);
        // Only tempPath is deleted; the three broadcast files stay for the receiver.
        FileUtils.deleteFile(activity.tempPath);
        activity.finish();
    }
}
