package com.misato.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads pictures from files.
 */
public final class ImageLoader {
	/**
	 * Null when the file is missing or not a picture.
	 */
	public static Bitmap decodeFile(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
