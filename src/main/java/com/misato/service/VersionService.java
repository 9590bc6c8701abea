/*
 * Shows the update download as an ongoing notification with a progress bar. onCreate builds the
 * view and builder, shows the progress MainActivity holds at that moment, and then starts the
 * handler. showProgress always reposts notification 0, so each update replaces the last one
 * instead of adding a new one.
 */
package com.misato.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.misato.R;
import com.misato.activity.MainActivity;

/**
 * 下载新版本时在通知栏显示进度，下载完成后停止
 */
public class VersionService extends Service {
	NotificationManager notificationManager;
	int lastProgress = 0;
	Handler handler = new VersionUpdateHandler(this);
	private RemoteViews progressView;
	private NotificationCompat.Builder builder;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The manager, the view and the builder must all exist before showProgress runs below,
		// because it uses all three.
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		progressView = new RemoteViews(getPackageName(), R.layout.notification_version);
		progressView.setTextViewText(R.id.n_title, getString(R.string.title_updategame));
		builder = new NotificationCompat.Builder(this).setSmallIcon(R.drawable.ic_launcher)
				.setOngoing(true).setContent(progressView);
		showProgress(MainActivity.downloadProgress);
		// Message 0 starts the handler only after the first progress is already on screen.
		handler.sendEmptyMessage(0);
	}

	/**
	 * 通知栏显示下载进度
	 */
	final void showProgress(int progress) {
		// The maximum is 100, so progress is a percent: 42 fills 42 of 100 and the text reads
		// "42%".
		progressView.setProgressBar(R.id.n_progress, 100, progress, false);
		progressView.setTextViewText(R.id.n_text, progress + "%");
		// setOngoing(true) above keeps the user from swiping this notification away while the
		// download runs.
		notificationManager.notify(0, builder.getNotification());
	}

	/**
	 * Waits one second off the main thread before the progress is read again. Its one caller
	 * passes false; the flag changes nothing here.
	 */
	final void waitForProgress(boolean flag) {
		try {
			Thread.sleep(1000L);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
