/*
 * Handles result codes on the verification-code screen: on success it saves the account and opens
 * the home screen, on failure or timeout it shows a toast, and it drives the resend button's
 * countdown.
 */
package com.misato.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.NetworkUtil;

/**
 * 验证码界面的状态处理器: 0 right code, 1 wrong code, 2 no answer, 6 a second of the resend
 * countdown, 7 the code could not be sent, 8 no new code could be asked for.
 */
final class LoginStatusHandler extends Handler {
	final FirstLogin2Activity activity;

	LoginStatusHandler(FirstLogin2Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Codes 6 and 8 leave any progress dialog open; every other code dismisses it, including
		// codes no case below handles.
		if (msg.what != 6 && msg.what != 8 && activity.progressDialog != null) {
			activity.progressDialog.dismiss();
		}
		switch (msg.what) {
		case 0:
			// The server registered the number with the verified code as its password.
			NetworkUtil.getPreferences(activity, "account").edit()
					.putString("username", activity.phoneNumber)
					.putString("password", activity.codeInput.getText().toString())
					.putString("imei", activity.imei).commit();
			Toast.makeText(activity, R.string.login_verify_success, Toast.LENGTH_SHORT).show();
			activity.startActivity(new Intent("com.misato.home"));
			// Finishing removes the code screen, so BACK from home does not return to it.
			activity.finish();
			break;
		case 1:
			Toast.makeText(activity, R.string.login_verify_failuer, Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(activity, R.string.login_verify_timeout, Toast.LENGTH_LONG).show();
			break;
		case 6:
			// Each message 6 takes one second off: a countdown of 3 becomes 2 and the button shows
			// the wait text with 2, while 1 becomes 0 and drops into case 8.
			activity.countdown--;
			if (activity.countdown > 0) {
				activity.resendButton.setText(activity.getString(R.string.re_sendcode_wait, activity.countdown));
				break;
			}
			// fall through: the countdown is over
		case 8:
			// Zero marks the countdown as over, whether it ran out or code 8 cut it short, and the
			// button can be pressed again.
			activity.countdown = 0;
			activity.resendButton.setEnabled(true);
			activity.resendButton.setText(R.string.re_sendcode);
			break;
		}
	}
}
