package com.misato.util;

/**
 * Posted instead of a delivery when DisplayHost's download failed: the listener gets the id with
 * no picture, while the host is ready.
 */
final class ResourceIdTask implements Runnable {
    final DisplayHost host;
    private final ImageListener listener;
    private final Integer resourceId;

    ResourceIdTask(DisplayHost displayHost, ImageListener imageListener, Integer resourceId) {
        this.host = displayHost;
        this.listener = imageListener;
        this.resourceId = resourceId;
    }

    @Override
    public final void run() {
        if (this.host.ready) {
            this.listener.onImageReady(this.resourceId, null, null);
        }
    }
}
