/*
 * Runnable that only calls the activity's reloadContacts, so the reload can be handed to anything
 * that accepts a Runnable.
 */
package com.misato.activity;

/**
 * 联系人页 - 加载联系人数据
 */
final class ContactRefreshRunnable implements Runnable {

    final SelectContactActivity activity;

    ContactRefreshRunnable(SelectContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.reloadContacts();
    }
}
