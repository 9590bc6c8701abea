package com.misato.upyun;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for UpYun's form upload client and the UpYun storage service behind it (buckets of
 * files served by address), neither of which can be had. A bucket is a local folder (under the
 * system property misato.upyun.dir, default the temp folder's "upyun"), which the stand-in serves
 * over HTTP on this machine as the service does; an upload copies the file there under its save
 * key and gives back the copy's http address. A missing or unreadable file fails with
 * UpYunException, as the service's refusal does.
 */
public final class Uploader {
	private static HttpServer server;

	public static String upload(String bucket, String saveKey, String filePath) throws UpYunException {
		File target = new File(new File(root(), bucket), saveKey);
		target.getParentFile().mkdirs();
		try {
			Files.copy(new File(filePath).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
			return "http://localhost:" + serve().getAddress().getPort() + "/" + bucket + saveKey;
		} catch (IOException e) {
			UpYunException error = new UpYunException(404, e.getMessage());
			error.url = bucket + saveKey;
			error.time = System.currentTimeMillis();
			throw error;
		}
	}

	private static File root() {
		return new File(System.getProperty("misato.upyun.dir", System.getProperty("java.io.tmpdir") + File.separator + "upyun"));
	}

	/**
	 * The buckets' files by path, started with the first upload; 404 for what is not stored.
	 */
	private static synchronized HttpServer serve() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
			server.createContext("/", Uploader::answer);
			server.start();
		}
		return server;
	}

	private static void answer(HttpExchange exchange) throws IOException {
		File file = new File(root(), exchange.getRequestURI().getPath());
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, file.length());
		try (OutputStream out = exchange.getResponseBody()) {
			Files.copy(file.toPath(), out);
		}
	}
}
