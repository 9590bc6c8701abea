/*
 * Callback with a single method, called once an action has finished.
 */
package com.misato.activity;

public interface ActionCallback {
	void onComplete();
}
