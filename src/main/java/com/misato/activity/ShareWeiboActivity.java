/*
 * Sends the typed text as a Weibo status in two steps: prepareShare reads the text and opens a
 * progress dialog, then sendShare posts it through StatusesAPI.update. prepareShare must run
 * first, since sendShare posts only the content it set.
 */
package com.misato.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.misato.R;
import com.weibo.sdk.android.api.StatusesAPI;

/**
 * 分享到新浪微博
 */
public class ShareWeiboActivity extends BaseActivity {
	Dialog progressDialog = null;
	Handler handler = new ShareWeiboHandler(this);
	private EditText contentEdit;
	/** 要发的内容；为空时不发 */
	private String content;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_content_view);

		contentEdit = (EditText) findViewById(R.id.edt_content);
		findViewById(R.id.send_btn).setOnClickListener(new ShareWeiboSendListener(this));
		findViewById(R.id.back).setOnClickListener(new ShareWeiboCloseListener(this));
	}

	/**
	 * 取出输入的内容：为空时提示，否则显示进度框
	 */
	static void prepareShare(ShareWeiboActivity activity) {
		// Trimmed, so text of spaces only counts as empty.
		activity.content = activity.contentEdit.getText().toString().trim();
		if (activity.content.length() == 0) {
			// Reset to null so a later sendShare skips the post instead of sending an older text.
			activity.content = null;
			Toast.makeText(activity, R.string.inputIsNull, Toast.LENGTH_SHORT).show();
			return;
		}
		activity.progressDialog = ProgressDialog.show(activity, null,
				activity.getString(R.string.share_weibo_title));
	}

	/**
	 * 发一条微博，结果交给ShareWeiboRequestListener
	 */
	static void sendShare(ShareWeiboActivity activity) {
		// Null here means prepareShare found no text or has not run.
		if (activity.content != null) {
			new StatusesAPI().update(activity.content, new ShareWeiboRequestListener(activity));
		}
	}
}
