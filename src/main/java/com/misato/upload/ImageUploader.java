/*
 * Creating the object is the whole call: the constructor stores what the upload needs and at once
 * starts an UploadTask on a new thread, which reads these fields.
 */
package com.misato.upload;

import android.content.Context;

/**
 * Uploads a chat picture to the app's UpYun bucket on its own thread, saved under the user's name,
 * dir and the file's name, then broadcasts broadcast.imageUploadOK with INDEX (the message id),
 * URL (the picture's address, null when the upload failed) and RESEND ("true" for a resend).
 */
public final class ImageUploader {
	static final String BUCKET = "misato-image";
	final String path;
	final String dir;
	final Context context;
	final int index;
	final boolean resend;
	final String userName;

	public ImageUploader(String path, String dir, Context context, int index, boolean resend, String userName) {
		this.path = path;
		this.dir = dir;
		this.context = context;
		this.index = index;
		this.resend = resend;
		this.userName = userName;
		// The thread starts last, after every field is assigned, so the task never sees an unset
		// field.
		new Thread(new UploadTask(this)).start();
	}
}
