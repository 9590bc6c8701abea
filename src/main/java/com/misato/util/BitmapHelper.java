package com.misato.util;

import android.graphics.Bitmap;

/**
 * Avatar pictures.
 */
public final class BitmapHelper {
	private static final int AVATAR_SIZE = 160;

	/**
	 * The centre square of the picture at avatar size; null stays null.
	 */
	public static Bitmap prepareAvatar(Bitmap bitmap) {
		if (bitmap == null) {
			return null;
		}
		int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
		Bitmap square = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
		return Bitmap.createScaledBitmap(square, AVATAR_SIZE, AVATAR_SIZE, true);
	}
}
