/*
 * Plain holder for one result-list row: its shown text and its kind code.
 */
package com.misato.bean;

/**
 * A row of the dialpad's result list: a contact (type 0) or one of the options for the typed
 * number (20000 new contact, 20001 invite, 20002 free message).
 */
public class OptionItem {
	public String label;
	public int type;
}
