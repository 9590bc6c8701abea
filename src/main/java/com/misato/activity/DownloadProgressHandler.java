/*
 * Applies download messages to HomeActivity's progress views. What 1 carries a percent in arg1,
 * which updates the bar, the text and the shared MainActivity.downloadProgress. What 2 opens
 * Misato.apk from external storage with the install intent, and what -1 shows a download error.
 * Each of the finishing cases closes the progress dialog and finishes the activity.
 */
package com.misato.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.misato.R;

import java.io.File;

/**
 * 文件下载进度状态
 */
final class DownloadProgressHandler extends Handler {
	final HomeActivity activity;

	DownloadProgressHandler(HomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Messages that arrive while the handling thread is interrupted are skipped, but they are
		// still passed to super.
		if (!Thread.currentThread().isInterrupted()) {
			switch (msg.what) {
			case 1:
				activity.progressBar.setProgress(msg.arg1);
				MainActivity.downloadProgress = msg.arg1;
				activity.progressText.setText(activity.getString(R.string.updateversion_downloadprogress) + MainActivity.downloadProgress + "%");
				// Example: arg1 40 only updates the bar and shows the 40 percent text; arg1 100
				// also closes the dialog and finishes the activity.
				if (MainActivity.downloadProgress == 100 && activity.progressDialog != null) {
					activity.progressDialog.dismiss();
					activity.finish();
				}
				break;
			case 2:
				Intent intent = new Intent("android.intent.action.VIEW");
				// A VIEW intent with the package-archive MIME type hands the file to the system
				// installer.
				intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Misato.apk")), "application/vnd.android.package-archive");
				activity.progressDialog.dismiss();
				activity.startActivity(intent);
				activity.finish();
				break;
			case -1:
				String error = msg.getData().getString("error");
				Toast.makeText(activity, R.string.download_error, Toast.LENGTH_LONG).show();
				activity.progressDialog.dismiss();
				activity.finish();
				break;
			}
		}
		super.handleMessage(msg);
	}
}
