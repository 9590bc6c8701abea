/*
 * Handles AboutActivity's back and check-for-update buttons. The update button reads
 * LoadInterface.verBean, the answer CheckUpdateThread requests, and interprets its header, body
 * and note fields: header 0 means an update exists, body chooses the second argument to
 * showUpdate, and header 1 means the app is current.
 */
package com.misato.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.misato.R;
import com.misato.model.TextBlock;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

public final class VersionCheckClickListener implements View.OnClickListener {

    final AboutActivity activity;
    /**
     * Counts null polls for the current check; reset to 0 once an answer arrives or the limit is
     * hit.
     */
    private int polls;

    public VersionCheckClickListener(AboutActivity aboutactivity) {
        activity = aboutactivity;
    }

    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.left:
                activity.finish();
                return;
            // Polls verBean up to five times, one second apart (the next poll is posted, so the
            // main thread never waits), and returns without feedback if it stays null.
            case R.id.layLink:
                try {
                    // Read again on each poll, since verBean is replaced from elsewhere between
                    // tries.
                    TextBlock tb = LoadInterface.verBean;
                    if (tb == null) {
                        if (++polls < 5) {
                            // The retry reruns onClick with the same view, so its id still selects
                            // the layLink case.
                            v.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onClick(v);
                                }
                            }, 1000L);
                        } else {
                            polls = 0;
                        }
                        return;
                    }
                    // Reset so the next tap gets a fresh five polls.
                    polls = 0;

                    // Update available
                    if ("0".equals(tb.getHeader())) {
                        // Header "0" stores hasnewversion=true in the update preferences and
                        // broadcasts com.misato.version.new.
                        SharedPreferences prefs = NetworkUtil.getPreferences(activity, "update");
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putBoolean("hasnewversion", true);
                        editor.commit();
                        activity.sendBroadcast(new Intent("com.misato.version.new"));

                        // Body "0" passes 0 and body "1" passes 1 to showUpdate; a note other than
                        // "0" or "1", or any other body, shows nothing.
                        if ("0".equals(tb.getBody())) {
                            if ("0".equals(tb.getNote())) {
                                activity.showUpdate(tb, 0);
                            } else if ("1".equals(tb.getNote())) {
                                activity.showUpdate(tb, 0);
                                String s = (new StringBuilder()).append("geturl")
                                        .append(tb.getLink()).toString();
                            }
                        } else if ("1".equals(tb.getBody())) {
                            if ("0".equals(tb.getNote())) {
                                activity.showUpdate(tb, 1);
                            } else if ("1".equals(tb.getNote())) {
                                activity.showUpdate(tb, 1);
                                String s = (new StringBuilder()).append("geturl")
                                        .append(tb.getLink()).toString();
                            }
                        }
                    } else if ("1".equals(tb.getHeader())) {
                        // Header "1" gets a short no-new-version toast; any other header gives no
                        // feedback.
                        Toast.makeText(activity, R.string.message_no_new_version, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception2) {
                    // Any exception ends the check with only a stack trace.
                    exception2.printStackTrace();
                }
                return;
        }
    }
}
