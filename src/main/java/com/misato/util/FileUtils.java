package com.misato.util;

import android.os.Environment;

import java.io.File;

/**
 * Files of the app on the SD card.
 */
public final class FileUtils {
	/**
	 * The app's folder on the SD card, ending in a separator.
	 */
	public static String getRootDir() {
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "misato" + File.separator;
	}

	public static void deleteFile(String path) {
		new File(path).delete();
	}
}
