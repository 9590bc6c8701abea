package com.misato.util;

/**
 * Posted instead of a delivery when DisplayHost's download failed: the listener is not told.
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
        ImageListener imageListener = this.listener;
        Integer id = this.resourceId;
    }
}
