/*
 * Static helpers around device state, phone-number text and stored account credentials, plus a
 * lazily created singleton that resolves and caches the server's address. ensureLoggedIn drives
 * the login path: it calls loadStoredAccount, which reads username, password and imei from the
 * account preferences obtained through getPreferences and hands them to LoadInterface. Both
 * methods sleep on the calling thread, so they must not run on the UI thread. The number helpers
 * only edit strings and do not validate them.
 */
package com.misato.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.util.List;

import privateInterface.LoadInterface;

public final class NetworkUtil {
    public static NetworkUtil instance = null;
    public InetAddress serverAddress = null;

    private NetworkUtil() {};

    public static Bitmap decodeRawBitmap(int resId, Context context) {
        InputStream in = context.getResources().openRawResource(resId);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // False means the whole bitmap is decoded into memory, not just its dimensions.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        try {
            // The stream is closed only after decodeStream has read it.
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public static NetworkUtil getInstance() {
        if (instance == null) {
            instance = new NetworkUtil();
        }
        return instance;
    }

    public static String getPackageVersionName(Context context, String packageName) {
        String versionName = null;
        try {
            // If the package is not installed, the lookup throws and the method returns null.
            int versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
            String verCode = "verCode"+versionCode+"";
            String verName = "verCode"+versionName+"";
        } catch (PackageManager.NameNotFoundException e) {
            versionName = null;
        }
        return versionName;
    }

    public static String normalizePhoneNumber(String phone) {
        // indexOf matches anywhere in the string, but the first three or five characters are
        // dropped wherever the match was, and spaces are removed only in these two branches; e.g.
        // "+86 123 4567" becomes "1234567", while "123 4567" is returned unchanged. A null
        // argument throws.
        if (phone.indexOf("+86") >= 0) {
            phone = phone.substring(3).replaceAll(" ", "");
        } else if (phone.indexOf("12593") >= 0 || phone.indexOf("17951") >= 0) {
            phone = phone.substring(5).replaceAll(" ", "");
        }
        return phone;
    }

    /**
     * 登录
     * @param context 环境
     * @return true:登录成功 false:登录失败
     */
    public static boolean ensureLoggedIn(Context context) {
        boolean loggedIn = true;
        NetworkUtil networkUtil = null;

        // At most five tries with a 3 second pause after each of the first four failures, so a
        // caller can block about 12 seconds before the failure broadcast. loadStoredAccount
        // returns false only when credentials are absent from storage, so only that case causes a
        // retry.
        for(int i=0;i<5;i++) {
            networkUtil = NetworkUtil.getInstance();
            loggedIn = NetworkUtil.loadStoredAccount(context);
            if(!loggedIn) {
                if (i == 4) {// 重试5次后直接返回false
                    context.sendBroadcast(new Intent("com.misato.account.infoException"));
                    return false;
                }
            } else {
                break; // 成功登录直接返回
            }
            try {
                Thread.sleep(3000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        return loggedIn;
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        // Multi-process mode above API 10 lets separate processes see each other's writes; 0 is
        // private mode on older releases.
        return context.getSharedPreferences(name, Build.VERSION.SDK_INT>10?Context.MODE_MULTI_PROCESS:0);
    }

    /**
     * The number invited from the dialpad. Nothing in the app reads it back, so it is not kept.
     */
    public static void saveNumber(Context context, String number) {
    }

    public static String addCountryCode(String str) {
        if (str != null) {
            str = str.replaceAll(" ", "");
            // The prefix is looked for anywhere in the string; e.g. "123 456" becomes "+86123456".
            // Null passes through unchanged.
            if (!str.contains("+86")) {
                str = "+86"+str;
            }
        }
        return str;
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            NetworkInfo activeNetworkInfo = ((ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (activeNetworkInfo != null) {
                return activeNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public static String stripFormatting(String str) {
        try {
            // Null or empty input is returned as is; e.g. "123-45 6" becomes "123456".
            if (!TextUtils.isEmpty(str)) {
                str = str.replaceAll(" ", "")
                .replaceAll("-", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 从手机本地中读取用户名密码，进行登陆
     * @param context 环境
     * @return true:已提交账户信息 false:本地未保存账户信息
     */
    public static boolean loadStoredAccount(Context context) {
        try {
            // Sentinel default that marks a key absent from the preferences.
            String missing = "##@@##";

            SharedPreferences accountPreference = NetworkUtil.getPreferences(context, "account");
            String username = accountPreference.getString("username", missing);
            String password = accountPreference.getString("password", missing);
            String imei = accountPreference.getString("imei", missing);
            String users = " users==== "+username;

            // Any missing value means nothing is submitted and false is returned.
            if (missing.equals(username) || missing.equals(password) || missing.equals(imei)) {
                return false;
            } else {
                LoadInterface.getInstance().SetUserInfo(username, password, imei);
                // Pauses one second after submitting. If this or SetUserInfo throws, the exception
                // is caught and true is still returned.
                Thread.sleep(1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public static boolean isServiceRunning(Context context, String className) {
        boolean b = false;
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE requests every running service; the match is an exact, case-sensitive
        // class name comparison.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(Integer.MAX_VALUE);
        if (runningServiceInfos.size() > 0) {
            for (int i = 0; i < runningServiceInfos.size(); i++) {
                if (runningServiceInfos.get(i).service.getClassName().equals(className)) {
                    return true;
                }
            }
        }
        return b;
    }

    /**
     * 解析当前服务器端地址
     * @return 服务器地址
     */
    public final String resolveServerAddress() {
        String serverAddr = null;
        try {
             // A blocking DNS lookup. On failure it returns null and the field keeps its earlier
             // value. The system property misato.server names another host (tests: localhost).
             serverAddress = InetAddress.getByName(System.getProperty("misato.server", "server.example"));
            // On success the resolved address also stays in serverAddress on the singleton.
            if (serverAddress != null) {
                serverAddr = serverAddress.getHostAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return serverAddr;
    }
}
