/*
 * Confirms a browsed image by broadcasting its display, send and icon paths on
 * broadcast.view_browse_image, then closes ViewBrowseImage.
 */
package com.misato.activity;

import android.content.Intent;
import android.view.View;

final class ViewBrowseShareListener implements View.OnClickListener {

    final ViewBrowseImage activity;

    ViewBrowseShareListener(ViewBrowseImage viewbrowseimage) {
        activity = viewbrowseimage;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent("broadcast.view_browse_image");
        intent.putExtra("SHOW_IMAGE_FILE", activity.showImageFile);
        intent.putExtra("SEND_FILE", activity.sendFile);
        intent.putExtra("SHOW_ICON_FILE", activity.showIconFile);
        activity.sendBroadcast(intent);
        // Unlike the delete listener, no file is removed here, leaving all three for the
        // broadcast's receiver.
        activity.finish();
    }
}
