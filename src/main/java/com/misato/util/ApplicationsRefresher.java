/*
 * Runnable wrapper: when run, it passes the ContactApplications given at construction to the
 * shared EmojiManager instance's loadEmojis.
 */
package com.misato.util;

import com.misato.emoji.EmojiManager;

final class ApplicationsRefresher implements Runnable {
    final ContactApplications applications;

    ApplicationsRefresher(ContactApplications contactApplications) {
        this.applications = contactApplications;
    }

    @Override
    public final void run() {
        EmojiManager.getInstance().loadEmojis(applications);
    }
}
