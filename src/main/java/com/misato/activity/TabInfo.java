package com.misato.activity;

import android.os.Bundle;

/**
 * Holds one tab's fragment class and argument bundle for TabPagerAdapter.
 */
final class TabInfo {
	final Class clazz;
	final Bundle args;

	TabInfo(Class clazz, Bundle args) {
		this.clazz = clazz;
		this.args = args;
	}
}
