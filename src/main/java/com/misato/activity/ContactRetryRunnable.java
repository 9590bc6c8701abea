package com.misato.activity;

/**
 * 独立Runnable类 - 重新触发联系人查询
 */
final class ContactRetryRunnable implements Runnable {

    final ContactRetryThread thread;

    ContactRetryRunnable(ContactRetryThread thread) {
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Executes on the handler's thread and calls the activity's static startWaiting.
        SelectContactActivity.startWaiting(thread.task.activity);
    }
}
