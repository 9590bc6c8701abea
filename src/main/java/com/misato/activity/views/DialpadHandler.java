/*
 * Bound to the looper passed in, so DialpadIntegratedView chooses the thread it runs on. Lookup
 * threads reach it through LookupCallback with 102 and CallTimer schedules 103; each result case
 * rebuilds view.optionItems and hands the adapter the contacts with their row labels.
 */
package com.misato.activity.views;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.misato.R;
import com.misato.bean.OptionItem;
import com.misato.model.PagedResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialpad's work on the main thread: 101 loads the key tones, 102 shows a lookup's matches,
 * 103 empties the result list.
 */
final class DialpadHandler extends Handler {
	final DialpadIntegratedView view;

	DialpadHandler(DialpadIntegratedView view, Looper looper) {
		super(looper);
		this.view = view;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 101:
			// Samples 1 to 12 in key order (0 to 9, * and #), as playTone plays them
			int[] tones = { R.raw.dtmf0, R.raw.dtmf1, R.raw.dtmf2, R.raw.dtmf3, R.raw.dtmf4, R.raw.dtmf5, R.raw.dtmf6,
					R.raw.dtmf7, R.raw.dtmf8, R.raw.dtmf9, R.raw.dtmf11, R.raw.dtmf12 };
			for (int i = 0; i < tones.length; i++) {
				view.soundPool.load(view.context, tones[i], 1);
			}
			break;
		case 102:
			// A lookup for a number the field no longer holds is dropped
			LookupCallback result = (LookupCallback) msg.obj;
			if (result.number.equals(view.numberField.getText().toString())) {
				showRows(result.contacts, true);
			}
			break;
		case 103:
			// An empty contact list with no options leaves the adapter with zero rows.
			showRows(new ArrayList(), false);
			break;
		}
	}

	/**
	 * The matched contacts, then (for a typed number) the options for it.
	 */
	private void showRows(List contacts, boolean withOptions) {
		// The same optionItems list is cleared, refilled and handed to the adapter again.
		view.optionItems.clear();
		for (int i = 0; i < contacts.size(); i++) {
			PagedResult contact = (PagedResult) contacts.get(i);
			OptionItem item = new OptionItem();
			// A contact with no title is labelled by its number, so a null title with keywords
			// "10086" gives "10086".
			item.label = contact.getTitle() != null ? contact.getTitle() : contact.getKeywords();
			view.optionItems.add(item);
		}
		if (withOptions) {
			// Options come after the contacts, so positions below contacts.size() are contacts;
			// ContactListAdapter relies on this to show a number only on those rows.
			view.optionItems.addAll(view.contextOptions);
		}
		view.adapter.setItems(contacts, view.optionItems);
	}
}
