/*
 * Discards a taken photo: deletes the temporary file at tempPath and closes TakephotoActivity
 * without broadcasting anything.
 */
package com.misato.activity;

import android.view.View;

import com.misato.util.FileUtils;

final class TakePhotoCloseListener implements View.OnClickListener {
    final TakephotoActivity activity;

    TakePhotoCloseListener(TakephotoActivity takephotoactivity) {
        activity = takephotoactivity;
    }

    public final void onClick(View v) {
        FileUtils.deleteFile(activity.tempPath);
        activity.finish();
    }
}
