/*
 * Carries one search's arguments to a fresh thread and runs ContactLookupService.find there,
 * passing the typed number back beside the matches.
 */
package com.misato.data.lookup;

/**
 * One search of ContactLookupService.
 */
final class LookupThread extends Thread {
	final ContactLookupService service;
	private final String number;
	private final int limit;
	private final boolean names;
	private final ContactLookupService.Callback callback;

	LookupThread(ContactLookupService service, String number, int limit, boolean names,
			ContactLookupService.Callback callback) {
		this.service = service;
		this.number = number;
		this.limit = limit;
		this.names = names;
		this.callback = callback;
	}

	@Override
	public final void run() {
		callback.onResult(number, service.find(number, limit, names));
	}
}
