/*
 * Runs on the UI thread after a looked-up contact is added, refreshing the chosen list, clearing
 * the search box and updating the title.
 */
package com.misato.activity;

/**
 * 独立Runnable类 - 联系人列表UI更新逻辑
 */
final class ContactListUpdateRunnable implements Runnable {

    final ContactLookupThread task;

    ContactListUpdateRunnable(ContactLookupThread task) {
        this.task = task;
    }

    @Override
    public final void run() {
        task.activity.selectedAdapter.notifyDataSetChanged();
        task.activity.searchInput.setText("");
        task.activity.refreshTitle();
    }
}
