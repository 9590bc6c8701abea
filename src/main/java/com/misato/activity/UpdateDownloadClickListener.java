package com.misato.activity;

import android.content.DialogInterface;

import com.misato.model.TextBlock;

/**
 * Download button on the update dialog. It picks the download source from the version reply's
 * note: "1" uses the reply's link, "0" uses a fixed app address, and anything else starts no
 * download. alertDialog is cleared every time.
 */
final class UpdateDownloadClickListener implements DialogInterface.OnClickListener {
	final HomeActivity activity;
	private final TextBlock versionBean;

	UpdateDownloadClickListener(HomeActivity activity, TextBlock versionBean) {
		this.activity = activity;
		this.versionBean = versionBean;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if ("1".equals(this.versionBean.getNote())) {
			activity.showProgressDialog(this.versionBean.getLink());
		} else if ("0".equals(this.versionBean.getNote())) {
			activity.showProgressDialog("https://apps.example/down/abc200.apk");
		}
		activity.alertDialog = null;
	}
}
