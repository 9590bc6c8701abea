package com.misato.upyun;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for UpYun's form upload client and the UpYun storage service behind it (buckets of
 * files served by address), neither of which can be had. A bucket is a local folder (under the
 * system property misato.upyun.dir, default the temp folder's "upyun"); an upload copies the file
 * there under its save key and gives back the copy's address (a file: URL, which a download opens
 * like the service's http one). A missing or unreadable file fails with UpYunException, as the
 * service's refusal does.
 */
public final class Uploader {
	public static String upload(String bucket, String saveKey, String filePath) throws UpYunException {
		File root = new File(System.getProperty("misato.upyun.dir", System.getProperty("java.io.tmpdir") + File.separator + "upyun"));
		File target = new File(new File(root, bucket), saveKey);
		target.getParentFile().mkdirs();
		try {
			Files.copy(new File(filePath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			UpYunException error = new UpYunException(404, e.getMessage());
			error.url = bucket + saveKey;
			error.time = System.currentTimeMillis();
			throw error;
		}
		return target.toURI().toString();
	}
}
