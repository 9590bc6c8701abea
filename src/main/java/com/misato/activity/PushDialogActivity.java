/*
 * Lists unread received messages from MessageDatabase as DownloadTask objects, one ViewPager page
 * each, with currentIndex for the shown page and an "n/total" label. reloadMessages builds the
 * list, refreshMessages prunes it and isNewMessage adds incoming ones in front; after a change
 * updateView rebuilds the pages. Replies go through the bound ISipService, and sendMessage refuses
 * while service is null. A broadcast receiver and a once-a-second timer task feed changes in, and
 * onDestroy releases timer, receiver and connection together.
 */
package com.misato.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.database.MessageDatabase;
import com.misato.emoji.EmojiManager;
import com.misato.guidepager.GuidePager;
import com.misato.model.DownloadTask;
import com.misato.model.NotifyMessage;
import com.misato.service.ISipService;
import com.misato.util.DateUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Pop-up of the unread received messages, newest first, one page each: reply, delete, or open the
 * chat. Opened on an incoming message (table_name, contants_name, isjyhwaiter) when the setting
 * "popmsg" is on; later messages arrive by broadcast. Closes when no unread message is left.
 */
public class PushDialogActivity extends BaseActivity {
	EditText messageInput;
	TextWatcher textWatcher = new EmojiTextWatcher(this);
	int lastLength;
	String lastText;
	View guideView;
	/**
	 * Decoded only when the guide is shown; otherwise stays null.
	 */
	Bitmap guideBitmap;
	/**
	 * Index of the shown page in messages, kept within 0..size-1 by reloadMessages and
	 * refreshMessages, and 0 when the list is empty.
	 */
	int currentIndex;
	/**
	 * Raw list of DownloadTask used as message holders: url is the number, title the shown name,
	 * size the row id, progress column 1, version a time string the page divides by 1000, filePath
	 * the text, finished the isjyhwaiter flag.
	 */
	List messages = new ArrayList();
	MessageDatabase database;
	ISipService service;
	MyViewPagerAdapter pagerAdapter;
	private ViewPager pager;
	private TextView positionText;
	private Timer timer;
	private PushServiceConnection connection;
	private SmsBroadcastReceiver receiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.push_dialog);
		database = new MessageDatabase(this);
		reloadMessages();
		// With nothing unread the screen closes at once; timer is still null, so onDestroy skips
		// releasing what was never registered.
		if (messages.size() <= 0) {
			finish();
			return;
		}
		// The message that opened the pop-up brings its contact's name.
		String number = getIntent().getStringExtra("table_name");
		if (number != null) {
			for (int i = 0; i < messages.size(); i++) {
				DownloadTask message = (DownloadTask) messages.get(i);
				// The extra may carry a leading "s" and "+86" that listed numbers lack, so both
				// are stripped before comparing: "s+86123" becomes "123".
				if (message.getUrl().equals(number.replace("s", "").replace("+86", ""))) {
					// Every listed message from that number takes the name, and isjyhwaiter is set
					// even when no name extra came (false when absent).
					if (getIntent().getStringExtra("contants_name") != null) {
						message.setTitle(getIntent().getStringExtra("contants_name"));
					}
					message.setFinished(getIntent().getBooleanExtra("isjyhwaiter", false));
				}
			}
		}

		findViewById(R.id.dialog_frame).setOnClickListener(new KeyboardHideClickListener(this));
		findViewById(R.id.ib_close).setOnClickListener(new FinishOnClickListener(this));
		findViewById(R.id.ib_delete).setOnClickListener(new DeleteConfirmDialogClickListener(this));
		findViewById(R.id.ib_send).setOnClickListener(new SendMessageClickListener(this));
		messageInput = (EditText) findViewById(R.id.et_input);
		messageInput.addTextChangedListener(textWatcher);
		positionText = (TextView) findViewById(R.id.pos_total);
		pager = (ViewPager) findViewById(R.id.msg_pager);
		pagerAdapter = new MyViewPagerAdapter(this);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(new PagePagerListener(this));
		// The pages now exist, so this shows the clamped currentIndex and fills the position
		// label.
		showCurrentPage();

		guideView = findViewById(R.id.mb);
		// Without a guide, guideView is left null rather than pointing at the hidden view.
		if (GuidePager.shouldShowGuide(this)) {
			guideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.mb_popmsg);
			((ImageView) guideView).setImageBitmap(guideBitmap);
			guideView.setVisibility(View.VISIBLE);
			guideView.setOnTouchListener(new GuideDismissTouchListener(this));
		} else {
			guideView = null;
		}

		connection = new PushServiceConnection(this);
		// setPackage keeps the implicit service intent from resolving outside this app.
		bindService(new Intent("com.misato.service.SipService").setPackage(getPackageName()), connection, BIND_AUTO_CREATE);
		receiver = new SmsBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter("com.misato.broadcast.newsms");
		filter.addAction("com.misato.broadcast.smsstates");
		registerReceiver(receiver, filter);
		timer = new Timer(true);
		// A daemon timer does not keep the process alive; UnreadCheckTask first runs after one
		// second, then every second, on the timer's own thread.
		timer.schedule(new UnreadCheckTask(this), 1000L, 1000L);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// timer is assigned last in onCreate, so a non-null timer means the receiver and the
		// connection were registered too.
		if (timer != null) {
			timer.cancel();
			unregisterReceiver(receiver);
			unbindService(connection);
		}
	}

	/**
	 * Shows the page of currentIndex and where it stands.
	 */
	void showCurrentPage() {
		pager.setCurrentItem(currentIndex);
		refreshUnreadView();
	}

	/**
	 * After the list changed.
	 */
	void updateView() {
		pagerAdapter.notifyDataSetChanged();
		showCurrentPage();
	}

	void refreshUnreadView() {
		positionText.setText((currentIndex + 1) + "/" + messages.size());
	}

	/**
	 * Drops the messages deleted or read (in the chat) since they were listed.
	 */
	void refreshMessages() {
		// Walks backwards so that removing an entry never shifts entries still to be checked.
		for (int i = messages.size() - 1; i >= 0; i--) {
			DownloadTask message = (DownloadTask) messages.get(i);
			Cursor cursor = database.queryMessage(message.getUrl(), message.getSize());
			// A message stays only when its row is still found and column 4 is still 1.
			if (!cursor.moveToLast() || cursor.getInt(4) != 1) {
				messages.remove(i);
				// Removing the shown page or one before it moves the index back one: showing 2 and
				// removing 1 gives 1, while index 0 stays 0.
				if (currentIndex > 0 && currentIndex >= i) {
					currentIndex--;
				}
			}
			cursor.close();
		}
	}

	/**
	 * Lists the unread received messages again: chats most recent first, in each the newest first.
	 * Names already known are kept.
	 */
	void reloadMessages() {
		// The old list is kept only to carry known names and isjyhwaiter flags over.
		List known = messages;
		messages = new ArrayList();
		Cursor chats = database.queryIndex();
		while (chats.moveToNext()) {
			String table = chats.getString(0);
			Cursor cursor = database.queryAllMessages(table);
			// Walks the cursor from its last row back to its first.
			for (boolean row = cursor.moveToLast(); row; row = cursor.moveToPrevious()) {
				// Only rows with both column 4 and column 6 equal to 1 are listed.
				if (cursor.getInt(4) != 1 || cursor.getInt(6) != 1) {
					continue;
				}
				DownloadTask message = new DownloadTask();
				// Table names carry one leading character before the number, which is dropped
				// here.
				message.setUrl(table.substring(1));
				message.setTitle(message.getUrl());
				// If several old entries match the number, the last one wins.
				for (int i = 0; i < known.size(); i++) {
					DownloadTask old = (DownloadTask) known.get(i);
					if (old.getUrl().equals(message.getUrl())) {
						message.setTitle(old.getTitle());
						message.setFinished(old.getFinished());
					}
				}
				message.setSize(cursor.getInt(0));
				message.setProgress(cursor.getInt(1));
				message.setVersion(cursor.getString(2));
				message.setFilePath(cursor.getString(3));
				messages.add(message);
			}
			cursor.close();
		}
		chats.close();
		// Clamps the index: 5 with 3 messages becomes 2, and an empty list gives 0.
		if (currentIndex >= messages.size()) {
			currentIndex = Math.max(0, messages.size() - 1);
		}
		// positionText is still null during onCreate's first call, which comes before the views
		// are looked up.
		if (positionText != null) {
			refreshUnreadView();
		}
	}

	/**
	 * Adds the message in front unless it is listed already (same number and id).
	 */
	boolean isNewMessage(DownloadTask bean) {
		for (int i = 0; i < messages.size(); i++) {
			DownloadTask message = (DownloadTask) messages.get(i);
			if (message.getUrl().equals(bean.getUrl()) && message.getSize() == bean.getSize()) {
				return false;
			}
		}
		// Inserting at 0 moves every listed message up one place without changing currentIndex, so
		// the same index then shows the previous page's message.
		messages.add(0, bean);
		return true;
	}

	/**
	 * Stores and sends a reply as the chat does (SmsChatActivity.sendMessage, sendType 2: stored
	 * and sent). Without the SIP service nothing is stored or sent.
	 */
	void sendMessage(String message, String phone, int smsType, String originalInfo, String sourceUrl, int sendType,
			boolean isResend) {
		// Frames the text with type, send time and timer markers; the time is the first 10 digits
		// of the current milliseconds, which are seconds while milliseconds have 13 digits.
		String fullMessage = "type" + smsType + "--type--sendtime" + String.valueOf(System.currentTimeMillis()).substring(0, 10)
				+ "--sendtime--timer10--timer--body" + message + "--body--";
		if (service == null) {
			Toast.makeText(getApplicationContext(), getString(R.string.contact_check_network), Toast.LENGTH_SHORT).show();
			return;
		}
		NotifyMessage reply = new NotifyMessage();
		reply.setText(message);
		reply.setPriority(smsType);
		reply.setPayload(String.valueOf(System.currentTimeMillis()));
		reply.setType(0);
		reply.setDisplayCount(1);
		// The new id is one above the chat's last id, and the same value goes to the service with
		// the frame.
		reply.setStatus(database.getLastId(phone) + 1);
		reply.setContent(phone);
		// Stored before sending, so the row stays even when the remote call throws; the
		// RemoteException is only printed.
		database.insertMessage(phone, reply);
		try {
			service.sendMessage(fullMessage, phone, 0L, reply.getStatus());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * One page per message: name, text (with emoji) and time; a tap opens the chat.
	 */
	static final class MyViewPagerAdapter extends PagerAdapter {
		final PushDialogActivity activity;

		MyViewPagerAdapter(PushDialogActivity activity) {
			this.activity = activity;
		}

		@Override
		public int getCount() {
			return activity.messages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Each page is its own key, because instantiateItem returns the view itself.
			return view == object;
		}

		/**
		 * Pages are rebuilt whenever the list changes.
		 */
		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			// Every page is built fresh from the current list, which fits getItemPosition
			// discarding all pages on each change.
			DownloadTask bean = (DownloadTask) activity.messages.get(position);
			View page = LayoutInflater.from(activity).inflate(R.layout.push_dialog_item, null);
			((TextView) page.findViewById(R.id.push_tv_name)).setText(bean.getTitle());
			// Emoji are sized to the content text size so they match the text around them.
			int size = activity.getResources().getDimensionPixelSize(R.dimen.sms_pop_content_txtsize);
			((TextView) page.findViewById(R.id.push_tv_content)).setText(
					EmojiManager.getInstance().toSpannableSized(activity, bean.getFilePath(), size, size));
			((TextView) page.findViewById(R.id.push_tv_time)).setText(
					DateUtil.formatTime(Long.parseLong(bean.getVersion()) / 1000));
			page.setOnClickListener(new OpenChatClickListener(this, bean));
			((ViewPager) container).addView(page);
			return page;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((View) object);
		}
	}
}
