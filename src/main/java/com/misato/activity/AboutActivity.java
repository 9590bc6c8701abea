/*
 * Shows the installed version name and starts an update check at once. When an update is offered
 * it shows a dialog whose button leads to a download shown in a progress dialog. CheckUpdateThread
 * and DownloadThread do the slow work, and their results come back through AboutHandler. The
 * handler writes straight to this screen's versionButton, checkProgress, progressDialog,
 * progressBar and progressText. versionButton is disabled while an update dialog or download is
 * under way, and the handler enables it again when the download ends or fails.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.misato.R;
import com.misato.model.TextBlock;
import com.misato.util.ApkDownloader;
import com.misato.util.NetworkUtil;

/**
 * 关于：当前版本、检查新版本、下载升级
 */
public class AboutActivity extends BaseActivity {
	ApkDownloader downloader = null;
	/** 检查新版本一行，对话框显示时不可点 */
	View versionButton;
	/** 检查进行中的进度条 */
	View checkProgress;
	/**
	 * Created during field setup on the UI thread, so the background threads' messages reach the
	 * views on that thread.
	 */
	Handler handler = new AboutHandler(this);

	Dialog progressDialog = null;
	ProgressBar progressBar;
	TextView progressText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_view);

		((TextView) findViewById(R.id.tv_now_version)).setText(NetworkUtil
				.getPackageVersionName(this, getPackageName()));
		VersionCheckClickListener listener = new VersionCheckClickListener(this);
		findViewById(R.id.left).setOnClickListener(listener);
		versionButton = findViewById(R.id.layLink);
		versionButton.setOnClickListener(listener);
		checkProgress = findViewById(R.id.pb_version);

		// The check runs on every onCreate without a click; the handler's message 0 then hides
		// checkProgress.
		new CheckUpdateThread(this).start();
	}

	final void showUpdate(TextBlock tb, int flag) {
		versionButton.setEnabled(false);
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(getString(R.string.update_title) + tb.getFooter())
				.setMessage(tb.getText())
				.setCancelable(false);
		if (flag == 0) { // 可稍后升级
			builder.setPositiveButton(R.string.update_positive,
					new AboutUpdateClickListener(this, tb))
					.setNegativeButton(R.string.update_negative,
							new AboutDismissListener(this));
		} else { // 必须升级
			// Any flag other than 0 gives only the update button, and the dialog is not
			// cancelable, so it cannot be set aside.
			builder.setPositiveButton(R.string.update_positive,
					new AboutUrlClickListener(this, tb));
		}
		builder.create().show();
	}

	/**
	 * progressBar and progressText must be set before DownloadThread starts, because
	 * AboutHandler's message 1 writes into them.
	 */
	final void showProgressDialog(String url) {
		LinearLayout progressView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.download_progress, null);
		progressBar = (ProgressBar) progressView
				.findViewById(R.id.progress_updategame);
		progressText = (TextView) progressView.findViewById(R.id.text_updategame);
		progressDialog = MainActivity.showDownloadDialog(this, progressView,
				new AboutDialogClickListener(this));
		new DownloadThread(this, url).start();
	}
}
