/*
 * decodeBitmap decodes the file, asks readPictureDegree for the EXIF turn, and rotates through a
 * Matrix only when the turn is not 0, freeing the unturned copy.
 */
package com.misato.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

/**
 * Reads picture files the way the camera saved them: the turn its EXIF data records, and the
 * picture decoded and turned upright.
 */
public final class PictureUtil {
	/**
	 * 0, 90, 180 or 270 degrees; 0 when the file has no orientation.
	 */
	public static int readPictureDegree(String path) {
		try {
			// A missing tag defaults to NORMAL. Mirrored and other orientations also land in
			// default, so they give 0.
			switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
			}
		} catch (IOException e) {
			// An unreadable file counts as upright.
			return 0;
		}
	}

	/**
	 * Null when the file is not a picture.
	 */
	public static Bitmap decodeBitmap(String path) throws IOException {
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		int degree = readPictureDegree(path);
		// An undecodable file or an upright picture is returned as decoded, with no copy made.
		if (bitmap == null || degree == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		// Filtering smooths the turn, and the size follows it: a 4000x3000 picture turned 90
		// degrees becomes 3000x4000.
		Bitmap turned = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		// createBitmap can return the same object; recycling only a different one keeps the
		// returned bitmap alive.
		if (turned != bitmap) {
			bitmap.recycle();
		}
		return turned;
	}
}
