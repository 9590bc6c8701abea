/*
 * Background thread that creates the activity's ApkDownloader, which reports to downloadHandler,
 * and downloads the given URL; the exit dialog stops that same downloader.
 */
package com.misato.activity;

import com.misato.util.ApkDownloader;

final class ContentLoadThread extends Thread {
	final HomeActivity activity;
	private final String url;

	ContentLoadThread(HomeActivity activity, String url) {
		this.activity = activity;
		this.url = url;
	}

	@Override
	public final void run() {
		activity.downloader = new ApkDownloader(activity.downloadHandler);
		activity.downloader.downloadApk(url);
	}
}
