/*
 * controlsHidden is the single record of whether controlsView shows; each onTap inverts it and
 * sets the visibility to match.
 */
package com.misato.activity;

import android.view.View;

import com.misato.imageZoom.ZoomListener;

// Toggles the image controls when the zoom view reports a tap
final class ImageZoomToggleListener implements ZoomListener {
    final ViewImageActivity activity;

    ImageZoomToggleListener(ViewImageActivity viewimageactivity) {
        activity = viewimageactivity;
    }

    @Override
    public final void onTap() {
        // Relies on nothing else changing controlsView's visibility, or the flag and the view
        // drift apart and a tap looks ignored.
        if (activity.controlsHidden) {
            activity.controlsHidden = false;
            activity.controlsView.setVisibility(View.VISIBLE);
        } else {
            activity.controlsHidden = true;
            activity.controlsView.setVisibility(View.GONE);
        }
    }
}
