/*
 * Builds every path from getRootDir. Contact folders are named by phone number, taken pictures go
 * under "image", and the copy helpers stream bytes into a file and close both ends.
 */
package com.misato.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Files of the app on the SD card: its folder, a folder per chat contact (downloaded pictures) and
 * one for the pictures it takes and compresses to send.
 */
public final class FileUtils {
	/**
	 * The app's folder on the SD card, ending in a separator.
	 */
	public static String getRootDir() {
		// Callers append names straight to this, as in getRootDir() + phone, which is why it ends
		// in a separator.
		return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "misato" + File.separator;
	}

	/**
	 * The folder of taken and compressed pictures, ending in a separator; made when missing.
	 */
	public static String getImageDir() {
		String dir = getRootDir() + "image" + File.separator;
		// The mkdirs result is not checked; the path is returned either way.
		new File(dir).mkdirs();
		return dir;
	}

	public static void createContactDir(String phone) {
		new File(getRootDir() + phone).mkdirs();
	}

	/**
	 * Deletes a contact's folder with the pictures in it.
	 */
	public static void deleteContactDir(String phone) {
		File dir = new File(getRootDir() + phone);
		// listFiles gives null when the folder is missing or is not a directory. Only the files
		// directly inside are deleted.
		File[] files = dir.listFiles();
		if (files != null) {
			for (File file : files) {
				file.delete();
			}
		}
		// The folder is deleted last because File.delete removes a directory only once it is
		// empty.
		dir.delete();
	}

	public static boolean isSdCardMounted() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/**
	 * Whether the file at path is there and not empty.
	 */
	public static boolean getFileSize(String path) {
		// length() is 0 for a missing file too, so both a missing file and an empty one give
		// false.
		return new File(path).length() > 0;
	}

	public static void deleteFile(String path) {
		new File(path).delete();
	}

	public static void copyFile(File from, File to) throws IOException {
		// copyStream closes the input stream this opens.
		copyStream(new FileInputStream(from), to);
	}

	/**
	 * Writes all that in gives into the file to, then closes in.
	 */
	public static void copyStream(InputStream in, File to) throws IOException {
		try {
			OutputStream out = new FileOutputStream(to);
			try {
				byte[] buffer = new byte[8192];
				int n;
				// read returns -1 at the end of the stream, and never 0 with a non-empty buffer,
				// so the loop stops only at the end.
				while ((n = in.read(buffer)) > 0) {
					out.write(buffer, 0, n);
				}
			} finally {
				// The nested finally blocks close out even when a write fails, and close in even
				// when opening the output fails.
				out.close();
			}
		} finally {
			in.close();
		}
	}
}
