/*
 * Runs the launch screen. On a normal start it shows a splash image and runs a startup check on a
 * background thread; that check leads to either the home screen or further work on the UI thread.
 * When started with the "from" extra set to from_MoreFragment, it instead shows a paged set of
 * what's-new images with dot markers. Update handling is split across a confirm dialog, a progress
 * dialog that starts a download thread and VersionService, and static helpers that install the
 * downloaded package, record the installed version and store an update notice. The static
 * downloadProgress is the shared progress value, and it is reset to 0 whenever a download dialog
 * opens.
 */
package com.misato.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.database.MessageDatabase;
import com.misato.emoji.ViewPagerAdapter;
import com.misato.guidepager.DotMarks;
import com.misato.model.NotifyMessage;
import com.misato.model.TextBlock;
import com.misato.service.VersionService;
import com.misato.util.ApkDownloader;
import com.misato.util.BitmapLoader;
import com.misato.util.NetworkUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import privateInterface.LoadInterface;

public class MainActivity extends BaseActivity {
	public static int pageIndex = 0;
	/**
	 * Download progress in percent, shared with the home and about screens and the version service.
	 */
	public static int downloadProgress = 0;
	/**
	 * What's New相关的变量
	 */
	private Context context = this;
	DotMarks dotMarks;
	public ViewPager pager = null;
	private ViewPagerAdapter adapter = null;
	/**
	 * Decoded what's-new page images, kept so onDestroy can recycle them; null until the first
	 * page is loaded.
	 */
	private List bitmaps ;
	private Bitmap splashImage = null;

	/**
	 * Value of the "from" intent extra; onCreate uses it to choose between the what's-new pager
	 * and the splash screen.
	 */
	String fromSource = "";

	/**
	 * 进度框相关的变量
	 */
	Dialog progressDialog = null;
	ProgressBar progressBar;
	TextView progressText;
	
	Timer timer;

	/**
	 * 各种各样的消息回调处理
	 */
	Handler updateHandler = new MainMessageHandler(this);
	Runnable checkRunnable = new StartupCheckRunnable(this);
	DelayedUpdateHandler updateChecker = new DelayedUpdateHandler(
			MainActivity.this);
	
	
	ApkDownloader downloader = null;

	Handler downloadHandler = new DownloadProgressHandler2(this);

	/**
	 * Clears the field after cancelling, so repeated calls do nothing more.
	 */
	final void cancelTimer() {
		if (null != timer) {
			timer.cancel();
			timer = null;
		}
	}

	/**
	 * 版本未变且已有账号时进入主页，否则在UI线程继续处理
	 */
	static void checkVersionAndProceed(MainActivity activity) {
		activity.cancelTimer();
		// '##@@##' is the sentinel for a value that was never stored, so a first launch counts as
		// a changed version. Home opens only when the stored version name equals the installed one
		// and all three account values exist.
		String savedVersion = NetworkUtil.getPreferences(activity, "update")
				.getString("versioncode", "##@@##");
		boolean versionChanged;
		if (!"##@@##".equals(savedVersion)) {
			versionChanged = !savedVersion.equals(NetworkUtil.getInstance()
					.getPackageVersionName(activity, activity.getPackageName()));
		} else {
			versionChanged = true;
		}
		if (!versionChanged && activity.hasAccount()) {
			activity.startHome();
		} else {
			activity.runOnUiThread(new ResumeRunnable(activity));
		}
	}

	/**
	 * Opens the home screen through an implicit intent action and finishes this activity, so Back
	 * does not return to the launch screen.
	 */
	final void startHome() {
		Intent intent = new Intent("com.misato.home");
		startActivity(intent);
		finish();
	}

	/**
	 * True only when username, password and imei are all stored; if any one is missing it reads as
	 * the sentinel and the result is false.
	 */
	final boolean hasAccount(){
	    boolean flag = false;

	    SharedPreferences preferences = NetworkUtil.getPreferences(this, "account");
	    String username = preferences.getString("username", "##@@##");
	    String password = preferences.getString("password", "##@@##");
	    String imei = preferences.getString("imei", "##@@##");
	    String users = "users----" + username;
	    String passws = "passws----" + password;
	    String imeis = "imeis----" + imei;

	    flag = !"##@@##".equals(username) && !"##@@##".equals(password)
	            && !"##@@##".equals(imei);
	    return flag;
	}

	/**
	 * Returns false when no server address resolves or any step throws. Otherwise it opens the
	 * socket on port 1888, waits 500 ms, clears LoadInterface.verBean and sends an updateVersion
	 * request with the stored username.
	 */
	final boolean connectToServer(){
		boolean flag = false;
		try {
			LoadInterface.getInstance().setJNIEnv();
			String serverAddress = NetworkUtil.getInstance().resolveServerAddress();
			if (serverAddress == null) {
				flag = false;
			} else {
				LoadInterface.getInstance()
						.socketInit( NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0,
								0);

				Thread.sleep(500);
				LoadInterface.verBean = null;

				SharedPreferences preferences = NetworkUtil.getPreferences(this,
						"account");
				String username = preferences.getString("username",
						"##@@##");
				if (username == "##@@##") {
					username = null;
				}
				LoadInterface.getInstance().updateVersion(
						"2",
						NetworkUtil.getInstance().getPackageVersionName(this,
								"com.misato"), username);
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}
		return flag;
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	final void setupWhatIsNew() {

		// The "sim" preferences are wiped every time the what's-new pages are shown.
		SharedPreferences preferences = NetworkUtil.getPreferences(
				getApplicationContext(), "sim");
		preferences.edit().clear().commit();

		LayoutInflater inflater = LayoutInflater.from(context);
		/**
		 * 加载whatisnew样板
		 */
		View view = inflater.inflate(R.layout.whatisnew_template, null);
		setContentView(view);

		/**
		 * 初始化滑屏
		 */
		List pageViews = new ArrayList(); // 存储GuidePager的list
		// 循环添加guide pages
		View page = null;
		int id = -1;
		int i = 1;
		// Loads drawables whatisnew1, whatisnew2 and so on until getIdentifier returns 0. The
		// post-increment leaves i two past the page count: three pages end with i = 5, so
		// initDots(i - 2) gets 3. The i > 0 test stops the loop if i overflows.
		while (i > 0 && (id = getResources().getIdentifier("whatisnew" + (i++),
				"drawable", getPackageName())) > 0) {
		    Bitmap  bitmap = NetworkUtil.decodeRawBitmap(id, this);
			page = inflater.inflate(R.layout.whatisnew_one, null);
			((ImageView) page.findViewById(R.id.guidepage))
					.setImageBitmap(bitmap);

			if (bitmaps == null) {
				bitmaps = new ArrayList();
			}

			bitmaps.add(bitmap);
			pageViews.add(page);
		}

		// Only the last page gets the click listener; with no pages, page stays null and no
		// listener is set.
		if (page != null) {
			page.setOnClickListener(new ExitClickListener(this));
		}
		
		pager = (ViewPager) view.findViewById(R.id.guidePages);
		adapter = new ViewPagerAdapter(pageViews);
		pager.setAdapter(adapter);

		dotMarks = (DotMarks) view.findViewById(R.id.dotMarks);
		dotMarks.initDots(this, i - 2);
		pager.setOnPageChangeListener(new MainPageChangeListener(this));
		setContentView(view);
	}

	/**
	 * Hands Misato.apk from the root of external storage to the package installer by its
	 * package-archive MIME type, in a new task.
	 */
	static void installApk(Activity activity) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "Misato.apk")),
				"application/vnd.android.package-archive");
		activity.startActivity(intent);
	}

	/**
	 * 将升级通知作为一条消息存入数据库（已存在时跳过）
	 */
	static void saveUpdateMessage(MainActivity activity) {
		Cursor cursor = null;
		NotifyMessage item = NotifyMessage.create(String.valueOf(System.currentTimeMillis()));
		item.setType(0);
		item.setText(activity.getString(R.string.update_message_content));
		try {
			MessageDatabase database = new MessageDatabase(activity.getApplicationContext());
			database.createTable("s40000000001");
			// Returns without writing if a message with the same text is already stored, so
			// repeated calls add at most one notice.
			if (database.containsMessage("40000000001", activity.getString(R.string.update_message_content))) {
				return;
			}

			// 新消息的编号接在最后一条之后
			Cursor messages = null;
			try {
				messages = database.queryAllMessages("s40000000001");
				// The new item's status is the first column of the last stored row plus one; a
				// last row holding 4 gives 5. An empty table leaves the status as create set it.
				if (messages.getCount() > 0) {
					messages.moveToLast();
					item.setStatus(messages.getInt(0) + 1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (messages != null) {
					messages.close();
				}
			}

			try {
				cursor = database.queryUnread();
				// Adds a row whose second column is the last unread value plus one. If the cursor
				// is empty, getInt throws, the catch skips that insert, and the message is still
				// written below.
				cursor.moveToLast();
				database.insertUnread(cursor.getInt(1) + 1);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}

			database.insertMessage("s40000000001", item);
		} catch (Exception e) {
			// Any failure in the outer block is caught and dropped, so callers get no error
			// signal.
			activity.getClass().getName();
		}
	}

	/**
	 * Records the installed version name so that the next checkVersionAndProceed sees an unchanged
	 * version.
	 */
	static void saveVersionCode(MainActivity activity) {
		SharedPreferences.Editor editor = NetworkUtil.getPreferences(activity, "update").edit();
		editor.putString("versioncode", NetworkUtil.getInstance()
				.getPackageVersionName(activity, activity.getPackageName()));
		editor.commit();
	}

	/**
	 * Posts a message with what = 2 to updateHandler, using a Message taken from the pool by
	 * obtainMessage.
	 */
	static void sendUpdateMessage(MainActivity activity) {
		Message message = activity.updateHandler.obtainMessage();
		message.what = 2;
		activity.updateHandler.sendMessage(message);
	}

	/**
	 * Flag 0 shows a two-button upgrade prompt and returns. If building that prompt throws,
	 * control falls through to the single-button notice used for flag 1. Any other flag shows
	 * nothing.
	 */
	public final void showConfirmDialog(TextBlock tb, int flag) {
		switch (flag) {
		case 0: // 新版本升级提醒
			try {
				new AlertDialog.Builder(this)
						.setTitle(getString(R.string.update_title) + tb.getFooter())
						.setMessage(tb.getText())
						.setCancelable(false)
						.setPositiveButton(R.string.update_positive,
								new UpgradePromptListener(this, tb))
						.setNegativeButton(R.string.update_negative,
								new DismissAndCheckListener(this)).create().show();
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case 1: // 升级开始通知
			break;
		default:
			return;
		}
		new AlertDialog.Builder(this)
				.setTitle(getString(R.string.update_title) + tb.getFooter())
				.setMessage(tb.getText())
				.setCancelable(false)
				.setPositiveButton(R.string.update_positive,
						new UpgradeNoticeListener(this, tb)).create().show();
	}

	/**
	 * progressBar and progressText are kept in fields, which onDestroy clears.
	 * UpdateDownloadThread is started with the given path right after the dialog opens.
	 */
	public final void showProgressDialog(String path) {
		LinearLayout progressView = (LinearLayout) LayoutInflater.from(this)
				.inflate(R.layout.download_progress, null);
		progressBar = (ProgressBar) progressView
				.findViewById(R.id.progress_updategame);
		progressText = (TextView) progressView.findViewById(R.id.text_updategame);
		progressDialog = showDownloadDialog(this, progressView, new UpdateDismissListener(this));
		new UpdateDownloadThread(this, path).start();
	}

	/**
	 * The download dialog of the start, home and about screens; the notification (VersionService)
	 * follows downloadProgress from 0.
	 */
	static Dialog showDownloadDialog(Activity activity, View progressView,
			DialogInterface.OnClickListener cancelListener) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setView(progressView);
		// Not cancelable, so the negative button is the only way to close it from the dialog.
		builder.setCancelable(false);
		builder.setTitle(R.string.title_updategame);
		builder.setNegativeButton(R.string.createphotoalias_negative, cancelListener);
		Dialog dialog = builder.show();
		// Reset before VersionService starts, so the service begins from 0 rather than from a
		// previous download's value.
		downloadProgress = 0;
		activity.startService(new Intent(activity, VersionService.class));
		return dialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		// BitmapLoader.bitmap is set to the launcher icon before any screen is built.
		BitmapLoader.bitmap = NetworkUtil.decodeRawBitmap(R.drawable.ic_launcher,
				getApplicationContext());

		SharedPreferences preferences = NetworkUtil.getPreferences(this, "update");
		SharedPreferences.Editor editor = preferences.edit();
		// hasnewversion is reset to false on every launch.
		editor.putBoolean("hasnewversion", false);
		editor.commit();
		// requestWindowFeature must run before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent intent = this.getIntent();
		if (intent != null) {
			fromSource = intent.getStringExtra("from");
		}

		if ("from_MoreFragment".equals(fromSource)) {
			setupWhatIsNew();
		}else {
			setContentView(R.layout.new_layout);
			
			try {
				splashImage = NetworkUtil.decodeRawBitmap(R.drawable.sh, this);
				RelativeLayout textProgress = (RelativeLayout) findViewById(R.id.text_progress);
				ImageView splash = (ImageView) textProgress
						.findViewById(R.id.sh);
				splash.setImageBitmap(splashImage);
			} catch (Exception e) {
				e.printStackTrace();
			} catch (OutOfMemoryError err) {
				err.printStackTrace();
				System.gc();
			}
			// The startup check runs off the UI thread; the what's-new path starts no check at
			// all.
			new Thread(checkRunnable).start();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Recycles every page bitmap and empties the list.
		if (bitmaps != null) {
			while (bitmaps.size() > 0) {
				Bitmap bitmap = (Bitmap) bitmaps.get(0);
				bitmaps.remove(0);
				bitmap.recycle();
			}
		}
		if (splashImage != null) {
			splashImage.recycle();
			splashImage = null;
		}

		System.gc();

		dotMarks = null;
		pager = null;
		progressText = null;
		progressBar = null;
		if (null != progressDialog) {
			progressDialog.dismiss();
			progressDialog = null;
		}
		cancelTimer();
		// Drops pending messages with what = 1 so updateHandler does not deliver them after
		// destruction.
		updateHandler.removeMessages(1);
	}

}
