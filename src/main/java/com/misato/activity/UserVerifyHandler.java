/*
 * Runs the phone-number login on LoginLooperThread's looper. It reconnects the LoadInterface
 * socket and sends the phone number, imei, device brand, model and Android release. A positive
 * result starts CountdownHandler's 60-second countdown. A missing server address or a non-positive
 * result shows a network toast and sends status 8.
 */
package com.misato.activity;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.misato.R;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

/**
 * 用户登录验证处理器
 */
final class UserVerifyHandler extends Handler {
	final LoginLooperThread thread;

	/**
	 * Built while this handler is constructed, so the countdown ticks on the same looper thread.
	 */
	private CountdownHandler countdown = new CountdownHandler(this);

	UserVerifyHandler(LoginLooperThread thread) {
		this.thread = thread;
	}

	@Override
	public final void handleMessage(Message msg) {
		int result = 0;
		try {
			// 登录
			LoadInterface.getInstance().socketClose();
			Thread.sleep(1000);
			String serverIp = NetworkUtil.getInstance().resolveServerAddress();
			if (serverIp == null) {
				// The toast can be shown here because this handler's thread has a prepared looper.
				Toast.makeText(thread.activity, R.string.networkfail, Toast.LENGTH_LONG).show();
				thread.activity.statusHandler.sendEmptyMessage(8);
				return;
			} else {
				LoadInterface.getInstance().socketInit(NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0,0); // 连接句柄

				Thread.sleep(1000);
			}
		} catch (Exception ex) {
			// An exception while reconnecting is only printed; verification below still runs.
			ex.printStackTrace();
		}
		// 用户登录验证
		String content = "phone == " + thread.activity.phoneNumber + "imel == " + thread.activity.imei;

		result = LoadInterface.getInstance().verifyUserId(thread.activity.phoneNumber, thread.activity.imei, Build.BRAND, Build.MODEL,
				"android:" + Build.VERSION.RELEASE, "50");
		if (result <= 0) {
			Toast.makeText(thread.activity, R.string.networkfail, Toast.LENGTH_LONG).show();
			// running is set to false only on this path; success leaves it true.
			thread.running = false;
			thread.activity.statusHandler.sendEmptyMessage(8);
		} else {
			// Setting remaining back to 60 and dropping any pending tick restarts the countdown
			// cleanly if the user asks again.
			countdown.remaining = 60;
			countdown.removeMessages(0);
			countdown.sendMessageDelayed(countdown.obtainMessage(0), 1000);
		}
	}
}
