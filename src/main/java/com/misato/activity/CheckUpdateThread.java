/*
 * Re-opens the server socket and requests the newest app version off the main thread, then signals
 * AboutActivity's handler with message 0.
 */
package com.misato.activity;

import android.content.SharedPreferences;

import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

final class CheckUpdateThread extends Thread {
    final AboutActivity activity;

    CheckUpdateThread(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public final void run() {
        try {
            if (NetworkUtil.getInstance().resolveServerAddress() != null) {
                LoadInterface.getInstance().socketClose();
                // Fixed one- and three-second pauses separate close, reconnect and request;
                // nothing checks that the socket is ready before the next step.
                Thread.sleep(1000L);
                LoadInterface.getInstance().socketInit(
                        NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0, 0);
                Thread.sleep(3000L);
                // Clears the old answer, so VersionCheckClickListener sees null and polls again
                // until an answer replaces it.
                LoadInterface.verBean = null;

                SharedPreferences sp = NetworkUtil.getPreferences(activity, "account");
                String name = sp.getString("username", "##@@##");
                String username = name == "##@@##" ? null : name;

                LoadInterface.getInstance().updateVersion("2",
                        NetworkUtil.getInstance().getPackageVersionName(activity, "com.misato"),
                        username);

                activity.handler.sendEmptyMessage(0);
            }
        } catch (Exception e) {
            // Failures are only printed, so the handler gets no message on any exception.
            e.printStackTrace();
        }
    }
}
