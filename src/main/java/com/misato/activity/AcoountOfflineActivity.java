/*
 * Shows a full-window notice that the account has gone offline. It appears over the lock screen
 * and turns the screen on, and the "type_key" extra picks the title, the message and whether the
 * cancel button shows. The confirm button either checks the network and starts a single
 * ReloginThread, or hands the request to the handler as message 4. Exit finishes the screen, and
 * Back is blocked for every type but 0. The keyguard is disabled from onCreate to onDestroy, and a
 * full wake lock is held from onResume to onPause.
 */
package com.misato.activity;

import android.app.Activity;
import android.app.KeyguardManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.Logger;
import com.misato.util.NetworkUtil;
import com.misato.util.ShareHelper;

import privateInterface.LoadInterface;

/**
 * 账号在其他设备登录Activity
 */
public class AcoountOfflineActivity extends Activity implements View.OnClickListener {

	ShareHelper shareHelper = null;
	private Button cancelButton = null;
	private TextView messageView = null;
	private TextView titleView;
	/**
	 * Read once from the "type_key" extra, defaulting to 0. Values 0 to 3 each pick their own
	 * text, and any other value keeps the layout's text, left-aligned.
	 */
	private int type = 0;
	/**
	 * Set only once per screen and never cleared, so later taps on reconnect show the progress
	 * dialog again without starting another thread.
	 */
	Thread worker = null;
	ProgressDialog progressDialog = null;
	private Button confirmButton;
	private LinearLayout container = null;
	
	public Handler handler = new OfflineHandler(this);

	/**
	 * Any earlier dialog is dismissed first so only one is on screen. The dialog cannot be
	 * cancelled, so the user cannot back out while the relogin runs. Any exception, for example
	 * from a window that is gone, is only printed.
	 */
	final void showProgress(String message) {
		try {
			if (this.progressDialog != null) {
				this.progressDialog.dismiss();
			}

			this.progressDialog = new ProgressDialog(this);
			this.progressDialog.setIndeterminate(false);
			this.progressDialog.setMessage(message);
			this.progressDialog.setCancelable(false);
			if (!this.progressDialog.isShowing()) {
				this.progressDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Clears the last reply of the load interface
	void clearLoadResults() {
		LoadInterface.result = null;
	}

	void sendAccountDeleteBroadcast() {
		Intent intent = new Intent();
		intent.setAction("com.misato.account.delete");
		sendBroadcast(intent);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.reconnect:
			// Types 0, 1 and 3 relogin through the worker thread. Every other type, including 2,
			// goes to the handler as message 4 with no network check.
			if (type != 0
					&& type != 1
					&& type != 3) {
				showProgress(getString(R.string.login_wait_for_relogin));
				handler.sendEmptyMessage(4);
			} else {
				// Without a network it returns before any progress dialog appears, so the notice
				// stays usable.
				if(!NetworkUtil.isNetworkAvailable(AcoountOfflineActivity.this)){
					Toast.makeText(this,getString(R.string.no_network),Toast.LENGTH_SHORT).show();
					return;
				}
				showProgress(getString(R.string.login_wait_for_relogin));
				if (this.worker == null) {
					this.worker = new ReloginThread(this);
					this.worker.start();
				}
			}
			break;
		case R.id.exitallyFrame:
			this.finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		// These flags let the notice appear above the lock screen and wake the display when it
		// opens.
		window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
				| WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
		setContentView(R.layout.accout_offline);
		container = (LinearLayout) findViewById(R.id.container);
			Display display = getWindowManager().getDefaultDisplay();
			
			// The container is sized to 90% of the display width, so a 720 px wide display gives
			// 648 px. The cast requires the container's parent to be a RelativeLayout.
			android.widget.RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) container.getLayoutParams();
			layoutParams.width = (int)(display.getWidth()*0.9);
			container.setLayoutParams(layoutParams);
		
		shareHelper = ShareHelper.getInstance(this);

		type = getIntent().getIntExtra("type_key", 0);

		messageView = (TextView) this.findViewById(R.id.flowerpower_textview2);
		titleView = (TextView) this.findViewById(R.id.flowerpower_textview1);
		this.confirmButton = (Button) this.findViewById(R.id.reconnect);
		this.confirmButton.setOnClickListener(this);
		this.cancelButton = (Button) this.findViewById(R.id.exitallyFrame);
		this.cancelButton.setOnClickListener(this);
		
		if (type == 2) {
			Logger.debug(this.getClass().getName(), "AcoountOfflineActivity!!!type == 2!");
			// Posted rather than run inline, so it runs on the main thread after onCreate has
			// finished setting up the views.
			handler.post(new LocalLoginRunnable(this));
		}
		messageView.setGravity(Gravity.CENTER);
		if (type == 0) {
			titleView.setText(R.string.main_tip_title);
			messageView.setText(R.string.knowStaus);
			messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		} else if (type == 1) {
			cancelButton.setVisibility(View.GONE);
			messageView.setText(R.string.login_login_from_other_device);
		} else if(type == 2){
			cancelButton.setVisibility(View.GONE);
			messageView.setText(R.string.logindataerr);
		}else if(type == 3) {
			cancelButton.setVisibility(View.GONE);
			messageView.setText(R.string.login_password_changed);
		}else {
			messageView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
		
		// With the cancel button gone, the confirm button's right margin copies its left one so it
		// sits centred.
		if(cancelButton.getVisibility()==View.GONE)
		{
			LinearLayout.LayoutParams buttonParams = (LinearLayout.LayoutParams) confirmButton.getLayoutParams();
			buttonParams.rightMargin = buttonParams.leftMargin;
		}
		
		powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
		keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		// The lock is disabled here and re-enabled in onDestroy, so the keyguard stays off exactly
		// while this screen exists.
		keyguardLock = keyguardManager.newKeyguardLock("com.misato.inCallKeyguard");
		keyguardLock.disableKeyguard();
	}
	
	@Override
	protected void onDestroy() {
		getWindow().closeAllPanels();
		if (this.progressDialog != null) {
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
		if (this.worker != null) {
			this.worker.interrupt();
		}
		// onCreate turned the lock screen off for this notice; it comes back with the notice gone.
		keyguardLock.reenableKeyguard();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Skipping super means the Back press is never tracked, so for every type but 0 the user
		// must use the buttons.
		if (keyCode == KeyEvent.KEYCODE_BACK && type != 0) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {

		return super.onKeyUp(keyCode, event);
	}

	private PowerManager.WakeLock wakeLock;
	private PowerManager powerManager;
	private KeyguardManager keyguardManager;
	private KeyguardManager.KeyguardLock keyguardLock;

	@Override
	protected void onPause() {
		// The lock is released and dropped here, and onResume builds a fresh one.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
		}
		wakeLock = null;

		super.onPause();
	}

	@Override
	protected void onResume() {
		if (wakeLock == null) {
			// FULL_WAKE_LOCK together with ACQUIRE_CAUSES_WAKEUP turns the screen on as soon as
			// the lock is acquired. ON_AFTER_RELEASE keeps the screen lit for a short time after
			// release.
			wakeLock = powerManager
					.newWakeLock(
							(PowerManager.FULL_WAKE_LOCK
									| PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE),
							"CallingActivity");
		}

		if (wakeLock != null && !wakeLock.isHeld()) {
			wakeLock.acquire();
		}
		super.onResume();
	}
}
