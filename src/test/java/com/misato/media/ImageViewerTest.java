/*
 * Robolectric tests of the image viewer screen, driven by real touch events and a local HTTP
 * server. The first test opens an image already on disk. It checks that one-finger drags leave the
 * controls alone and that a pinch changes the zoom target's scale. The second serves a PNG over
 * HTTP and checks the chat broadcasts, the stored copy, tap toggling of the controls, saving to
 * Pictures and the timed close of a secret image. The third points at a closed port and checks
 * that the failure leaves nothing behind.
 */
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
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;

import com.misato.R;
import com.misato.activity.ViewImageActivity;
import com.misato.chat.ChatTest;
import com.misato.contacts.Waits;
import com.misato.imageZoom.ImageZoomView;
import com.misato.imageZoom.ZoomTarget;
import com.misato.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.lang.reflect.Field;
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
	/**
	 * The application of the running test, used as the context of every intent built here.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/** A received image as the chat opens it: to be downloaded, secret (type 3), row 5. */
	private Intent open(String url) {
		// Every extra is a String except ISDESTROY, a boolean. Tests expect the stored file to be
		// named after the URL's last segment, so callers pass a URL that ends in a file name.
		return new Intent(app, ViewImageActivity.class).putExtra("DOWNLOAD_FILEPATH", url)
				.putExtra("ID", "13800000000").putExtra("DOWNLOAD", "0").putExtra("SMSTYPE", "3")
				.putExtra("INDEX", "5").putExtra("ISDESTROY", true).putExtra("TABLENAME", "s13800000000");
	}

	private static void tap(View view) {
		// Both events share one down time. The up comes 50 ms later and 2 px from the down point,
		// and the tests below rely on this pair being read as a tap, not a drag.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 12, 12, 0));
	}

	/** One touch event of the fingers ids at the points xy (x, y pairs). */
	private static MotionEvent touch(int action, int[] ids, float... xy) {
		// Pointer i takes id ids[i] and the point xy[2i], xy[2i+1], so xy must hold two floats per
		// id. Fewer throw ArrayIndexOutOfBoundsException, and extra pairs are ignored.
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[ids.length];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[ids.length];
		for (int i = 0; i < ids.length; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = ids[i];
			props[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		long now = SystemClock.uptimeMillis();
		// Down time and event time are both now. The pointer count is ids.length, meta and button
		// state are 0, precision is 1 on both axes, device 0, no edge flags, source touchscreen,
		// no flags.
		return MotionEvent.obtain(now, now, action, ids.length, props, coords, 0, 0, 1f, 1f, 0, 0,
				InputDevice.SOURCE_TOUCHSCREEN, 0);
	}

	@Test
	public void dragsAndPinchesMoveTheImage() throws Exception {
		// A PNG from the app's own drawables, opened with DOWNLOAD "1", so this test sets up no
		// server.
		String path = new File("src/main/res/drawable/emoji_1.png").getAbsolutePath();
		ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class, new Intent(app, ViewImageActivity.class)
				.putExtra("DOWNLOAD_FILEPATH", path).putExtra("ID", "13800000000").putExtra("DOWNLOAD", "1")).setup().get();
		View image = activity.findViewById(R.id.zoomView);
		View controls = activity.findViewById(R.id.title_layout);
		int[] one = { 0 };

		// A quick drag to the left, and one upward, pan the image and are no tap: the controls stay.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, one, 200, 300));
		// The finger travels 150 px left, against the 2 px of tap, so the gesture must pan instead
		// of toggling the controls.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, one, 50, 300));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, one, 50, 300));
		assertEquals(View.VISIBLE, controls.getVisibility());
		// The same check on the vertical axis: 150 px up.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, one, 200, 300));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, one, 200, 150));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, one, 200, 150));
		assertEquals(View.VISIBLE, controls.getVisibility());

		// Two fingers 100 px apart, a third one down, the second one up: the fingers left are ids 0
		// and 2. Spreading them from 100 to 110 px zooms by 5^0.1.
		Field field = ImageZoomView.class.getDeclaredField("zoomTarget");
		// zoomTarget is private in ImageZoomView, so reflection reads it to reach the object whose
		// scale the pinch changes.
		field.setAccessible(true);
		ZoomTarget target = (ZoomTarget) field.get(image);
		// Finger 0 goes down alone, and the next events add fingers at pointer index 1 and 2. The
		// shift binds tighter than the |, so each action is the index shifted into the index bits,
		// or'ed with POINTER_DOWN or POINTER_UP.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, one, 100, 300));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				new int[] { 0, 1 }, 100, 300, 200, 300));
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | 2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				new int[] { 0, 1, 2 }, 100, 300, 200, 300, 100, 400));
		// Lifting id 1 at index 1 leaves ids 0 and 2, so in the next move id 2 sits at index 1.
		// The expected scale holds only if the spread is measured between ids 0 and 2, which are
		// 100 px apart at (100,300) and (100,400).
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT,
				new int[] { 0, 1, 2 }, 100, 300, 200, 300, 100, 400));
		// Id 2 moves 10 px down, so the spread grows from 100 to 110 px, which is 10/100 = 0.1 of
		// the start distance.
		image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, new int[] { 0, 2 }, 100, 300, 100, 410));
		// The asserted scale is 5 raised to that 0.1, about 1.175, not the plain ratio 1.1. The
		// 0.001 tolerance tells the two apart.
		assertEquals(Math.pow(5, 0.1), target.getScale(), 0.001);
	}

	@Test
	public void downloadsShowsAndReportsTheImage() throws Exception {
		byte[] image = Files.readAllBytes(new File("src/main/res/drawable/emoji_1.png").toPath());
		// Port 0 lets the system pick a free port, read back later through getAddress. Backlog 0
		// takes the default.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		// Answers 200 with the exact length and the PNG bytes. try-with-resources closes the body,
		// which ends the exchange.
		server.createContext("/img/photo.png", exchange -> {
			exchange.sendResponseHeaders(200, image.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(image);
			}
		});
		server.start();
		// The finally stops the server even when an assertion fails, so its port and thread don't
		// outlive the test.
		try {
			ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class,
					open("http://localhost:" + server.getAddress().getPort() + "/img/photo.png")).setup().get();
			// The download completes asynchronously, so the test polls for the chat broadcast
			// instead of asserting at once.
			assertTrue("path reported to the chat", Waits.until(5, () -> ChatTest.lastBroadcast("broadcast.imageView") != null));
			Intent shown = ChatTest.lastBroadcast("broadcast.imageView");
			// The copy is expected in a folder named after the ID extra under the root dir, named
			// after the URL's last segment.
			String path = FileUtils.getRootDir() + "13800000000" + File.separator + "photo.png";
			assertEquals(path, shown.getStringExtra("PATH"));
			assertEquals("5", shown.getStringExtra("INDEX"));
			assertArrayEquals(image, Files.readAllBytes(new File(path).toPath()));
			// A second broadcast carries the same row index, 5, from the INDEX extra.
			assertEquals("5", ChatTest.lastBroadcast("broadcast.KillImageFlag").getStringExtra("INDEX"));
			assertEquals(View.GONE, activity.findViewById(R.id.down_pb).getVisibility());

			// A tap on the image hides the controls, the next one shows them.
			View controls = activity.findViewById(R.id.title_layout);
			tap(activity.findViewById(R.id.zoomView));
			assertEquals(View.GONE, controls.getVisibility());
			tap(activity.findViewById(R.id.zoomView));
			assertEquals(View.VISIBLE, controls.getVisibility());

			// Save is expected to write the same bytes to the public Pictures folder, under the
			// same name, and to confirm with a toast.
			activity.findViewById(R.id.btn_save).performClick();
			File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "photo.png");
			assertArrayEquals(image, Files.readAllBytes(saved.toPath()));
			assertEquals(app.getString(R.string.img_save_success), ShadowToast.getTextOfLatestToast());

			// A secret image closes itself 15 s after the download.
			assertFalse(activity.isFinishing());
			// idleFor advances the paused main looper's clock by 15 s and runs what falls due, so
			// the timed close fires without real waiting.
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
		// Binding port 0 picks a free port, and closing the socket right away leaves a port that
		// refuses connections, so the download fails quickly.
		int port = closed.getLocalPort();
		closed.close();
		ViewImageActivity activity = Robolectric.buildActivity(ViewImageActivity.class,
				open("http://localhost:" + port + "/img/gone.png")).setup().get();
		// The wait's result is not checked. If no toast came, the assertEquals below fails instead
		// and shows the actual text.
		Waits.until(5, () -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals(app.getString(R.string.msg_downloadFailed), ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, activity.findViewById(R.id.down_pb).getVisibility());
		// With nothing downloaded, save stays disabled, no chat broadcast goes out and no file is
		// left at the download path.
		assertFalse(activity.findViewById(R.id.btn_save).isEnabled());
		assertNull(ChatTest.lastBroadcast("broadcast.imageView"));
		assertFalse(new File(FileUtils.getRootDir() + "13800000000" + File.separator + "gone.png").exists());
	}
}
