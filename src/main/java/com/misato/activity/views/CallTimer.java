/*
 * Removing any pending 103 first means repeated start calls keep only the latest delay;
 * DialpadHandler then empties the results.
 */
package com.misato.activity.views;

/**
 * A while after a call is placed, the results of the dialled number leave the list.
 */
final class CallTimer {
	final DialpadIntegratedView view;

	CallTimer(DialpadIntegratedView view) {
		this.view = view;
	}

	final void start(long delay) {
		view.handler.removeMessages(103);
		view.handler.sendEmptyMessageDelayed(103, delay);
	}
}
