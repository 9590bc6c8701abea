/*
 * Runnable that moves the given list's selection back to position 0 when run.
 */
package com.misato.activity;

final class ResetSelectionRunnable implements Runnable {
	final MyListView list;

	ResetSelectionRunnable(MyListView listView) {
		this.list = listView;
	}

	@Override
	public final void run() {
		list.setSelection(0);
	}
}
