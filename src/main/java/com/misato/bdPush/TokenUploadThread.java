/*
 * Uploads the push user id once, on a background thread. It reopens the LoadInterface socket to
 * the resolved server, loads the stored account and sends the id with type flag "4". It then polls
 * LoadInterface's static reply fields once a second. On an accepted reply it stores the current
 * username under "push_token", which PushHelper.uploadTokenIfChanged compares to skip later
 * uploads. The shared PushHelper.uploading flag keeps the polling loop running.
 */
package com.misato.bdPush;

import android.content.Context;
import android.content.SharedPreferences;

import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

final class TokenUploadThread extends Thread {
    private final Context context;
    private final String userId;

    TokenUploadThread(Context context, String userId) {
        this.context = context;
        this.userId = userId;
    }

    @Override
    public final void run() {
        try {
            PushHelper.uploading = true;
            // The old socket is closed and the thread waits 200 ms before a new connection is
            // opened, with the server address resolved a second time.
            LoadInterface.getInstance().socketClose();

            Thread.sleep(200L);

            if (NetworkUtil.getInstance().resolveServerAddress() != null) {
                int port = 1888;
                LoadInterface.getInstance().socketInit(NetworkUtil.getInstance().resolveServerAddress(), port, 0, 0, 0, 0);

                // Waits one second after socketInit before loading the stored account and sending
                // the id.
                Thread.sleep(1000L);
                if (NetworkUtil.getInstance().loadStoredAccount(context)) {
                    String typeFlag = "4"; //  bind baidu push userid
                    LoadInterface.getInstance().uploadToken(typeFlag, userId);

                    // waits up to 15 seconds for the server's answer
                    int countDown = 15;
                    while (PushHelper.uploading) {
                        Thread.sleep(1000);

                        // Only a reply whose protocaltype is "31" ends the wait. Result 1 records
                        // the username; any other result stops without recording it, so the next
                        // uploadTokenIfChanged uploads again. Any other reply counts as idle:
                        // countDown starts at 15, reaches 0 on the fifteenth idle second and stops
                        // the loop.
                        if (String.valueOf(31).equals(LoadInterface.protocaltype)) {
                            if (Integer.valueOf(LoadInterface.result).intValue() == 1) {
                                SharedPreferences pref = NetworkUtil.getPreferences(context, "account");
                                String currentUserName = pref.getString("username", "##@@##");
                                if (currentUserName != "##@@##") {
                                    pref.edit().putString("push_token", currentUserName).commit();
                                }
                            }
                            PushHelper.uploading = false;
                        } else if (--countDown <= 0) {
                            PushHelper.uploading = false;
                        }
                    }
                } else {
                    PushHelper.uploading = false;
                }
            } else {
                PushHelper.uploading = false;
            }
        } catch (Exception e) {
            // Any exception ends the run after its stack trace is printed. This includes
            // InterruptedException from the sleeps and NumberFormatException from a non-numeric
            // result.
            e.printStackTrace();
        }
    }
}
