/*
 * Runnable that delivers a prepared drawable for a resource id to an ImageListener, passing its
 * label as the path argument. It calls the listener only if the host's ready flag is still set
 * when it runs; otherwise the result is dropped.
 */
package com.misato.util;

import android.graphics.drawable.Drawable;

final class ThumbnailDeliveryTask implements Runnable {
    final DisplayHost host;
    private final ImageListener listener;
    private final Integer resourceId;
    private final String label;
    private final Drawable drawable;
    private final String tag;

    ThumbnailDeliveryTask(DisplayHost displayHost, ImageListener imageListener, Integer resourceId, Drawable drawable, String label, String tag) {
        this.host = displayHost;
        this.listener = imageListener;
        this.resourceId = resourceId;
        this.drawable = drawable;
        this.label = label;
        this.tag = tag;
    }

    @Override
    public final void run() {
        if (this.host.ready) {
            this.listener.onImageReady(this.resourceId, this.drawable, this.label);
        }
    }
}
