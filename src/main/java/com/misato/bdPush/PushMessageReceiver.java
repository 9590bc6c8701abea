/*
 * Dispatches push-service broadcasts by their action. A delivered message triggers a SIP check:
 * DeviceStateReceiver.checkState runs if SipService is not found running, otherwise a restart
 * request is broadcast. A notification click is only logged. A bind result is parsed for the push
 * user id only while none is stored; the id is then saved and passed to PushHelper.bindUser with
 * tried false.
 */
package com.misato.bdPush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.misato.service.DeviceStateReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends BroadcastReceiver {
    public static final String logTag = PushMessageReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {

        PushHelper.log(">>> Receive intent: \r\n" + intent + "==action==" + intent.getAction());
        // Actions other than the three compared here fall through with no effect.
        if (intent.getAction().equals("com.baidu.android.pushservice.action.MESSAGE")) {
            String message = intent.getExtras().getString("message_string");
            PushHelper.log("===onMessage: " + message);

            String customContentString = intent.getStringExtra("extra_extra_custom_content");
            PushHelper.log("===EXTRA_EXTRA = " + customContentString);

            // Only the first 90 running services are checked. If SipService is not among them,
            // DeviceStateReceiver.checkState is called; otherwise a restart request is broadcast.
            if (!PushHelper.isServiceRunning(context, "com.misato.service.SipService")) {
                PushHelper.log("===onReceive   startSipService: " + message);
                DeviceStateReceiver.checkState(context);
            } else {
                PushHelper.requestSipRestart(context, true);
            }

        } else if (intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")) {
            // 在通链消息点击回调中获取附加字段
            PushHelper.log("intent=" + intent.toUri(0));
            String customContentString = intent.getStringExtra("extra_extra_custom_content");
            PushHelper.log("EXTRA_EXTRA = " + customContentString);

        } else if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
            // error_msg is read as an int that defaults to 0 when absent, and it only feeds the
            // log call.
            String method = intent.getStringExtra("method");
            int errorCode = intent.getIntExtra("error_msg", 0);
            String content = "";
            // The content bytes are decoded with the platform default charset. Absent content
            // leaves an empty string, which JSONObject rejects, so no id is saved.
            if (intent.getByteArrayExtra("content") != null) {
                content = new String(intent.getByteArrayExtra("content"));
            }
            PushHelper.log("onMessage: method : " + method);
            PushHelper.log("onMessage: result : " + errorCode);
            PushHelper.log("onMessage: content : " + content);

            String userid = PushHelper.getPushUserId(context);
            // Parsing runs only while no id is stored, so later bind results are ignored. For
            // content {"response_params":{"user_id":"u1"}} the id "u1" is saved. A missing
            // response_params or user_id throws JSONException and leaves userid null.
            if (userid == null) {
                try {
                    JSONObject jsonContent = new JSONObject(content);
                    JSONObject responseJson = jsonContent.getJSONObject("response_params");
                    userid = responseJson.getString("user_id");
                } catch (JSONException e) {
                    userid = null;
                    PushHelper.log("Parse bind json infos error: " + e);
                }
                if (userid != null) {
                    PushHelper.saveUserId(context, userid);
                    PushHelper.bindUser(context, false);
                }
            }
        }
    }
}
