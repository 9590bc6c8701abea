/*
 * onCreate builds the pager and tabs, registers two broadcast receivers, posts start-up work to
 * mainHandler and starts the background checks. onResume refreshes the unread count and the update
 * badge. Handlers, receivers and listeners, each a separate class that gets this activity, call
 * back into its methods and fields such as callState, callScreenShown and the download views.
 * Static helpers let other screens place calls, read the vibration setting and report key presses.
 * onDestroy unregisters the receivers, drops pending handler work and dismisses any open dialog.
 */
package com.misato.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.activity.views.DialpadIntegratedView;
import com.misato.database.MessageDatabase;
import com.misato.fragment.ContactsFragment;
import com.misato.fragment.DialpadFragment;
import com.misato.fragment.MoreFragment;
import com.misato.fragment.NearstateFragment;
import com.misato.fragment.SmsListFragment;
import com.misato.model.TextBlock;
import com.misato.service.SipCallSession;
import com.misato.util.ApkDownloader;
import com.misato.util.NetworkUtil;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * 主界面: five pages in a pager (recent calls, dialpad, contacts, messages, more) under a footer of
 * tabs, the calling bar, the unread and new-version badges, the update check and push registration.
 */
public class HomeActivity extends BaseActivity {
	/**
	 * Footer buttons in pager order, filled by HomePageChangeListener.
	 */
	static ArrayList<ImageButton> tabButtons;
	/**
	 * Same order as the pages added in onCreate; the index given to each TabClickListener is also
	 * its page index.
	 */
	Integer[] tabIds = { R.id.bar_near, R.id.bar_dialpad, R.id.bar_contacts, R.id.bar_msg, R.id.bar_more };
	View selectedTab;
	/**
	 * Nothing in this class sets it back to 0.
	 */
	int backPressCount = 0;
	ViewPager vPager;

	/**
	 * The running call, from CallStateReceiver: its state and whether the call screen is in front.
	 */
	SipCallSession sipCallSession;
	int callState;
	boolean callScreenShown;
	CallStateHandler callStateListener = new CallStateHandler(this);
	private View callingBar;
	private TextView callStateText;

	/**
	 * Update check and download
	 */
	Handler mainHandler = new UpdateCheckHandler(this);
	Handler downloadHandler = new DownloadProgressHandler(this);
	/**
	 * Asked in onCreate for a daily run: 86400000 ms is 24 hours.
	 */
	DayTimerHandler dailyScheduler = new DayTimerHandler(this);
	ApkDownloader downloader;
	AlertDialog alertDialog;
	Dialog progressDialog;
	ProgressBar progressBar;
	TextView progressText;

	/**
	 * Starts the contact sync service (StartContactsServiceTask).
	 */
	Intent contactsServiceIntent;

	private HomeActionReceiver actionReceiver;
	private CallStateReceiver callStateReceiver;
	private TextView unreadText;
	private View newVersionBadge;
	private SmsListFragment smsListFragment;

	/**
	 * Key feedback: the setting/vibrator switch, read at start and when it changes.
	 */
	static boolean vibrateOnKeys;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);
		callingBar = findViewById(R.id.calling_bar);
		callStateText = (TextView) findViewById(R.id.call_state);
		unreadText = (TextView) findViewById(R.id.main_tab_unread_tv1);
		newVersionBadge = findViewById(R.id.main_tab_newversion);
		callingBar.setOnClickListener(new CallingClickListener(this));

		// Pages in footer order: near, dialpad, contacts, msg, more
		TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), this);
		adapter.addTab(NearstateFragment.class, null);
		adapter.addTab(DialpadFragment.class, null);
		adapter.addTab(ContactsFragment.class, null);
		adapter.addTab(SmsListFragment.class, null);
		adapter.addTab(MoreFragment.class, null);
		vPager = (ViewPager) findViewById(R.id.vPager);
		vPager.setAdapter(adapter);
		HomePageChangeListener pageListener = new HomePageChangeListener(this);
		vPager.setOnPageChangeListener(pageListener);
		try {
			// Swaps the pager's private scroller, through reflection, for a FixedDurationScroller.
			// If the field is missing or cannot be set, the error is printed and the default
			// scroller stays.
			Field scroller = ViewPager.class.getDeclaredField("mScroller");
			scroller.setAccessible(true);
			scroller.set(vPager, new FixedDurationScroller(this, this, new DecelerateInterpolator()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < tabIds.length; i++) {
			findViewById(tabIds[i]).setOnClickListener(new TabClickListener(this, i));
		}
		tabButtons = null; // static: a new screen finds its own buttons
		// A placeholder that is never shown, so selectedTab is not null when the first page is
		// selected just below.
		selectedTab = new View(this);
		// Called directly because setting the adapter does not report page 0 as selected; this
		// marks the first tab.
		pageListener.onPageSelected(0);

		actionReceiver = new HomeActionReceiver(this);
		IntentFilter actions = new IntentFilter("com.misato.broadcast.newsms");
		actions.addAction("com.misato.broadcast.unreadsmschanged");
		actions.addAction("com.misato.broadcast.clearhistory");
		actions.addAction("com.misato.dialpadlastlineshow");
		actions.addAction("com.misato.version.new");
		actions.addAction("com.misato.contact.searchResource");
		actions.addAction("com.misato.broadcast.foreground");
		actions.addAction("com.misato.account.LoginElsewhere");
		actions.addAction("com.misato.account.infoException");
		// Network changes arrive at the same receiver as the app's own actions.
		actions.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(actionReceiver, actions);
		callStateReceiver = new CallStateReceiver(this);
		IntentFilter callActions = new IntentFilter("com.misato.service.CALL_CHANGED");
		callActions.addAction("com.misato.broadcast.callingActivityIn");
		callActions.addAction("com.misato.broadcast.callingActivityOut");
		callActions.addAction("com.misato.broadcast.bindUserid");
		registerReceiver(callStateReceiver, callActions);

		// Starts the call-state handler with message 0; onDestroy removes any copies of it still
		// queued.
		callStateListener.sendEmptyMessage(0);
		// Posted rather than run, so these runnables run on the UI thread after onCreate returns,
		// in the order posted; the push status check follows 10 seconds later.
		mainHandler.post(new HandlerPostRunnable(this));
		mainHandler.post(new StartContactsServiceTask(this));
		mainHandler.post(new PushRegisterRunnable(this));
		mainHandler.postDelayed(new PushStatusRunnable(this), 10000);
		checkDeviceState();
		loadVibratorSetting(this);
		new LoadContactsTask(this, getApplicationContext()).execute();
		new VersionUpdateThread(this).start();
		dailyScheduler.scheduleDaily(86400000);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The unread count and the version badge are read again each time the screen comes back to
		// the front.
		refreshLastLine();
		updateNewVersionBadge();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the two registerReceiver calls in onCreate; a receiver must be unregistered
		// exactly once.
		unregisterReceiver(actionReceiver);
		unregisterReceiver(callStateReceiver);
		callStateListener.removeMessages(0);
		dailyScheduler.removeMessages(0);
		// Drops everything still queued on mainHandler, including the delayed push status
		// runnable, so none of it runs after the screen is gone.
		mainHandler.removeCallbacksAndMessages(null);
		if (alertDialog != null) {
			alertDialog.dismiss();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (fragment instanceof SmsListFragment) {
			// Kept so refreshLastLine can reload the messages page.
			smsListFragment = (SmsListFragment) fragment;
		}
	}

	/**
	 * Back once shows a tip; back again (on the same page) leaves.
	 */
	@Override
	public void onBackPressed() {
		// The first press takes backPressCount to 1 and only shows the tip; at 2 the activity
		// finishes.
		if (++backPressCount < 2) {
			Toast.makeText(this, R.string.back_app, Toast.LENGTH_SHORT).show();
		} else {
			finish();
		}
	}

	/**
	 * The unread count of the messages tab, from the last row of the unread counter, and the rows
	 * of the messages page while it has its view.
	 */
	final void refreshLastLine() {
		MessageDatabase database = new MessageDatabase(this);
		Cursor cursor = database.queryUnread();
		try {
			// The count is column 1 of the last row of the unread query.
			cursor.moveToLast();
			int number = cursor.getInt(1);
			unreadText.setText("" + number);
			// The badge hides at zero; a count of 3 shows "3".
			unreadText.setVisibility(number > 0 ? View.VISIBLE : View.GONE);
		} finally {
			// The cursor and the database are closed even if reading fails.
			cursor.close();
			database.close();
		}
		// Skipped while the messages page has no view, for example before the pager has created
		// it.
		if (smsListFragment != null && smsListFragment.getView() != null) {
			smsListFragment.loadChats();
		}
	}

	final void updateNewVersionBadge() {
		// False while the "update" preferences hold no "hasnewversion" value.
		boolean hasNewVersion = NetworkUtil.getPreferences(this, "update").getBoolean("hasnewversion", false);
		newVersionBadge.setVisibility(hasNewVersion ? View.VISIBLE : View.GONE);
	}

	/**
	 * The calling bar shows while a call runs (states 1 to 5) and the call screen is not in front.
	 */
	final void updateCallingBar() {
		callingBar.setVisibility(callState > 0 && callState < 6 && !callScreenShown ? View.VISIBLE : View.GONE);
		// State 5 reads "calling" and states 1 to 4 "connecting"; state 6 or a call screen in
		// front hides the bar.
		callStateText.setText(callState == 5 ? R.string.calling : R.string.connecting);
	}

	final void checkDeviceState() {
		// The check runs on a separate, named thread.
		new DeviceStateThread(this, "DeviceStateThread").start();
	}

	/**
	 * Without a network, tells the user so; true then.
	 */
	final boolean isNetworkUnavailable() {
		if (NetworkUtil.isNetworkAvailable(this)) {
			return false;
		}
		// The dialog's only button goes to HomeDialogClickListener.
		new AlertDialog.Builder(this).setTitle(R.string.main_tip_title).setMessage(R.string.tips_networknotavailable)
				.setPositiveButton(R.string.ok, new HomeDialogClickListener(this)).show();
		return true;
	}

	/**
	 * The network tip's button stops the tips until the screen is shown again.
	 */
	final void setNetworkWatch(boolean enabled) {
		// Writes the flag shared through BaseActivity, which the next onResume of any screen sets
		// back to true.
		networkWatchEnabled = enabled;
	}

	public static void loadVibratorSetting(Context context) {
		vibrateOnKeys = NetworkUtil.getPreferences(context, "setting").getBoolean("vibrator", false);
	}

	/**
	 * A key pressed (action 1, the only one): a short vibration when the setting asks for it.
	 */
	public static void reportUserAction(int action, Activity activity) {
		// action is not read; the 30 ms vibration depends only on vibrateOnKeys.
		if (vibrateOnKeys) {
			((Vibrator) activity.getSystemService(VIBRATOR_SERVICE)).vibrate(30L);
		}
	}

	/**
	 * A free call: the call screen (com.misato.calling), which has the SIP service call the number;
	 * video asks the stack for a video stream too (opt_call_video). The call screen needs no
	 * contact id.
	 */
	public static void placeCall(Context context, int contactId, String name, String number, boolean video) {
		Intent intent = new Intent("com.misato.calling");
		intent.putExtra("call_num", number);
		intent.putExtra("call_name", name);
		// The call screen passes its intent's extras, this flag among them, to the SIP service's
		// startCall.
		intent.putExtra("opt_call_video", video);
		context.startActivity(intent);
	}

	/**
	 * The dialpad page's pad slides away, as its close key does.
	 */
	public void closeDialpad() {
		DialpadIntegratedView dialpad = (DialpadIntegratedView) findViewById(R.id.dialpad_top);
		dialpad.setVisibility(View.INVISIBLE);
		dialpad.hideDialpad();
	}

	/**
	 * The contact screen of a number, where one that is not a user's is invited.
	 */
	public void invite(String number) {
		Intent intent = new Intent("com.misato.invitecontact");
		intent.putExtra("cphone", number);
		startActivity(intent);
	}

	/**
	 * The free-message chat with a number; the chat reads no type.
	 */
	public void sendMessage(String number, String name, int type) {
		Intent intent = new Intent("com.misato.smschat");
		// The table name is "s" followed by the number, so number 123 gives "s123".
		intent.putExtra("table_name", "s" + number);
		intent.putExtra("contants_name", name);
		startActivity(intent);
	}

	static void checkVersion(HomeActivity activity) {
		// The same update check that onCreate starts, run again on demand.
		new VersionUpdateThread(activity).start();
	}

	static void registerPush(HomeActivity activity) {
		// Posted to mainHandler, as in onCreate, so it runs on the UI thread.
		activity.mainHandler.post(new PushRegisterRunnable(activity));
	}

	/**
	 * Works like AboutActivity.showUpdate: flag 0 adds a later button, and any other flag leaves
	 * only the update button. The dialog is kept in alertDialog so onDestroy can dismiss it.
	 */
	final void showUpdateDialog(TextBlock versionBean, int flag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this)
				.setTitle(getString(R.string.update_title) + versionBean.getFooter())
				.setMessage(versionBean.getText())
				.setCancelable(false);
		if (flag == 0) { // 新版本升级提醒
			builder.setPositiveButton(R.string.update_positive, new UpdateConfirmClickListener(this, versionBean))
					.setNegativeButton(R.string.update_negative, new DismissDialogClickListener(this));
		} else { // 强制升级
			builder.setPositiveButton(R.string.update_positive, new UpdateDownloadClickListener(this, versionBean));
		}
		alertDialog = builder.show();
	}

	final void showProgressDialog(String path) {
		// progressBar and progressText are set before ContentLoadThread starts, so the views exist
		// when progress arrives.
		LinearLayout progressView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.download_progress, null);
		progressBar = (ProgressBar) progressView.findViewById(R.id.progress_updategame);
		progressText = (TextView) progressView.findViewById(R.id.text_updategame);
		progressDialog = MainActivity.showDownloadDialog(this, progressView, new ExitDialogClickListener(this));
		new ContentLoadThread(this, path).start();
	}
}
