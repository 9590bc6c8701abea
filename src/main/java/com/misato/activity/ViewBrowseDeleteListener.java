/*
 * Cancels an image browse: deletes the send and icon files when their paths are set, then closes
 * ViewBrowseImage without broadcasting.
 */
package com.misato.activity;

import android.view.View;

import com.misato.util.FileUtils;

final class ViewBrowseDeleteListener implements View.OnClickListener {

    final ViewBrowseImage activity;

    ViewBrowseDeleteListener(ViewBrowseImage viewbrowseimage) {
        activity = viewbrowseimage;
    }

    public final void onClick(View v) {
        if (activity.sendFile != null) {
            FileUtils.deleteFile(activity.sendFile);
        }
        if (activity.showIconFile != null) {
            FileUtils.deleteFile(activity.showIconFile);
        }
        // showImageFile is left in place.
        activity.finish();
    }
}
