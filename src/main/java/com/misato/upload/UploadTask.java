/*
 * Runs on the uploader's thread and always broadcasts a result, with a null URL when UpYun throws.
 * The receiver finds the message by INDEX and learns from RESEND whether it was a resend.
 */
package com.misato.upload;

import android.content.Intent;

import com.misato.upyun.UpYunException;
import com.misato.upyun.Uploader;

import java.io.File;

/**
 * The upload of one ImageUploader, run on its own thread.
 */
final class UploadTask implements Runnable {
	final ImageUploader uploader;

	UploadTask(ImageUploader uploader) {
		this.uploader = uploader;
	}

	@Override
	public final void run() {
		String url;
		try {
			// The remote path is "/" + userName + dir + "/" + file name. For user "amy", dir
			// "/chat" and path "/sdcard/a.jpg" it is "/amy/chat/a.jpg".
			url = Uploader.upload(ImageUploader.BUCKET,
					"/" + uploader.userName + uploader.dir + "/" + new File(uploader.path).getName(), uploader.path);
		} catch (UpYunException e) {
			e.printStackTrace();
			url = null;
		}
		Intent intent = new Intent("broadcast.imageUploadOK");
		// INDEX and RESEND are sent as strings, so receivers must read them with getStringExtra.
		intent.putExtra("INDEX", String.valueOf(uploader.index));
		intent.putExtra("URL", url);
		intent.putExtra("RESEND", String.valueOf(uploader.resend));
		uploader.context.sendBroadcast(intent);
	}
}
