package com.misato.activity;

/**
 * 独立线程类 - 通过页面 Handler 在主线程投递查询刷新任务
 */
final class ContactRetryThread extends Thread {

    final ContactLookupThread task;

    ContactRetryThread(ContactLookupThread task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Only hops to the page handler, so startWaiting runs on that handler's thread.
        task.activity.handler.post(new ContactRetryRunnable(this));
    }
}
