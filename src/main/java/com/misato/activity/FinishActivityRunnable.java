/*
 * Closes ViewImageActivity when run after DownloadProgressHandler3 posts it with a delay; it does
 * nothing if the activity reference is null.
 */
package com.misato.activity;

final class FinishActivityRunnable implements Runnable {

    final DownloadProgressHandler3 handler;

    FinishActivityRunnable(DownloadProgressHandler3 handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (handler.activity != null) {
            handler.activity.finish();
        }
    }
}
