/*
 * Implemented by list owners; MenuCloseListener calls it when the alarm dialog closes.
 */
package com.misato.widget;

/**
 * Told when a list item was changed in place, with its position and the new item.
 */
public interface ItemChangeListener {
	void replaceItem(int position, Object item);
}
