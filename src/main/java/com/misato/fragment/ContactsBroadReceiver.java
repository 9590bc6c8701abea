/*
 * Lets broadcasts steer ContactsFragment by writing its fields directly. A data-change action
 * clears the cached lists and reloads or redraws by currentTab, and a refresh-finished action
 * restores the refresh button, progress bar and hint on tab 1. A resync action starts
 * refreshContacts on a new thread. currentTab picks which views change: tab 1 holds the refresh
 * controls, tab 2 the uploaded list and tab 3 the starred group.
 */
package com.misato.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.misato.R;
import com.misato.util.Logger;

/**
 * Registered in ContactsFragment.onCreate for three actions. It reads and drives the fragment's
 * fields directly, so each use checks the fields for null.
 */
final class ContactsBroadReceiver extends BroadcastReceiver {
	final ContactsFragment fragment;

	ContactsBroadReceiver(ContactsFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Logger.info(this.getClass().getName(),
					"onreceive:" + intent.getAction());
			// Clears the uploaded and starred caches and sets needReload, so each tab reloads on
			// its next display. Tab 2 reloads at once. Tab 1 redraws only with the
			// "upload_contact" extra. Tab 3 re-reads starred contacts.
			if (("com.fragment.Broad").equals(intent.getAction())) {
				if (fragment.uploadedContacts != null) {
					fragment.uploadedContacts.clear();

				}
				fragment.needReload = true;
				if (fragment.groupContacts != null) {
					fragment.groupContacts.clear();
				}
				boolean updatePerson = false;
				// Both extras default to false when the sender leaves them out, so a bare
				// broadcast only clears the caches and reloads tab 2 or redraws tab 3.
				updatePerson = intent.getBooleanExtra("upload_contact", false);
				Logger.error("ERROR", "Broad   上传联系人");
				boolean finish = false;
				finish = intent.getBooleanExtra(
						"com.misato.contact.refreeshfinish", false);
				if (fragment.currentTab == 2) {
					fragment.loadUploadedContacts();

				} else if (fragment.currentTab == 1) {
					if (updatePerson) {
						fragment.showLocalContacts();
					}

					// Does the same restore as the refreeshfinish action, so one broadcast can
					// both reload the list and end the spinner.
					if (finish) {
						if (fragment.refreshButton != null) {
							fragment.refreshButton.setImageDrawable(fragment
									.getActivity().getResources()
									.getDrawable(R.drawable.refresh));
							fragment.refreshButton.setEnabled(true);
							fragment.refreshButton.setVisibility(View.VISIBLE);
						}
						if (fragment.progressBar != null)
							fragment.progressBar.setVisibility(View.GONE);
						if (fragment.hintImage != null)
							fragment.hintImage.setVisibility(View.VISIBLE);
					}
				} else if (fragment.currentTab == 3) {
					fragment.showGroupContacts();
				}
			} else if ("com.misato.contact.refreeshfinish"
					.equals(intent.getAction())) {
				// Only tab 1 uses the refresh controls, so on other tabs this action is only
				// logged.
				if (fragment.currentTab == 1) {
					if (fragment.refreshButton != null) {
						fragment.refreshButton.setImageDrawable(fragment
								.getActivity().getResources()
								.getDrawable(R.drawable.refresh));
						fragment.refreshButton.setEnabled(true);
						fragment.refreshButton.setVisibility(View.VISIBLE);
					}
					if (fragment.progressBar != null)
						fragment.progressBar.setVisibility(View.GONE);
					if (fragment.hintImage != null)
						fragment.hintImage.setVisibility(View.VISIBLE);
				}
				Logger.error("ERROR", "Broad   上传结束");
			} else if ("com.misato.contact.refreeshfor103"
					.equals(intent.getAction())) {
				// onReceive runs on the main thread, so the resync runs on its own thread.
				new Thread(new Resync103Runnable(this))
						.start();
			}
		} catch (Exception e) {
			// Any failure, such as a bad cast or a missing view, is printed and dropped rather
			// than thrown out of onReceive.
			e.printStackTrace();
		}
	}
}
