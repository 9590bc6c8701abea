/*
 * Tests SmsChatActivity end to end with a bound SipService: sending with its delivery arrows,
 * receiving, loading older rows on pull, pictures from camera and gallery, secret and alarm
 * messages, deletion, clearing, forwarding to a group, and home's messages page. Every test begins
 * with the service logged in as 13800000009, external storage mounted and the guide turned off;
 * stop closes the last chat, destroys the service and calls HomeTesting.endEarlierThreads. receive
 * pushes incoming messages straight into the pager callback, and CallTest.stack reads back the
 * outgoing ones. Rows are checked by raw column index through MessageDatabase. Only one chat is
 * open at a time, because open closes the previous one.
 */
package com.misato.chat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;
import com.misato.activity.MainActivity;
import com.misato.activity.SmsChat.SmsValueAddedView;
import com.misato.activity.SmsChatActivity;
import com.misato.activity.TakephotoActivity;
import com.misato.activity.ViewBrowseImage;
import com.misato.activity.ViewImageActivity;
import com.misato.calls.CallTest;
import com.misato.contacts.Waits;
import com.misato.database.MessageDatabase;
import com.misato.home.HomeTesting;
import com.misato.model.NotifyMessage;
import com.misato.service.SipService;
import com.misato.util.FileUtils;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.pjsip.pjsua.pjsua;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The message chat screen, with the SIP service and its stand-in stack behind it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Opened on the same application as the chat and the service, so it reads the rows they write.
	 */
	private final MessageDatabase database = new MessageDatabase(app);
	private ServiceController<SipService> service;
	/**
	 * controller and chat always refer to the chat opened last; open and close keep them in step.
	 */
	private ActivityController<SmsChatActivity> controller;
	private SmsChatActivity chat;

	/** The SIP service, logged in as 13800000009, as the app binds it. */
	public static ServiceController<SipService> bindSipService() {
		Application app = RuntimeEnvironment.getApplication();
		// Same as CallTest.startService(true) but with this username, which the to-URI in receive
		// repeats.
		app.getSharedPreferences("account", 0).edit().putString("username", "13800000009").commit();
		ServiceController<SipService> service = Robolectric.buildService(SipService.class).create();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, SipService.class),
				service.get().onBind(new Intent("com.misato.service.SipService")));
		return service;
	}

	/** A message from number reaches the SIP service. */
	public static void receive(SipService service, String number, int type, String body) {
		// The number is given without +86: "13900000001" arrives from sip:+8613900000001 and lands
		// in s13900000001. The body is assembled in the wire format, so type 0 and "hello" become
		// "type0--type--…bodyhello--body--".
		service.accountManager.callbackHandler.on_pager(-1, pjsua.pj_str_copy("<sip:+86" + number + "@127.0.0.1:5060>"),
				pjsua.pj_str_copy("<sip:13800000009@127.0.0.1:5060>"), null, pjsua.pj_str_copy("text/plain"),
				pjsua.pj_str_copy("type" + type + "--type--sendtime1700000000--sendtime--timer10--timer--body" + body + "--body--"));
	}

	/** The last broadcast sent with action, or null. */
	public static Intent lastBroadcast(String action) {
		Intent last = null;
		// getBroadcastIntents keeps every broadcast of the run and does not consume them, so
		// repeated calls see the same list and the last match wins; null when none matched.
		for (Intent intent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents())
			if (action.equals(intent.getAction()))
				last = intent;
		return last;
	}

	@Before
	public void service() {
		// Mounted storage lets the chat write picture files, and the guide is hidden by default;
		// only the first test turns it back on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		app.getSharedPreferences("guide", 0).edit().putBoolean("visible", false).commit();
		service = bindSipService();
	}

	@After
	public void stop() throws InterruptedException {
		// The chat is closed before the service is destroyed, so its teardown still finds the
		// service.
		close();
		service.destroy();
		HomeTesting.endEarlierThreads();
	}

	private static void idle() {
		// Runs tasks due within 100 ms of looper time; longer timers such as the self-destruct and
		// alarm time-outs stay pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	/** Ends the chat opened last: its self-destruct timer would fire in a later test. */
	private void close() {
		// chat is null before the first open, and isDestroyed covers tests that destroyed the chat
		// themselves.
		if (chat != null && !chat.isDestroyed())
			controller.pause().stop().destroy();
	}

	private void open(Intent intent) {
		close();
		controller = Robolectric.buildActivity(SmsChatActivity.class, intent).setup();
		chat = controller.get();
		idle();
	}

	private void open(String table) {
		open(new Intent("com.misato.smschat").putExtra("table_name", table));
	}

	private static int count(String text, String part) {
		// split with limit -1 keeps trailing empty pieces, so n occurrences always give n + 1
		// pieces; quote makes part literal. A log containing the body twice splits into 3, giving
		// 2.
		return text.split(java.util.regex.Pattern.quote(part), -1).length - 1;
	}

	private ListView list() {
		return (ListView) chat.findViewById(R.id.listView1);
	}

	/** Messages shown (the list's first row is its pull header). */
	private int shown() {
		// An empty chat therefore gives 0, not 1.
		return list().getAdapter().getCount() - 1;
	}

	/** The row of message i. */
	private View row(int i) {
		// Position i + 1 skips the header; a new view is built on every call, so a check that
		// waits for a change must call row again, as the Waits lambdas do.
		return list().getAdapter().getView(i + 1, null, list());
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private void send(String text) {
		((EditText) chat.findViewById(R.id.editText1)).setText(text);
		chat.findViewById(R.id.sms_send).performClick();
	}

	private int column(String table, int row, int column) {
		// row is the cursor position in the table's query order; if it does not exist,
		// moveToPosition fails and getInt throws.
		try (Cursor rows = database.queryAllMessages(table)) {
			rows.moveToPosition(row);
			return rows.getInt(column);
		}
	}

	/** The floating bubble of the chat, in the window manager. */
	private SmsValueAddedView bubble() {
		// The bubble is not in the activity's view tree but added to the window manager, so it is
		// searched there; no bubble fails the test.
		for (View view : ((ShadowWindowManagerImpl) Shadow.extract(chat.getSystemService(WindowManager.class))).getViews())
			if (view instanceof SmsValueAddedView)
				return (SmsValueAddedView) view;
		throw new AssertionError("no bubble");
	}

	private static void touch(View view, int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
	}

	private static void clickDialog(int which) {
		// Presses a button of the newest AlertDialog and lets its posted work run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		idle();
	}

	@Test
	public void msgPageOpensTheChatWhichSendsShowsStatesAndReceives() throws Exception {
		// Turned on for this test only, to check the first-use guide.
		app.getSharedPreferences("guide", 0).edit().putBoolean("visible", true).commit();
		// The message arrives before home is built, so it is the first row of the messages page.
		receive(service.get(), "13900000001", 0, "hello");
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent("com.misato.home")).setup().get();
		home.findViewById(R.id.bar_msg).performClick();
		// A full second of looper time lets the messages page load its rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ListView chats = (ListView) home.findViewById(R.id.listswitch);
		chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
		// The chat is built from the intent home started, so it opens the same table the row
		// named.
		open(shadowOf(home).getNextStartedActivity());

		assertEquals("13900000001", ((TextView) chat.findViewById(R.id.textView1)).getText().toString());
		assertTrue(((ImageView) chat.findViewById(R.id.view1)).getDrawable() != null);
		// The first-use guide, gone for good once tapped.
		View guide = chat.findViewById(R.id.guideLayout);
		guide.performClick();
		assertEquals(View.GONE, guide.getVisibility());
		assertFalse(app.getSharedPreferences("guide", 0).getBoolean("visible", true));
		assertEquals(1, shown());
		assertEquals("hello", text(row(0), R.id.send_content));
		// Read on opening: the home badge's counter goes down by one.
		assertEquals(1, lastBroadcast("com.misato.broadcast.unreadsmschanged").getIntExtra("unread_count", 0));
		try (Cursor unread = database.queryUnread()) {
			unread.moveToLast();
			assertEquals(0, unread.getInt(1));
		}

		send("one");
		send("two");
		assertEquals("", ((EditText) chat.findViewById(R.id.editText1)).getText().toString());
		// Matches the whole log with DOTALL: "one" goes out before "two", each with a 10-digit
		// send time and timer 10. On failure the log itself is printed.
		assertTrue(CallTest.stack(), CallTest.stack().matches("(?s).*MESSAGE <sip:\\+8613900000001@[^>]*>[^\n]*: type0--type--sendtime\\d{10}"
				+ "--sendtime--timer10--timer--bodyone--body--\n.*bodytwo--body--\n.*"));
		assertEquals(3, shown());
		// Own messages use the receive_* views and incoming ones the send_* views: row 0 "hello"
		// is in send_content, row 2 "two" in receive_content.
		assertEquals("two", text(row(2), R.id.receive_content));
		// The user's own messages are stored read.
		assertEquals(0, database.countUnread("s13900000001"));
		// Pending (an up arrow) until the stack's delivery state comes back by broadcast.
		assertEquals(View.VISIBLE, row(2).findViewById(R.id.message_count).getVisibility());
		// The arrow stays until the state broadcast comes back; row is called inside the lambda so
		// each poll sees the current state.
		assertTrue(Waits.until(5, () -> row(2).findViewById(R.id.message_count).getVisibility() == View.GONE));
		// Column 5 of the third row becomes 0 once delivered.
		assertEquals(0, column("s13900000001", 2, 5));

		receive(service.get(), "13900000001", 0, "how are you");
		idle();
		assertEquals(4, shown());
		assertEquals("how are you", text(row(3), R.id.send_content));
		receive(service.get(), "13900000002", 0, "elsewhere");
		idle();
		// A message for another number adds no row to this chat.
		assertEquals(4, shown());
		assertEquals("2", ((TextView) chat.findViewById(R.id.textView2)).getText().toString());
	}

	@Test
	public void olderMessagesLoadOnPull() throws Exception {
		// 25 rows with ids 0 to 24, texts m0 to m24 and times one second apart in milliseconds.
		for (int i = 0; i < 25; i++) {
			NotifyMessage message = NotifyMessage.create(String.valueOf(1700000000000L + i * 1000L));
			message.setStatus(i);
			message.setText("m" + i);
			database.insertMessage("s13900000003", message);
		}
		open("s13900000003");
		// The chat opens on the newest ten: m15 to m24.
		assertEquals(10, shown());
		assertEquals("m15", text(row(0), R.id.send_content));

		// Scrolled to the top, then pulled down.
		ListView list = list();
		// The list is put at its top first, since a pull only counts from there.
		list.setSelection(0);
		idle();
		touch(list, MotionEvent.ACTION_DOWN, 10, 10);
		// The moves run from 10 down to 800, well past the pull line, and the release at 800
		// starts the load.
		for (int y : new int[] { 40, 70, 400, 800 })
			touch(list, MotionEvent.ACTION_MOVE, 10, y);
		touch(list, MotionEvent.ACTION_UP, 10, 800);
		// Loaded, and the page load finished (its progress hidden).
		assertTrue(Waits.until(5, () -> shown() == 21 && list().findViewById(R.id.headerProgress).getVisibility() == View.GONE));
		assertEquals("m4", text(row(0), R.id.send_content));

		// A new message long after the last one gets a time label.
		send("now");
		assertTrue(text(row(21), R.id.receive_date).matches("[AP]M \\d\\d:\\d\\d:\\d\\d"));

		// A pull dragged back under the line and past it again before the release is one refresh:
		// it loads the rest.
		list.setSelection(0);
		idle();
		touch(list, MotionEvent.ACTION_DOWN, 10, 10);
		// The drag goes back to 40 and past the line again, yet counts as one refresh: m0 to m3
		// load, giving 25 plus "now" = 26.
		for (int y : new int[] { 40, 70, 400, 800, 40, 400, 800 })
			touch(list, MotionEvent.ACTION_MOVE, 10, y);
		touch(list, MotionEvent.ACTION_UP, 10, 800);
		assertTrue(Waits.until(5, () -> shown() == 26 && list().findViewById(R.id.headerProgress).getVisibility() == View.GONE));
		assertEquals("m0", text(row(0), R.id.send_content));
	}

	@Test
	public void aStrayBracketPastTheLimitLosesOnlyTheOverflow() {
		open("s13900000003");
		EditText input = (EditText) chat.findViewById(R.id.editText1);
		// b is 300 'b's, so the input is "a[" plus 600 b, 602 characters; only the first 400 are
		// kept.
		String b = new String(new char[300]).replace('\0', 'b');
		input.setText("a[" + b + b);
		assertEquals(("a[" + b + b).substring(0, 400), input.getText().toString());
	}

	@Test
	public void cameraPhotoGoesThroughPreviewUploadAndSend() throws Exception {
		open("s13900000004");
		// The bubble's photo icon, then the camera in the attachment grid.
		bubble().getChildAt(0).performClick();
		idle();
		GridView grid = (GridView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gridView2);
		grid.performItemClick(null, 1, 1);
		Intent camera = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// No camera runs, so the test writes the picture to the path the chat put in EXTRA_OUTPUT.
		File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
		// Larger than the chat's thumbnails (240x400).
		Files.copy(new File("src/main/res/drawable/whatisnew1.png").toPath(), photo.toPath(), StandardCopyOption.REPLACE_EXISTING);
		// Camera results carry no data: the chat reads the photo from the path it chose.
		shadowOf(chat).receiveResult(camera, SmsChatActivity.RESULT_OK, null);

		Intent preview = shadowOf(chat).getNextStartedActivity();
		assertEquals(TakephotoActivity.class.getName(), preview.getComponent().getClassName());
		String sendFile = preview.getStringExtra("SEND_FILE");
		assertTrue(new File(sendFile).length() > 0 && new File(preview.getStringExtra("SHOW_ICON_FILE")).length() > 0);
		// Sending from the preview screen stores the row at once, before the upload returns its
		// address.
		Robolectric.buildActivity(TakephotoActivity.class, preview).setup().get().findViewById(R.id.send).performClick();
		idle();

		// Stored at once, sent once the upload gave its address.
		assertEquals(1, shown());
		assertTrue(Waits.until(5, () -> CallTest.stack().contains("type2--type--")));
		// The body is an http address on localhost ending with the sent file's name, as type 2.
		assertTrue(CallTest.stack(), CallTest.stack().matches("(?s).*type2--type--sendtime\\d{10}--sendtime--timer10--timer--bodyhttp://localhost:\\d+/misato-image/[^\n]*/"
				+ new File(sendFile).getName() + "--body--\n.*"));
		try (Cursor rows = database.queryAllMessages("s13900000004")) {
			rows.moveToLast();
			// Column 3 holds the local path, column 1 the type 2, and column 10 is 0.
			assertEquals(sendFile, rows.getString(3));
			assertEquals(2, rows.getInt(1));
			assertEquals(0, rows.getInt(10));
		}
		assertTrue(Waits.until(5, () -> column("s13900000004", 0, 5) == 0));
		row(0).findViewById(R.id.receive_content).performClick();
		// Tapping an own picture opens the local file as DOWNLOAD_FILEPATH.
		assertEquals(sendFile, shadowOf(chat).getNextStartedActivity().getStringExtra("DOWNLOAD_FILEPATH"));

		// The same picture comes back from the far side: it is downloaded into the contact's folder.
		String url = CallTest.stack().replaceAll("(?s).*body(http:[^\n]*)--body--\n.*", "$1");
		receive(service.get(), "13900000004", 2, url);
		// Column 10 of the received row becomes 1 once the download has finished; column 8 then
		// holds a path in the contact's folder under the root directory.
		assertTrue(Waits.until(5, () -> column("s13900000004", 1, 10) == 1));
		try (Cursor rows = database.queryAllMessages("s13900000004")) {
			rows.moveToLast();
			assertTrue(rows.getString(8).startsWith(FileUtils.getRootDir() + "13900000004/"));
			assertEquals(new File(sendFile).length(), new File(rows.getString(8)).length());
		}
		assertEquals(2, shown());
		// Its thumbnail is scaled into the chat's picture size.
		NotifyMessage received = (NotifyMessage) list().getAdapter().getItem(2);
		row(1);
		assertTrue(Waits.until(5, () -> received.getIconCache() != null));
		Bitmap thumbnail = received.getIconCache().getBitmap();
		// The message prints the actual size if the thumbnail exceeds the compress dimensions.
		assertTrue(thumbnail.getWidth() + "x" + thumbnail.getHeight(),
				thumbnail.getWidth() <= app.getResources().getDimensionPixelSize(R.dimen.sms_image_compress_w)
						&& thumbnail.getHeight() <= app.getResources().getDimensionPixelSize(R.dimen.sms_image_compress_h));

		// A tap opens it full size in the image screen, which downloads it.
		row(1).findViewById(R.id.send_content).performClick();
		Intent full = shadowOf(chat).getNextStartedActivity();
		assertEquals(ViewImageActivity.class.getName(), full.getComponent().getClassName());
		Robolectric.buildActivity(ViewImageActivity.class, full).setup();
		// The image screen reports its downloaded file by broadcast, whose PATH has the same
		// length as the sent file.
		assertTrue(Waits.until(5, () -> lastBroadcast("broadcast.imageView") != null));
		assertEquals(new File(sendFile).length(), new File(lastBroadcast("broadcast.imageView").getStringExtra("PATH")).length());
	}

	/**
	 * The phone's gallery: a picked picture's uri is content://gallery plus the picture's path; a
	 * picture no longer on the phone has no row.
	 */
	public static class Gallery extends ContentProvider {
		@Override
		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// Answers one value per row, so it serves a query with a single projected column. A
			// missing file gives an empty cursor, which is how a deleted picture shows.
			MatrixCursor cursor = new MatrixCursor(columns);
			if (new File(uri.getPath()).exists())
				cursor.addRow(new Object[] { uri.getPath() });
			return cursor;
		}

		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public String getType(Uri uri) {
			// Every uri reports a PNG image.
			return "image/png";
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}

	@Test
	public void aPictureSentFromTheGalleryOpensFullSizeAndSaves() throws Exception {
		Robolectric.setupContentProvider(Gallery.class, "gallery");
		File picture = new File(app.getExternalFilesDir(null), "gallery.png");
		Files.copy(new File("src/main/res/drawable/guide_image.png").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
		open("s13900000007");
		bubble().getChildAt(0).performClick();
		idle();
		((GridView) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.gridView2)).performItemClick(null, 0, 0);
		Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(chat).receiveResult(pick, SmsChatActivity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery" + picture.getPath())));
		Intent preview = shadowOf(chat).getNextStartedActivity();
		String sendFile = preview.getStringExtra("SEND_FILE");
		Robolectric.buildActivity(ViewBrowseImage.class, preview).setup().get().findViewById(R.id.send1).performClick();
		idle();
		assertTrue(Waits.until(5, () -> CallTest.stack().contains("type2--type--")));

		// A tap on the sent row opens the picture that was sent; save copies it to the pictures.
		row(0).findViewById(R.id.receive_content).performClick();
		Intent full = shadowOf(chat).getNextStartedActivity();
		assertEquals(sendFile, full.getStringExtra("DOWNLOAD_FILEPATH"));
		Robolectric.buildActivity(ViewImageActivity.class, full).setup().get().findViewById(R.id.btn_save).performClick();
		// Saving writes a file with the sent file's name into the public pictures directory; the
		// bytes must match.
		File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), new File(sendFile).getName());
		assertArrayEquals(Files.readAllBytes(new File(sendFile).toPath()), Files.readAllBytes(saved.toPath()));
		assertEquals(app.getString(R.string.img_save_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aPictureWhoseDownloadFailsShowsItsRowAtOnce() throws Exception {
		// With no context the server answers 404 for every address.
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.start();
		try {
			open("s13900000010");
			receive(service.get(), "13900000010", 2, "http://localhost:" + server.getAddress().getPort() + "/gone.jpg");
			// The row is shown although the download fails.
			assertTrue(Waits.until(5, () -> shown() == 1));
		} finally {
			// Stopped in finally so the port is released even when the assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void failedDeliveryResendsAndMessagesAreDeletedOrCleared() throws Exception {
		open("s13900000005");
		// The empty message is refused with a toast and stores no row, so the count after "a" and
		// "b" is 2.
		send("");
		assertEquals(app.getString(R.string.smscontentisempty), ShadowToast.getTextOfLatestToast());
		send("a");
		send("b");
		assertEquals(2, database.countMessages("s13900000005"));
		// Waiting for "b"'s real delivery first means the late real state cannot override the
		// failure sent next.
		assertTrue(Waits.until(5, () -> column("s13900000005", 1, 5) == 0));

		// "b" was not delivered: a down arrow that resends it.
		app.sendBroadcast(new Intent("com.misato.broadcast.smsstates").putExtra("table_name", "13900000005")
				.putExtra("msg_id", 1).putExtra("send_sms_state", -1));
		idle();
		View failed = row(1).findViewById(R.id.message_count);
		assertTrue(failed.isClickable());
		failed.performClick();
		// The arrow's click resends: the body appears twice in the log.
		assertEquals(2, count(CallTest.stack(), "bodyb--body--"));
		assertTrue(Waits.until(5, () -> row(1).findViewById(R.id.message_count).getVisibility() == View.GONE));

		// An image whose upload fails is marked not sent.
		app.sendBroadcast(new Intent("broadcast.view_browse_image").putExtra("SEND_FILE", "/nowhere/x.jpg")
				.putExtra("SHOW_ICON_FILE", "/nowhere/i.jpg").putExtra("SHOW_IMAGE_FILE", "/nowhere/s.jpg"));
		idle();
		assertTrue(Waits.until(5, () -> column("s13900000005", 2, 5) == -1));
		assertEquals(2, column("s13900000005", 2, 10));
		assertTrue(row(2).findViewById(R.id.message_count).isClickable());

		// Long press on "a", delete.
		list().getOnItemLongClickListener().onItemLongClick(list(), row(0), 1, 1);
		chat.onContextItemSelected(new RoboMenuItem(2));
		assertEquals(2, database.countMessages("s13900000005"));
		assertEquals("b", text(row(0), R.id.receive_content));

		// The top-right menu clears the history.
		chat.findViewById(R.id.refreshButton).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_clean_allMessage).performClick();
		// Clearing the history only happens after the confirmation dialog's positive button.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, database.countMessages("s13900000005"));
		assertEquals(0, shown());
		// ... and calls the contact.
		chat.findViewById(R.id.refreshButton).performClick();
		shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tv_call_user).performClick();
		Intent call = shadowOf(chat).getNextStartedActivity();
		assertEquals("com.misato.calling", call.getAction());
		assertEquals("13900000005", call.getStringExtra("call_num"));
	}

	@Test
	public void bubbleOnTheLockSendsSecretMessagesThatSelfDestruct() throws Exception {
		// A secret message (type 1) is already in the chat when it opens.
		receive(service.get(), "13900000006", 1, "secret hello");
		open("s13900000006");
		SmsValueAddedView bubble = bubble();
		touch(bubble, MotionEvent.ACTION_DOWN, 5, 5);
		bubble.performLongClick();
		// Dropped at the bottom, on the input bar.
		int bottom = app.getResources().getDisplayMetrics().heightPixels - bubble.getHeight() / 2 - 1;
		touch(bubble, MotionEvent.ACTION_MOVE, 100, bottom);
		touch(bubble, MotionEvent.ACTION_UP, 100, bottom);
		EditText input = (EditText) chat.findViewById(R.id.editText1);
		assertEquals(app.getString(R.string.vip_type_box), input.getHint().toString());
		assertTrue(chat.findViewById(R.id.autodestroy).isSelected());

		send("psst");
		assertTrue(CallTest.stack().contains("type1--type--"));
		// The outgoing row shows the secret icon and is stored as type 1.
		assertEquals(View.VISIBLE, row(1).findViewById(R.id.top_icon_r).getVisibility());
		assertEquals(1, column("s13900000006", 1, 1));

		// Closing the chat destroys the secret message read in it.
		controller.pause().stop().destroy();
		try (Cursor rows = database.queryAllMessages("s13900000006")) {
			rows.moveToFirst();
			assertEquals("", rows.getString(3));
		}
		assertEquals("s13900000006", lastBroadcast("com.misato.broadcast.autokillmsg").getStringExtra("table_name"));
	}

	@Test
	public void alarmMessagesAreSentJoinedCancelledAndSecretOnesClear() throws Exception {
		// Seconds since the epoch, one hour ahead; the alarm itself is checked in milliseconds, at
		// * 1000.
		long at = System.currentTimeMillis() / 1000 + 3600;
		receive(service.get(), "13900000007", 7, "<date>" + at + "</date><title>x</title><prealert>0</prealert><content>secret</content>");
		open("s13900000007");
		// The bubble's third child opens the composer for a result; its "content" extra is sent as
		// type 6.
		bubble().getChildAt(2).performClick();
		Intent compose = shadowOf(chat).getNextStartedActivityForResult().intent;
		String content = "<date>" + at + "</date><title>today</title><prealert>0</prealert><content>call mum</content>";
		shadowOf(chat).receiveResult(compose, SmsChatActivity.RESULT_OK, new Intent().putExtra("content", content));
		assertTrue(CallTest.stack().contains("type6--type--"));
		assertEquals(6, column("s13900000007", 1, 1));

		// A received secret alarm, once seen, clears after its time-out.
		row(0).findViewById(R.id.send_calendarinfo).performClick();
		clickDialog(DialogInterface.BUTTON_NEGATIVE);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
		try (Cursor rows = database.queryAllMessages("s13900000007")) {
			rows.moveToFirst();
			assertEquals("", rows.getString(3));
			assertEquals(-1, rows.getInt(13));
		}

		row(1).findViewById(R.id.calendarinfo).performClick();
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("call mum", shadowOf(menu).getMessage().toString());
		// Accepting the own alarm schedules it at at * 1000 and stores clock id 1 and extra 1 for
		// that row.
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		AlarmManager alarms = app.getSystemService(AlarmManager.class);
		assertEquals(at * 1000, shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
		assertEquals(1, database.queryClockId("s13900000007", 1));
		assertEquals(1, database.getExtra("s13900000007", 1));

		// Deleting row 1 (position 2 with the header) cancels its alarm and resets the clock id to
		// -1.
		list().getOnItemLongClickListener().onItemLongClick(list(), row(1), 2, 2);
		chat.onContextItemSelected(new RoboMenuItem(2));
		assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
		assertEquals(-1, database.queryClockId("s13900000007", 1));
	}

	@Test
	public void aJoinedAlarmRemindsWithANotificationThatOpensItsChat() throws Exception {
		// One minute ahead, so firing it early still gives a time in the future.
		long at = System.currentTimeMillis() / 1000 + 60;
		receive(service.get(), "13900000013", 6, "<date>" + at + "</date><title>t</title><prealert>0</prealert><content>call mum</content>");
		open("s13900000013");
		row(0).findViewById(R.id.send_calendarinfo).performClick();
		clickDialog(DialogInterface.BUTTON_POSITIVE);
		// The chat is closed first, so the notification's intent opens a fresh one.
		close();

		// Its time comes: the host fires the alarm (its RTC times are not on the looper's clock).
		ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
		alarms.fireAlarm(alarms.peekNextScheduledAlarm());
		idle();
		Notification reminder = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		// The title is the alarm time formatted as yyyy-MM-dd HH:mm in the default time zone.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(at * 1000)),
				String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TITLE)));
		assertEquals("call mum", String.valueOf(reminder.extras.getCharSequence(Notification.EXTRA_TEXT)));
		// The saved pending intent is opened directly as the chat's start intent.
		open(shadowOf(reminder.contentIntent).getSavedIntent());
		assertEquals("13900000013", ((TextView) chat.findViewById(R.id.textView1)).getText().toString());
	}

	/** The rows of home's messages page, shown. */
	private static ListView chatRows(HomeActivity home) {
		home.findViewById(R.id.bar_msg).performClick();
		// One second of looper time lets the page load its rows.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return (ListView) home.findViewById(R.id.listswitch);
	}

	@Test
	public void theWhatsNewNoticeCountsUnreadUntilItsChatIsOpened() throws Exception {
		// Launching MainActivity adds the notice row to s40000000001, which is polled for with a
		// longer limit.
		Robolectric.buildActivity(MainActivity.class).setup();
		assertTrue(Waits.until(10, () -> database.countMessages("s40000000001") == 1));
		HomeActivity home = HomeTesting.startHome();
		TextView badge = (TextView) home.findViewById(R.id.main_tab_unread_tv1);
		assertEquals("1", badge.getText().toString());
		ListView chats = chatRows(home);
		assertEquals("1", text(chats.getAdapter().getView(0, null, chats), R.id.newcount));

		chats.performItemClick(chats.getAdapter().getView(0, null, chats), 0, 0);
		open(shadowOf(home).getNextStartedActivity());
		// Opening that chat hides both the tab badge and the row's count.
		assertEquals(View.GONE, badge.getVisibility());
		assertEquals(View.GONE, chats.getAdapter().getView(0, null, chats).findViewById(R.id.newcount).getVisibility());
	}

	@Test
	public void theMessagesPageShowsAnArrivingMessageAndItsUnreadCountAtOnce() throws Exception {
		// The page is already showing before the messages arrive, so its row must update live: the
		// last text and a count of 2.
		ListView chats = chatRows(HomeTesting.startHome());
		receive(service.get(), "13900000016", 0, "first");
		receive(service.get(), "13900000016", 0, "second");
		idle();
		View row = chats.getAdapter().getView(0, null, chats);
		assertEquals("second", text(row, R.id.tvcontent));
		assertEquals("2", text(row, R.id.newcount));
	}

	@Test
	public void forwardGoesOutFromTheGroupChatPickedWhoseMembersAndSelectionShow() throws Exception {
		open("s13900000008");
		send("pass it on");
		list().getOnItemLongClickListener().onItemLongClick(list(), row(0), 1, 1);
		// Menu item 4 forwards: the contact picker is started by its action.
		chat.onContextItemSelected(new RoboMenuItem(4));
		assertEquals("com.misato.SelectContactActivity", shadowOf(chat).getNextStartedActivity().getAction());

		// The picker opens the chat with its recipients, which sends the message once the service is bound.
		open(new Intent("com.misato.smschat").putExtra("table_name", "13900000011_13900000012").putExtra("contants_name", "Ann,Bob"));
		assertEquals(app.getString(R.string.titile_group_chat) + "(2 people)",
				((TextView) chat.findViewById(R.id.textView1)).getText().toString());
		// Each member gets its own MESSAGE, in the order listed in the table name.
		assertTrue(CallTest.stack(), CallTest.stack().matches("(?s).*MESSAGE <sip:\\+8613900000011@[^\n]*bodypass it on--body--\n"
				+ "MESSAGE <sip:\\+8613900000012@[^\n]*bodypass it on--body--\n.*"));
		assertEquals(1, shown());

		// The members: a tap opens that member's contact screen.
		chat.findViewById(R.id.reloadButton).performClick();
		ListView members = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.lv_popwindow_list);
		// Position 1 of the member list is the second member.
		View bob = members.getAdapter().getView(1, null, members);
		assertEquals("Bob", text(bob, R.id.invite_name));
		bob.performClick();
		Intent contact = shadowOf(chat).getNextStartedActivity();
		assertEquals("com.misato.invitecontact", contact.getAction());
		assertEquals("13900000012", contact.getStringExtra("cphone"));

		// Selection mode: a tapped message counts on the delete button.
		chat.findViewById(R.id.btn2).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.relativeLayout1).getVisibility());
		list().performItemClick(row(0), 1, 1);
		assertEquals(app.getString(R.string.delete2) + "(1)", ((TextView) chat.findViewById(R.id.selectDeleteButton)).getText().toString());
		chat.findViewById(R.id.cancel_delete).performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.relativeLayout1).getVisibility());
	}
}
