/*
 * Worker thread for the about screen. It creates an ApkDownloader that reports to the activity's
 * handler and downloads the given URL off the main thread.
 */
package com.misato.activity;

import com.misato.util.ApkDownloader;

final class DownloadThread extends Thread {
	final AboutActivity activity;
	private final String url;

	DownloadThread(AboutActivity aboutActivity, String url) {
		this.activity = aboutActivity;
		this.url = url;
	}

	@Override
	public final void run() {
		// The downloader is stored on the activity before the download starts, so the screen can
		// reach it while the download runs.
		activity.downloader = new ApkDownloader(activity.handler);
		activity.downloader.downloadApk(url);
	}
}
