/*
 * Drives the main screen's start-up flow from messages. A what of 1 inspects the version info
 * loaded into LoadInterface.verBean and either shows the update dialog or proceeds. A what of 2
 * goes to the first-login screen, and 3 goes straight to checkVersionAndProceed. Once version info
 * is found the start-up timer is cancelled, so the timed fallback does not proceed as well.
 */
package com.misato.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.misato.model.TextBlock;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

final class MainMessageHandler extends Handler {
	final MainActivity activity;

	MainMessageHandler(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
            switch (msg.what) {
            case 1: {
                TextBlock versionBean = LoadInterface.verBean;
                // Wait up to five seconds for the version info to arrive: asked again a second
                // later (arg1 counts the seconds), without holding the main thread
                if (versionBean == null && msg.arg1 < 5) {
                    // With arg1 starting at 0, the message is resent with 1, 2, 3, 4 and then 5.
                    // At 5 the retry stops, and a version that is still missing falls through to
                    // the last else.
                    sendMessageDelayed(obtainMessage(1, msg.arg1 + 1, 0), 1000);
                    break;
                }
                if (versionBean != null) {
                    activity.cancelTimer();
                    // A header of "0" records hasnewversion in the update preferences before any
                    // dialog appears; any other header proceeds without a dialog.
                    if ("0".equals(versionBean.getHeader())) {
                        SharedPreferences.Editor mEditor = NetworkUtil.getPreferences(activity, "update").edit();
                        mEditor.putBoolean("hasnewversion", true);
                        // commit writes synchronously, so the flag is saved before the dialog
                        // shows.
                        mEditor.commit();
                        // A body of "0" or "1" becomes the second argument of showConfirmDialog,
                        // and a note of "0" or "1" shows the same dialog. Any other body or note
                        // value shows nothing and does not proceed.
                        if ("0".equals(versionBean.getBody())) {
                            if ("0".equals(versionBean.getNote())) {
                                activity.showConfirmDialog(versionBean, 0);
                            } else if ("1".equals(versionBean.getNote())) {
                                activity.showConfirmDialog(versionBean, 0);
                                StringBuilder sb = new StringBuilder("geturl");
                                sb.append(versionBean.getLink());
                                sb.toString();
                            }
                        } else if ("1".equals(versionBean.getBody())) {
                            if ("0".equals(versionBean.getNote())) {
                                activity.showConfirmDialog(versionBean, 1);
                            } else if ("1".equals(versionBean.getNote())) {
                                activity.showConfirmDialog(versionBean, 1);
                                StringBuilder sb2 = new StringBuilder("geturl");
                                sb2.append(versionBean.getLink());
                                sb2.toString();
                            }
                        }
                    } else {
                        MainActivity.checkVersionAndProceed(activity);
                    }
                } else {
                    MainActivity.checkVersionAndProceed(activity);
                }
                break;
            }
            case 2: {
                activity.cancelTimer();
                // The action string names the next screen. The main screen then finishes, so
                // pressing back does not return to it.
                Intent mIntent = new Intent("com.misato.firstlogin1");
                activity.startActivity(mIntent);
                activity.finish();
                break;
            }
            case 3: {
                MainActivity.checkVersionAndProceed(activity);
                break;
            }
            }
	}
}
