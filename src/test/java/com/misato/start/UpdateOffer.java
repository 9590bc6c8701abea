/*
 * Starts an HTTP server on a free localhost port that answers /Misato.apk with the given bytes. It
 * then sets the loadinterface.* properties that, as the start tests show, make the version reply
 * offer 2.0 with that address. The caller owns the server and must stop it; clear() removes the
 * properties, including forcedUpdate, which offer() never sets.
 */
package com.misato.start;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

/** A newer version offered by the server stand-in, its APK served on localhost. */
public final class UpdateOffer {
	/** Offers version 2.0 with the APK at a local address; returns the server, to be stopped. */
	public static HttpServer offer(byte[] apk) throws IOException {
		// Port 0 lets the system pick a free port, so parallel or repeated runs do not clash.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/Misato.apk", exchange -> {
			// The exact length is sent, so the client can tell a complete download from a cut one.
			exchange.sendResponseHeaders(200, apk.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(apk);
			}
		});
		server.start();
		System.setProperty("loadinterface.latestVersion", "2.0");
		// The address is built after start() from the port actually bound.
		System.setProperty("loadinterface.apkUrl", "http://localhost:" + server.getAddress().getPort() + "/Misato.apk");
		return server;
	}

	/** Withdraws the offer: no newer version again. */
	public static void clear() {
		System.clearProperty("loadinterface.latestVersion");
		System.clearProperty("loadinterface.forcedUpdate");
		System.clearProperty("loadinterface.apkUrl");
	}
}
