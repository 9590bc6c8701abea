/*
 * Reads the phone number and the "imel" extra, then starts LoginLooperThread and AuthLooperThread,
 * which set verifyHandler and authHandler. The buttons only send message 0 to those handlers, so
 * the network work runs on their threads. statusHandler is created during field setup and so is
 * bound to the UI thread.
 */
package com.misato.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.misato.R;

/**
 * 验证码登录界面: checks the code sent by SMS; the right one stores the account and goes home.
 */
public class FirstLogin2Activity extends Activity implements View.OnClickListener {
	/** Asks for a new code, on LoginLooperThread. */
	Handler verifyHandler = null;
	/** Checks the code typed, on AuthLooperThread. */
	Handler authHandler = null;
	Handler statusHandler = new LoginStatusHandler(this);
	String phoneNumber;
	String imei;
	EditText codeInput;
	Button resendButton;
	/** Seconds until a new code may be asked for. */
	int countdown = 0;
	ProgressDialog progressDialog = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_resend:
			if (countdown <= 0) {
				// A resend is taken only when countdown is at 0 or below. This method sets it to
				// 60 and disables the button; it never lowers countdown or enables the button
				// again.
				countdown = 60;
				resendButton.setEnabled(false);
				verifyHandler.sendEmptyMessage(0);
			}
			break;
		case R.id.enters_jyh_btn:
			// An empty code is refused before any request is sent.
			if (codeInput.getText().toString().length() == 0) {
				Toast.makeText(this, R.string.code_notempty, Toast.LENGTH_SHORT).show();
			} else {
				// Indeterminate and not cancelable, so neither back nor a touch outside closes it.
				progressDialog = ProgressDialog.show(this, null, getString(R.string.login_verifyCodeToServer_tip), true, false);
				authHandler.sendEmptyMessage(0);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.authcode);
		phoneNumber = getIntent().getStringExtra("phone");
		imei = getIntent().getStringExtra("imel");
		codeInput = (EditText) findViewById(R.id.verify_code_edt);
		resendButton = (Button) findViewById(R.id.btn_resend);
		resendButton.setOnClickListener(this);
		findViewById(R.id.enters_jyh_btn).setOnClickListener(this);
		new LoginLooperThread(this).start();
		new AuthLooperThread(this).start();
	}

	@Override
	protected void onDestroy() {
		// The two looper threads end with the screen.
		if (verifyHandler != null) {
			// Quitting a looper lets its thread leave Looper.loop and end. A handler still null
			// means its thread had not created it yet.
			verifyHandler.getLooper().quit();
		}
		if (authHandler != null) {
			authHandler.getLooper().quit();
		}
		super.onDestroy();
	}
}
