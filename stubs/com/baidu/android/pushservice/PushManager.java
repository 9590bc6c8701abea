package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the Baidu push SDK's PushManager. The real one hands the bind to a push service
 * running on the phone, which asks Baidu's servers for the app's push user id; neither the closed
 * library nor the servers can be had. This stand-in answers a bind as that service does, with a
 * RECEIVE broadcast to the app: extras "method" ("method_bind"), "error_msg" (0 = bound) and
 * "content" (the reply's JSON bytes, {"response_params":{"appid","channel_id","user_id"}}). The user
 * id is made up once per api key and kept for the process, as the service keeps it per device and
 * app. A missing api key is refused with error_msg 30603 (authentication failed) and no
 * response_params. a(Context) is the SDK's stopWork; the service keeps no connection here, so there
 * is nothing to stop, and the next bind gives the same user id, as the real service does.
 */
public class PushManager {
	private static final Map<String, String> userIds = new HashMap<String, String>();
	private static final Random random = new Random();

	public static synchronized void startWork(Context context, int loginType, String apiKey) {
		Intent intent = new Intent("com.baidu.android.pushservice.action.RECEIVE");
		intent.setPackage(context.getPackageName());
		intent.putExtra("method", "method_bind");
		if (apiKey == null || apiKey.length() == 0) {
			intent.putExtra("error_msg", 30603);
			intent.putExtra("content", "{\"error_msg\":\"authentication failed\"}".getBytes());
		} else {
			String userId = userIds.get(apiKey);
			if (userId == null) {
				userId = Long.toString(random.nextLong() & Long.MAX_VALUE);
				userIds.put(apiKey, userId);
			}
			intent.putExtra("error_msg", 0);
			intent.putExtra("content", ("{\"response_params\":{\"appid\":\"" + (apiKey.hashCode() & Integer.MAX_VALUE)
					+ "\",\"channel_id\":\"" + (userId.hashCode() & Integer.MAX_VALUE) + "\",\"user_id\":\"" + userId
					+ "\"}}").getBytes());
		}
		context.sendBroadcast(intent);
	}

	public static void a(Context context) {
	}
}
