package com.misato.util;

/**
 * Runnable that carries a host, a listener and a resource id.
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
