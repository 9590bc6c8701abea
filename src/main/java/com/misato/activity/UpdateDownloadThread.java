/*
 * Worker thread that creates an ApkDownloader reporting to the main screen's downloadHandler and
 * downloads the given URL. The downloader is stored on the activity first, so the cancel button
 * can stop it.
 */
package com.misato.activity;

import com.misato.util.ApkDownloader;

final class UpdateDownloadThread extends Thread {
	final MainActivity activity;
    private final String url;

    UpdateDownloadThread(MainActivity mainActivity, String url) {
    	this.activity = mainActivity;
        this.url = url;
    }

    @Override
    public final void run() {
    	activity.downloader = new ApkDownloader(activity.downloadHandler);
    	activity.downloader.downloadApk(url);
    }
}
