package com.misato.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 资源图片加载
 */
public final class BitmapLoader {
	/**
	 * The app icon, loaded once at start.
	 */
	public static Bitmap bitmap;

	public static Bitmap loadBitmap(Context context, int resId) {
		return BitmapFactory.decodeResource(context.getResources(), resId);
	}
}
