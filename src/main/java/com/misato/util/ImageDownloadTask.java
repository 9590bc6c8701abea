/*
 * Runs on a worker thread. It streams the URL into savePath, then posts back on the host's
 * main-thread handler: a ResourceIdTask after an IOException, or a ThumbnailDeliveryTask with the
 * decoded drawable on success.
 */
package com.misato.util;

import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.IOException;
import java.net.URL;

/**
 * One picture download of DisplayHost, run on its own thread.
 */
final class ImageDownloadTask implements Runnable {
	final DisplayHost host;
	private final int id;
	private final String url;
	private final String phone;
	private final String savePath;
	private final ImageListener listener;

	ImageDownloadTask(DisplayHost host, int id, String url, String phone, String savePath, ImageListener listener) {
		this.host = host;
		this.id = id;
		this.url = url;
		this.phone = phone;
		this.savePath = savePath;
		this.listener = listener;
	}

	@Override
	public final void run() {
		File file = new File(savePath);
		try {
			// The parent folder must exist before FileOutputStream can create the file.
			file.getParentFile().mkdirs();
			FileUtils.copyStream(new URL(url).openStream(), file);
		} catch (IOException e) {
			e.printStackTrace();
			// Deletes a half-written file so no partial picture stays at savePath.
			file.delete();
			host.handler.post(new ResourceIdTask(host, listener, id));
			return;
		}
		// Decoding happens here, off the main thread; createFromPath may return null for a file
		// that is not a picture.
		Drawable drawable = Drawable.createFromPath(savePath);
		host.handler.post(new ThumbnailDeliveryTask(host, listener, id, drawable, savePath, phone));
	}
}
