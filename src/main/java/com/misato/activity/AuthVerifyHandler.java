/*
 * Runs the auth-code login for AuthLooperThread. It closes and reopens the LoadInterface socket,
 * then sends the entered code followed by the app's version name. AuthPollHandler then waits for
 * the reply. A missing server address or a non-positive send result reaches the activity as status
 * 7 with a network toast. Any exception is only printed, so no status is sent for it.
 */
package com.misato.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

/**
 * 认证处理器
 */
final class AuthVerifyHandler extends Handler {
	final AuthLooperThread owner;

	/**
	 * Built while this handler is constructed, so its ticks run on the same thread's looper.
	 */
	private AuthPollHandler pollTimer = new AuthPollHandler(this);

	AuthVerifyHandler(AuthLooperThread owner) {
		this.owner = owner;
	}

	@Override
	public final void handleMessage(Message msg) {
		try {
			// 登录
			LoadInterface.getInstance().socketClose();
			// Fixed pauses give the socket close and the reconnect time to finish before the next
			// call.
			Thread.sleep(1000);
			String serverIp = NetworkUtil.getInstance().resolveServerAddress();
			if (serverIp == null) {
				owner.activity.statusHandler.sendEmptyMessage(7);
				Toast.makeText(owner.activity, R.string.networkfail, Toast.LENGTH_LONG).show();
			} else {
				LoadInterface.getInstance().socketInit(NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0,0);
				Thread.sleep(3000);

				// The last reply is cleared and the poll count restarted, so the poll waits for
				// this request's reply.
				LoadInterface.protocaltype = null;
				LoadInterface.result = null;
				pollTimer.retryCount = 0;
				// The send result is kept on the owner thread; a positive value starts polling,
				// and zero or below is reported as status 7.
				owner.result = LoadInterface.getInstance().verifyAuthCode(
						owner.activity.codeInput.getText().toString() + NetworkUtil.getInstance().getPackageVersionName(owner.activity, "com.misato"));

				if (owner.result > 0) {
					pollTimer.scheduleNext(1000);
				} else {
					owner.activity.statusHandler.sendEmptyMessage(7);
					Toast.makeText(owner.activity, R.string.networkfail, Toast.LENGTH_LONG).show();
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
