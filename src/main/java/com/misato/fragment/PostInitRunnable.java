/*
 * Finishes ContactsFragment setup. initViews wires the views of rootView, then a click on the
 * button for currentTab lets that button's own handler load and show the tab. Tab 1 and any
 * unknown value fall back to the all-contacts button.
 */
package com.misato.fragment;

/**
 * Sets up the views once onCreateView has returned, then shows the current tab.
 */
final class PostInitRunnable implements Runnable {
	final ContactsFragment fragment;

	PostInitRunnable(ContactsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// Skips setup when the view is already gone.
		if (fragment.rootView == null) {
			return;
		}
		fragment.initViews(fragment.rootView);
		if (fragment.currentTab == 2) {
			fragment.tabLocalButton.performClick();
		} else if (fragment.currentTab == 3) {
			fragment.tabStarredButton.performClick();
		} else {
			fragment.tabAllButton.performClick();
		}
	}
}
