/*
 * Posted with a delay by ButtonClickListener for the first icon; when run, it asks the view's
 * activity to show the attachment dialog.
 */
package com.misato.activity.SmsChat;

final class DelayedClickRunnable implements Runnable {
    final ButtonClickListener listener; // listener that posted this runnable
    DelayedClickRunnable(ButtonClickListener buttonclicklistener) {
        listener = buttonclicklistener;
    }

    @Override
    public final void run() {
        listener.view.activity.showAttachmentDialog();
    }
}
