/*
 * Posted through a row view so that notifyDataSetChanged runs on the UI thread once a thumbnail is
 * cached.
 */
package com.misato.activity.SmsChat;

final class ThumbnailNotifyTask implements Runnable {
    final ThumbnailLoadTask loader;

    ThumbnailNotifyTask(ThumbnailLoadTask loader)
    {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.adapter.notifyDataSetChanged();
    }
}
