package com.misato.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.misato.R;
import com.misato.activity.ViewImageActivity;
import com.misato.chat.ChatTest;
import com.misato.contacts.Waits;
import com.misato.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
	private final Application app = RuntimeEnvironment.getApplication();

	/** A received image as the chat opens it: to be downloaded, secret (type 3), row 5. */
	private Intent open(String url) {
		return new Intent(app, ViewImageActivity.class).putExtra("DOWNLOAD_FILEPATH", url)
				.putExtra("ID", "13800000000").putExtra("DOWNLOAD", "0").putExtra("SMSTYPE", "3")
				.putExtra("INDEX", "5").putExtra("ISDESTROY", true).putExtra("TABLENAME", "s13800000000");
	}

	private static void tap(View view) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 12, 0));
	}

	@Test
	public void downloadsShowsAndReportsTheImage() throws Exception {
		byte[] image = Files.readAllBytes(new File("src/main/res/drawable/emoji_1.png").toPath());
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/img/photo.png", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(image);
			}
		});
		server.start();
		try {
			ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class,
					open("http://localhost:" + server.getAddress().getPort() + "/img/photo.png")).setup().get();
			assertTrue("path reported to the chat", Waits.until(5, () -> ChatTest.lastBroadcast("broadcast.imageView") != null));
			Intent shown = ChatTest.lastBroadcast("broadcast.imageView");
			String path = FileUtils.getRootDir() + "13800000000" + File.separator + "photo.png";
			assertEquals(path, shown.getStringExtra("PATH"));
			assertEquals("5", shown.getStringExtra("INDEX"));
			assertArrayEquals(image, Files.readAllBytes(new File(path).toPath()));
			assertEquals("5", ChatTest.lastBroadcast("broadcast.KillImageFlag").getStringExtra("INDEX"));
			assertEquals(View.GONE, activity.findViewById(R.id.down_pb).getVisibility());

			// A tap on the image hides the controls, the next one shows them.
			View controls = activity.findViewById(R.id.title_layout);
			tap(activity.findViewById(R.id.zoomView));
			assertEquals(View.GONE, controls.getVisibility());
			tap(activity.findViewById(R.id.zoomView));
			assertEquals(View.VISIBLE, controls.getVisibility());

			activity.findViewById(R.id.btn_save).performClick();
			File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
			assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
			assertEquals(app.getString(R.string.img_save_success), ShadowToast.getTextOfLatestToast());

			// A secret image closes itself 15 s after the download.
			assertFalse(activity.isFinishing());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
			assertTrue(activity.isFinishing());
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void failedDownloadSaysSoAndReportsNothing() throws Exception {
		// A port nothing listens on.
		ServerSocket closed = new ServerSocket(0);
		int port = closed.getLocalPort();
		closed.close();
		ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class,
				open("http://localhost:" + port + "/img/gone.png")).setup().get();
		Waits.until(5, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.msg_downloadFailed), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.down_pb).getVisibility());
		assertFalse(activity.findViewById(R.id.btn_save).isEnabled());
		assertNull(ChatTest.lastBroadcast("broadcast.imageView"));
		assertFalse(new File(FileUtils.getRootDir() + "13800000000" + File.separator + "gone.png").exists());
	}
}
