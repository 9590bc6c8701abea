package com.misato.util;

import android.graphics.Bitmap;

/**
 * 资源图片
 */
public final class BitmapLoader {
	/**
	 * The app icon, loaded once at start.
	 */
	public static Bitmap bitmap;
}
