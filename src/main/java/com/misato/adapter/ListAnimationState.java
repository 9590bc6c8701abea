/*
 * Two boolean queries only; the interface holds no state or defaults.
 */
package com.misato.adapter;

/**
 * What an AnimListView (or AnimExpandableListView) asks before it takes a new gesture: its rows
 * are still moving.
 */
public interface ListAnimationState {
	boolean isAnimating();

	boolean isPending();
}
