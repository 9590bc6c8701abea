/*
 * Works as a SimpleAdapter.ViewBinder. Returning false leaves a view to SimpleAdapter's own
 * binding, so only the newcount view is handled here.
 */
package com.misato.fragment;

import android.view.View;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.misato.R;

/**
 * Binds a messages page row's unread count, hidden at 0; the other columns bind as text.
 */
final class UnreadCountBinder implements SimpleAdapter.ViewBinder {
	@Override
	public final boolean setViewValue(View view, Object data, String text) {
		if (view.getId() != R.id.newcount) {
			return false;
		}
		((TextView) view).setText(text);
		// A count of "0" hides the badge, while "3" shows it with the text 3.
		view.setVisibility("0".equals(text) ? View.GONE : View.VISIBLE);
		return true;
	}
}
