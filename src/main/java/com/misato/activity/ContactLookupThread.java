/*
 * Looks up a typed phone number off the UI thread. If a server address resolves and PersonDao
 * knows the number, the contact is added to the selection on the UI thread, or a toast shows if it
 * is already chosen. Otherwise it reconnects the LoadInterface socket, sends the stored account
 * info again, calls isMisatoUser for the number and starts the activity's poll, which waits for
 * the reply.
 */
package com.misato.activity;

import android.content.SharedPreferences;
import android.view.Gravity;
import android.widget.Toast;

import com.misato.R;
import com.misato.model.PagedResult;
import com.misato.util.NetworkUtil;

import privateInterface.LoadInterface;

/**
 * 独立线程类 - 查找联系人，本地未找到时向服务器查询该号码
 */
final class ContactLookupThread extends Thread {

    final SelectContactActivity activity;
    private final String phone;

    ContactLookupThread(SelectContactActivity activity, String phone) {
        this.activity = activity;
        this.phone = phone;
    }

    @Override
    public final void run() {
        try {
            String address = NetworkUtil.getInstance().resolveServerAddress();
            // With no server address nothing happens at all, not even the local lookup.
            if (address != null) {
                PagedResult contact = activity.personDao.getPersonByPhone(this.phone);
                if (contact != null) {
                    getClass().getName();
                    // The activity's indexOfSelected is used as the duplicate check, so the same
                    // contact is not added twice.
                    if (activity.indexOfSelected(contact) < 0) {
                        // The list the adapter shows changes on the UI thread, with its notify
                        final ContactListUpdateRunnable update = new ContactListUpdateRunnable(this);
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                activity.selectedContacts.add(contact);
                                update.run();
                            }
                        });
                    } else {
                        // Toast 只能在主线程显示
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast toast = Toast.makeText(activity,
                                        activity.getString(R.string.issflower), Toast.LENGTH_LONG);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            }
                        });
                    }
                } else {
                    // When the number is not found locally, the socket is reopened and the user
                    // info is set before isMisatoUser is called.
                    new ContactRetryThread(this).start();
                    SharedPreferences prefs = NetworkUtil.getPreferences(
                            activity, "account");
                    // Each of username, password and imei falls back to "##@@##" when not stored.
                    String username = prefs.getString("username", "##@@##");
                    LoadInterface.getInstance().socketClose();
                    // The 1 s wait after closing and the 3 s wait after socketInit run on this
                    // background thread, so the request goes out about 4 s later.
                    Thread.sleep(1000L);
                    String serverAddr = NetworkUtil.getInstance()
                            .resolveServerAddress();
                    LoadInterface.getInstance().socketInit(
                            serverAddr, 1888, 0, 0, 0, 0);
                    Thread.sleep(3000L);
                    // protocaltype is cleared before the request so ContactPollRunnable, which
                    // checks it for 0x25, does not act on an earlier reply.
                    LoadInterface.getInstance().protocaltype = null;
                    LoadInterface.getInstance().SetUserInfo(
                            prefs.getString("username", "##@@##"),
                            prefs.getString("password", "##@@##"),
                            prefs.getString("imei", "##@@##"));
                    String formatted;
                    // Numbers are sent with the +86 prefix: "123" becomes "+86123", while a number
                    // already starting with +86 is sent as it is.
                    if (!phone.startsWith("+86")) {
                        formatted = "+86" + phone;
                        LoadInterface.getInstance()
                                .isMisatoUser(username, formatted);
                    } else {
                        LoadInterface.getInstance()
                                .isMisatoUser(username, phone);
                    }
                    // startPolling is called from this background thread, only after the request
                    // has been sent.
                    activity.startPolling();
                }
            }
        } catch (Exception e) {
            // Any failure, including an interrupted sleep, is only printed; no toast or state
            // reset follows.
            e.printStackTrace();
        }
    }
}
