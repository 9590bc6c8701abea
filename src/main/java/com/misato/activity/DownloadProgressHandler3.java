/*
 * Applies download progress to ViewImageActivity on the thread that owns the handler: message 0
 * sets the bar's maximum and then shows progress, 1 shows progress, 2 finishes, 3 reports failure
 * and -1 shows an error text from the message data. Sizes are read from the activity's maxSize and
 * downloadedSize fields at the moment each message is handled.
 */
package com.misato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.FileUtils;

import java.io.File;

// Download progress handler for ViewImageActivity
final class DownloadProgressHandler3 extends Handler {

    final ViewImageActivity activity;

    DownloadProgressHandler3(ViewImageActivity viewimageactivity) {
        activity = viewimageactivity;
    }

    public final void handleMessage(Message msg) {
        // An interrupted handler thread skips every update.
        if (Thread.currentThread().isInterrupted()) {
            super.handleMessage(msg);
            return;
        }

        switch (msg.what) {
            case 0:
                activity.progressBar.setMax(activity.maxSize);
                // falls through to the progress update

            case 1:
                activity.progressBar.setProgress(activity.downloadedSize);
                // Shows kilobytes by integer division; for example downloadedSize 5000 and maxSize
                // 20480 read as (4/20KB).
                String downloadStatus = (new StringBuilder())
                        .append(activity.getString(R.string.msg_downloading))
                        .append("(")
                        .append(activity.downloadedSize / 1024)
                        .append("/")
                        .append(activity.maxSize / 1024)
                        .append("KB)").toString();
                activity.progressText.setText(downloadStatus);
                break;

            case 2:
                activity.saveButton.setEnabled(true);
                activity.progressBar.setVisibility(View.GONE);
                activity.progressText.setVisibility(View.GONE);
                Toast.makeText(activity, activity.getString(R.string.msg_downloadCompleted), Toast.LENGTH_LONG)
                        .show();
                activity.hideProgress();
                // Announces the saved file as root dir plus saveDir, separator and fileName, with
                // the index sent as text.
                Intent intent = new Intent("broadcast.imageView");
                String displayPath = (new StringBuilder())
                        .append(FileUtils.getRootDir())
                        .append(activity.saveDir)
                        .append(File.separator)
                        .append(activity.fileName).toString();
                intent.putExtra("PATH", displayPath);
                intent.putExtra("INDEX", (new StringBuilder()).append(activity.index).toString());
                activity.sendBroadcast(intent);
                // mediaType must parse as an integer; a non-numeric value throws
                // NumberFormatException here after the first broadcast was already sent.
                if (Integer.parseInt(activity.mediaType) == 3) {
                    Intent intent1 = new Intent("broadcast.KillImageFlag");
                    intent1.putExtra("INDEX", (new StringBuilder()).append(activity.index).toString());
                    activity.sendBroadcast(intent1);
                }
                // With autoFinish set, the activity closes itself 15 seconds later through
                // FinishActivityRunnable.
                if (activity.autoFinish) {
                    activity.rootView.postDelayed(new FinishActivityRunnable(this), 15000L);
                }
                super.handleMessage(msg);
                return;

            case 3:
                Toast.makeText(activity, activity.getString(R.string.msg_downloadFailed), Toast.LENGTH_LONG)
                        .show();
                activity.hideProgress();
                super.handleMessage(msg);
                return;

            case -1:
                // The error text comes from the "error" key of the message bundle.
                String errorMessage = msg.getData().getString("error");
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                super.handleMessage(msg);
                return;

            default:
                super.handleMessage(msg);
                return;
        }
        // Reached only by cases 0 and 1, which break instead of returning.
        super.handleMessage(msg);
    }
}
