/*
 * Static helpers that connect the push service to the app's "account" preferences. They read and
 * save the push user id and the username, start push work with the api_key taken from manifest
 * meta-data, and then either broadcast a bind request or start a TokenUploadThread. An upload is
 * skipped once "push_token" holds the current username, which TokenUploadThread writes after the
 * server accepts the id. The static uploading flag is shared with TokenUploadThread while it waits
 * for a reply. Two unrelated helpers check whether a named service is running and broadcast a SIP
 * restart request.
 */
package com.misato.bdPush;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.baidu.android.pushservice.PushManager;
import com.misato.util.NetworkUtil;

import java.util.List;

public final class PushHelper {
    /**
     * Set true by TokenUploadThread.run while it waits for the server's reply. It is cleared when
     * the reply arrives, when the wait times out, or when the server address or the stored account
     * is unavailable.
     */
    static boolean uploading = false;

    /**
     * Returns null until saveUserId has stored an id, which PushMessageReceiver does after parsing
     * a bind response.
     */
    public static String getPushUserId(Context context) {
        return NetworkUtil.getPreferences(context, "account").getString("push_userid", (String) null);
    }

    /**
     * Returns null when either argument is null, when the package lookup fails, when the app has
     * no meta-data or when the key is absent. Bundle.getString also yields null when the stored
     * value is not a String, as happens when the manifest value parses as a number.
     */
    public static String getMetaDataString(Context context, String keyName) {
        String value = null;

        if (context != null && keyName != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                        PackageManager.GET_META_DATA);
                Bundle metaData = info != null ? info.metaData : null;
                value = metaData != null ? metaData.getString(keyName) : null;
            } catch (PackageManager.NameNotFoundException e) {
                // Ignore
            }
        }

        return value;
    }

    //正常发起绑定流程的入口
    public static void bindUser(Context con, boolean tried) {
        // With tried true, push work is started with the manifest api_key before the stored ids
        // are checked. With tried false nothing is started, and only the broadcast path below can
        // run.
        if (tried) {
            PushManager.startWork(con, 0, PushHelper.getMetaDataString(con, "api_key"));
        }

        SharedPreferences pref = NetworkUtil.getPreferences(con, "account");
        String currentUserName = pref.getString("username", "##@@##");
        String userid = PushHelper.getPushUserId(con);
        // Nothing happens until a push user id is stored. With tried true the call goes straight
        // to the upload check. With tried false, as PushMessageReceiver calls it right after
        // saving a new id, the bind action is broadcast for another component to handle.
        if (currentUserName != null && userid != null) {
            if (tried) {
                PushHelper.uploadTokenIfChanged(con, userid);
            } else {
                con.sendBroadcast(new Intent("com.misato.broadcast.bindUserid"));
            }
        }
    }

    /**
     * The body is empty, so every log call in these classes produces no output, though each
     * message string is still built at the call site.
     */
    public static void log(String message) {
    }

    /**
     * commit writes synchronously, so getPushUserId can read the id as soon as this returns.
     */
    public static void saveUserId(Context con, String value) {
        NetworkUtil.getPreferences(con, "account").edit().putString("push_userid", value).commit();
    }

    public static void requestSipRestart(Context context, boolean register) {
        Intent intent = new Intent("com.misato.service.ACTION_SIP_REQUEST_RESTART");
        intent.putExtra("com.misato.acc.regist", true);
        context.sendBroadcast(intent);
    }

    /**
     * The upload is skipped only when the stored push_token equals the current username. A
     * different username or no stored token starts a new TokenUploadThread. A null pushUserId
     * falls back to the stored id, and nothing starts if that is also null.
     */
    public static void uploadTokenIfChanged(Context con, String pushUserId) {
        boolean bUploadDone = false;
        SharedPreferences pref = NetworkUtil.getPreferences(con, "account");
        String currentUserName = pref.getString("username", "##@@##");
        if (currentUserName != "##@@##") {
            String cached = pref.getString("push_token", "##@@##");
            if (cached != "##@@##") {
                bUploadDone = currentUserName.equals(cached);
            }
        }
        if (!bUploadDone) {
            String userid = (pushUserId != null) ? pushUserId : PushHelper.getPushUserId(con);
            if (userid != null) {
                log("===========startUploadToken==userid========" + userid);
                new TokenUploadThread(con, userid).start();
            }
        }
    }

    /**
     * Scans at most 90 running services and compares each class name exactly with className, so
     * the name must be fully qualified. An empty list returns false.
     */
    public static boolean isServiceRunning(Context context, String className) {
        boolean isRunning = false;
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(90);
        if (serviceList.size() <= 0) {
            return isRunning;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }
}
