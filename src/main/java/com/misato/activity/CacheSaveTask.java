/*
 * Serializes a copy of the duplicate-group list held in ContactStore.contacts to a private file,
 * on a background thread.
 */
package com.misato.activity;

import com.misato.contacts.ContactStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/**
 * Writes the duplicate groups to the file "samecontacts" in the app's files.
 */
final class CacheSaveTask extends Thread {
	final SameCotactsListActivity activity;

	CacheSaveTask(SameCotactsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ObjectOutputStream out = new ObjectOutputStream(
					new FileOutputStream(new File(activity.getFilesDir(), "samecontacts")));
			try {
				// The new ArrayList is a snapshot of the list at this moment. Every group and
				// person inside must be Serializable, or writeObject throws.
				out.writeObject(new ArrayList(ContactStore.contacts));
			} finally {
				out.close();
			}
		} catch (Exception e) {
			// Any failure, in opening the file or in writing, is only printed.
			e.printStackTrace();
		}
	}
}
