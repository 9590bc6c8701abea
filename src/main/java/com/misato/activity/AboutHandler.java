/*
 * Applies, on the UI thread, the messages sent by the about screen's check and download threads,
 * writing directly into that screen's fields.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.misato.R;

/**
 * 关于页的消息：0 版本检查已发出，1 下载进度，2 下载完成，-1 下载失败
 */
final class AboutHandler extends Handler {
	final AboutActivity activity;

	AboutHandler(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.checkProgress.setVisibility(View.GONE);
			break;
		case 1:
			// arg1 is a percentage: 42 sets the bar to 42 and shows the progress text followed by
			// "42%". The value is also kept in the static MainActivity.downloadProgress.
			activity.progressBar.setProgress(msg.arg1);
			MainActivity.downloadProgress = msg.arg1;
			activity.progressText.setText(activity.getString(R.string.apk_downloading_progress) + MainActivity.downloadProgress + "%");
			break;
		case 2:
			activity.progressDialog.dismiss();
			// Undoes the disabling done by showUpdate, so the check row can be tapped again.
			activity.versionButton.setEnabled(true);
			MainActivity.installApk(activity);
			break;
		case -1:
			Toast.makeText(activity, R.string.error_downloading_update, Toast.LENGTH_LONG).show();
			activity.progressDialog.dismiss();
			activity.versionButton.setEnabled(true);
			break;
		}
		// Passed on to the base class after every case, including unknown codes.
		super.handleMessage(msg);
	}
}
