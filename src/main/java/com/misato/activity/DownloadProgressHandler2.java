/*
 * Handles update-download events for the main screen. A what of -1 reports a failure, 1 carries
 * the percentage in arg1, and 2 marks completion. Failure and completion both dismiss the progress
 * dialog and continue through checkVersionAndProceed, and completion also starts installApk
 * through ProgressDoneRunnable. Nothing is handled once the current thread is interrupted.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.misato.R;

final class DownloadProgressHandler2 extends Handler {
	final MainActivity activity;

	DownloadProgressHandler2(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
            if (!Thread.currentThread().isInterrupted()) {
                switch (msg.what) {
                case -1 : {
                    Toast.makeText(activity, R.string.error_downloading_update, Toast.LENGTH_SHORT).show();
                    activity.progressDialog.dismiss();
                    MainActivity.checkVersionAndProceed(activity);
                    break;
                }
                case 1 : {
                    // The percentage is also stored in the static downloadProgress, so it outlives
                    // this message. For arg1 = 42 the label shows the progress text followed by
                    // 42%.
                    activity.progressBar.setProgress(msg.arg1);
                    MainActivity.downloadProgress = msg.arg1;
                    activity.progressText.setText(new StringBuilder(String.valueOf(activity.getString(R.string.apk_downloading_progress))).append(MainActivity.downloadProgress).append("%").toString());
                    // At 100 the dialog is closed and the activity finished, but only when the
                    // dialog exists.
                    if (MainActivity.downloadProgress == 100 && activity.progressDialog != null) {
                        activity.progressDialog.dismiss();
                        activity.finish();
                    }
                    break;
                }
                case 2 : {
                    // Installation and the check that follows are both started from this case.
                    activity.runOnUiThread(new ProgressDoneRunnable(this));
                    activity.progressDialog.dismiss();
                    MainActivity.checkVersionAndProceed(activity);
                    break;
                }
                }
            }
            super.handleMessage(msg);
	}
	

}
