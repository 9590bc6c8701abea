/*
 * Caches the views of one duration row so a recycled row is rebound without repeated findViewById
 * lookups; owner is the adapter that created it.
 */
package com.misato.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class CallDurationHolder {
	final CallDurationAdapter owner;
	ImageView iconView;
	TextView dateView;
	TextView durationView;
	TextView countView;
	RelativeLayout rowLayout = null;
	
	CallDurationHolder(final CallDurationAdapter owner){
		this.owner = owner;
	}
}
