/*
 * Keeps the account manager it was made for and has no behaviour of its own.
 */
package com.misato.service;

/**
 * The account manager's registration watcher; the manager asks it nothing yet.
 */
final class StatusWatcher {
	final SipAccountManager manager;

	StatusWatcher(SipAccountManager manager) {
		this.manager = manager;
	}
}
