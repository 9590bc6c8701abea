/*
 * Starts one ImageDownloadTask per request. The tasks post their results through this handler,
 * which is bound to the main looper, so listeners always run on the UI thread.
 */
package com.misato.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Downloads the pictures of received image messages, each on its own thread, and hands each one
 * to its listener on the main thread while the host is ready.
 */
public final class DisplayHost {
	boolean ready = true;
	final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * Saves url to savePath; the listener gets id, the picture and savePath. A failed download
	 * reaches no listener.
	 */
	public void report(int id, String url, String phone, String savePath, ImageListener listener) {
		// A new thread per call, so several downloads can run at once.
		new Thread(new ImageDownloadTask(this, id, url, phone, savePath, listener)).start();
	}
}
