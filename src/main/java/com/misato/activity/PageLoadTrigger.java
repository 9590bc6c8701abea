package com.misato.activity;

// Triggers loading of the next page of messages
final class PageLoadTrigger implements ActionCallback {
    final SmsChatActivity activity;
    int previousSize;

    PageLoadTrigger(SmsChatActivity smschatactivity) {
        activity = smschatactivity;
        previousSize = 0;
    }

    public final void onComplete() {
        // Skips the request while a previous PageLoadTask still holds isScrolling set.
        if (!activity.isScrolling) {
            new PageLoadTask(this).execute(new Void[0]);
        }
    }
}
