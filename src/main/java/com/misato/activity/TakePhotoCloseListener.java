package com.misato.activity;

import android.view.View;

final class TakePhotoCloseListener implements View.OnClickListener {
    final TakephotoActivity activity;

    TakePhotoCloseListener(TakephotoActivity takephotoactivity) {
        activity = takephotoactivity;
    }

    /**
     * Closing discards the temporary file without sending the broadcast.
     */
    public final void onClick(View v) {
        activity.deleteFile(activity.tempPath);
        activity.finish();
    }
}
