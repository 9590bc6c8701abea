/*
 * Frees a bitmap's pixel memory off the calling thread: run recycles it only when it is present
 * and not yet recycled, then requests garbage collection five times.
 */
package com.misato.activity;

import android.graphics.Bitmap;

// Recycles a bitmap in the background
final class BitmapRecycleThread extends Thread {
    private final Bitmap bitmap;
    final TakephotoActivity activity;

    BitmapRecycleThread(TakephotoActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    public final void run() {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        for (int i = 0; i < 5; i++) {
            System.gc();
        }
    }
}
