/*
 * An immutable holder, built by NumberLookupApi.parse in the same package.
 */
package com.misato.api;

/**
 * The number of a SIP address: its user part.
 */
public final class NumberInfo {
	final String number;

	NumberInfo(String number) {
		this.number = number;
	}
}
