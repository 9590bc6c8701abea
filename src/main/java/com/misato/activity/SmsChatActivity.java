/*
 * Shows one SMS chat thread, or a group thread, and sends messages into it. The thread is kept in
 * a per-contact table of MessageDatabase. onCreate wires the views, binds the SIP service,
 * registers for the chat broadcasts and calls initData, which parses the intent's numbers and
 * names, derives tableName and phoneNumber, and loads the newest ten rows through loadMessages
 * into `messages`, the list behind ChatAdapter. sendMessage stores each outgoing message, appends
 * it to that list and passes a marker-framed string to ISipService. Picked or captured images are
 * compressed and handed to browse activities, and resends go through sendSavedMessage. The index
 * set by a long click in selectedIndex is shared by the context menu, resend and forward paths,
 * and onDestroy cancels timers, unbinds and releases bitmaps in a set order.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.activity.SmsChat.ChatAdapter;
import com.misato.activity.SmsChat.BitmapLoader;
import com.misato.activity.SmsChat.SmsValueAddedView;
import com.misato.database.MessageDatabase;
import com.misato.emoji.FaceRelativeLayout;
import com.misato.guidepager.GuidePager;
import com.misato.model.AlmanacInfo;
import com.misato.model.NotifyMessage;
import com.misato.model.PagedResult;
import com.misato.service.ISipService;
import com.misato.upload.ImageUploader;
import com.misato.util.AlarmManagerHelper;
import com.misato.util.AppConfig;
import com.misato.util.ContactApplications;
import com.misato.util.ContactHelper;
import com.misato.util.DateUtil;
import com.misato.util.DisplayHost;
import com.misato.util.FileUtils;
import com.misato.util.ImageListener;
import com.misato.util.NetworkUtil;
import com.misato.widget.MessageMenu;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

/**
 * The long-click interface is implemented only to record which row was pressed before the context
 * menu opens.
 */
public class SmsChatActivity extends BaseActivity implements AdapterView.OnItemLongClickListener {
	/**
	 * Static, so one value is shared by every instance. takePhoto sets it before starting the
	 * camera, and onActivityResult reads it back to find the written file.
	 */
	private static String cameraFileName = "";
	/**
	 * Holds NotifyMessage objects in display order and backs ChatAdapter. loadMessages rebuilds it
	 * and sendMessage appends to it, so positions here are the indexes kept in selectedIndex.
	 */
	List messages;
	/**
	 * The name of this chat's table. It comes from the "table_name" extra, and initData turns a
	 * leading "+86" into "s" before use.
	 */
	String tableName;
	String contactName;
	MessageDatabase database;
	ISipService sipService;
	NotifyMessage pendingMessage;
	private RelativeLayout normalBar;
	private RelativeLayout selectTopBar;
	private RelativeLayout selectBottomBar;
	private ImageButton backButton;
	ImageButton plusButton;
	ImageButton contactsButton;
	ChatAdapter chatAdapter;
	private GridView attachmentGrid;
	SmsValueAddedView valueAddedView;
	FaceRelativeLayout faceLayout;
	boolean isSending;
	float touchStartX;
	float touchStartY;
	Button deleteButton;
	private ImageView encryptIcon;
	View inputPanel;
	AlertDialog attachmentDialog;
	ArrayList selectedIds;
	/**
	 * The cursor from the last queryAllMessages call; loadMessages closes it once the rows are
	 * copied into `messages`.
	 */
	Cursor cursor;
	Handler handler;
	RelativeLayout rootLayout;
	LinearLayout inputBarLayout;
	public PopupWindow menuPopup;
	public PopupWindow contactPopup;
	MyListView messageList = null;
	private Button sendButton = null;
	private TextView unreadText = null;
	EditText inputEdit = null;
	String defaultInfo = "\u8d77\u521d\u7684\u4fe1\u606f";
	final int defaultRequestCode = 1001;
	private DisplayMetrics displayMetrics = null;
	int screenWidth = 0;
	int screenHeight = 0;
	final int maxImageWidth = 1080;
	final int maxImageHeight = 1920;
	final int thumbnailSize = 400;
	final int maxWordCount = 21;
	LinearLayout guideLayout = null;
	Bitmap guideBitmap = null;
	String contactNumber = null;
	/**
	 * Selection-bar state: 2 while the select bars are shown (btn2), 0 after a delete or cancel,
	 * and 1 at start.
	 */
	int mode = 1;
	private NotifyMessage newMessage = null;
	int selectedCount = 0;
	/**
	 * Stays -1 until a row is long-pressed. The context menu, resend and forward paths all index
	 * `messages` with it, so they must not run before a long click has set it.
	 */
	private int selectedIndex = -1;
	private ImageView guideImage = null;
	boolean isScrolling = false;
	int pageSize = 10;
	int totalCount = 0;
	/**
	 * When it is -1, sendMessage with sendType 3 and no resend uses the table's last row id; any
	 * other value is used as that id directly.
	 */
	int resendIndex = -1;
	private NotifyMessage lastMessage = null;
	Bitmap background = null;
	boolean isFirstLoad = false;
	boolean isLoaded = false;
	private Bitmap cachedBitmap = null;
	private Bitmap cachedSmallBitmap = null;
	private boolean isJyhWaiter = false;
	private Button selectAllButton = null;
	private boolean isVip = false;
	View menuView = null;
	View contactView = null;
	ContactListAdapter2 contactAdapter = null;
	String pickedImagePath = null;
	public String phoneNumber = null;
	public String userName = null;
	/**
	 * The request codes for picking an image, taking a photo and creating an alarm;
	 * onActivityResult matches on them.
	 */
	private final int imagePickRequest = 6;
	private final int takePhotoRequest = 7;
	private final int alarmRequest = 100;
	boolean isLoading = true;
	String senderNumber = null;
	int insertedCount = -1;
	/**
	 * Filled from string resources in onCreate. buildAttachmentAdapter pairs it with
	 * attachmentIcons by index, so both arrays need the same length.
	 */
	private String[] attachmentLabels = new String[2];
	private Bitmap wallpaperBitmap = null;
	int[] attachmentIcons = {R.drawable.all_attach_album_normal_xhdpi,
			R.drawable.all_attach_camera_normal_xhdpi};
	List contactEntries = new ArrayList();
	/**
	 * Bound in onCreate and unbound in onDestroy; sipService is null until the connection delivers
	 * it.
	 */
	private ServiceConnection serviceConnection = new SmsChatServiceConnection(this);
	boolean isBound = false;
	final TextWatcher inputWatcher = new EmojiTextWatcher2(this);
	/**
	 * Owns the Timer that scheduleWallpaperTimer schedules on; onDestroy cancels that Timer and
	 * nulls it.
	 */
	private RefreshTimerHolder wallpaperTimerHolder = new RefreshTimerHolder(this);
	/**
	 * Registered in onCreate for the chat actions listed there, and unregistered in onDestroy.
	 */
	private BroadcastReceiver unreadReceiver = new SmsBroadcastReceiver2(this);
	ImageListener statusListener = new ChatImageLoadListener(this);
	/**
	 * The task most recently posted by scheduleTimeout. A later post replaces the reference, so
	 * onDestroy removes only the newest one.
	 */
	Runnable timeoutTask = null;
	private final int typeText = 1;
	private final int typeImage = 2;
	private final int typeVoice = 3;
	private final int typeVideo = 4;
	int frameTop = 0;
	int lastListHeight = 0;
	boolean isDragged = false;
	/**
	 * A daemon Timer that onResume creates on each resume to run PeriodicRefreshTask after 15
	 * seconds.
	 */
	private Timer autoKillTimer = null;

	/**
	 * The popup is inflated once and reused on later calls. Its three items each get their own
	 * PopupItemClickListener. The plus button is marked selected while the popup shows.
	 */
	static void showMenuPopup(SmsChatActivity activity) {
		if (activity.menuView == null) {
			activity.menuView = activity.getLayoutInflater().inflate(R.layout.sms_top_right_dialog, null);
			activity.menuPopup = new PopupWindow(activity.menuView, ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			activity.menuView.findViewById(R.id.tv_clean_allMessage).setOnClickListener(new PopupItemClickListener(activity));
			activity.menuView.findViewById(R.id.tv_idinfo).setOnClickListener(new PopupItemClickListener(activity));
			activity.menuView.findViewById(R.id.tv_call_user).setOnClickListener(new PopupItemClickListener(activity));
			// A background drawable is set so that, on older platform versions, touches outside
			// the window dismiss the popup.
			activity.menuPopup.setBackgroundDrawable(new BitmapDrawable());
			activity.menuPopup.setOutsideTouchable(true);
			activity.menuPopup.setFocusable(true);
			activity.menuPopup.setOnDismissListener(new TopPopupDismissListener(activity));
		}
		activity.menuPopup.update();
		activity.menuPopup.showAsDropDown(activity.plusButton);
		activity.plusButton.setSelected(true);
	}

	/**
	 * Lazily builds a list popup two fifths of the display wide (a 1080-pixel display gives 432
	 * pixels) and drops it below the contacts button. The adapter is created once together with
	 * the view.
	 */
	static void showContactPopup(SmsChatActivity activity) {
		if (activity.contactView == null) {
			activity.contactView = activity.getLayoutInflater().inflate(R.layout.pop_window_with_list, null);
			activity.contactPopup = new PopupWindow(activity.contactView,
					activity.getWindowManager().getDefaultDisplay().getWidth() * 2 / 5,
					ViewGroup.LayoutParams.WRAP_CONTENT, true);
			activity.contactAdapter = new ContactListAdapter2(activity);
			((ListView) activity.contactView.findViewById(R.id.lv_popwindow_list)).setAdapter(activity.contactAdapter);
			activity.contactPopup.setBackgroundDrawable(new BitmapDrawable());
			activity.contactPopup.setOutsideTouchable(true);
			activity.contactPopup.setFocusable(true);
			activity.contactPopup.setOnDismissListener(new BottomPopupDismissListener(activity));
		}
		activity.contactPopup.update();
		activity.contactPopup.showAsDropDown(activity.contactsButton);
		activity.contactsButton.setSelected(true);
	}

	/**
	 * Cancels each alarm whose id is in the first column of this table's CLOCKTABLE rows, then
	 * deletes those rows. The delete runs in finally, so it runs even after a cancel fails, but
	 * only when the query returned a cursor.
	 */
	static void clearClockAlarms(SmsChatActivity activity) {
		// quotes are doubled so the table name cannot end the SQL string literal
		String escapedTable = String.valueOf(activity.tableName).replace("'", "''");
		Cursor clockCursor = null;
		try {
			// With the escaping above, a table name such as O'Hara becomes 'O''Hara' inside the
			// quoted literal.
			String sql = " select * from CLOCKTABLE where TABLENAME = '" + escapedTable + "'";
			clockCursor = activity.database.rawQuery(sql);
			while (clockCursor != null && clockCursor.moveToNext()) {
				int clockId = clockCursor.getInt(0);
				AlarmManagerHelper.getInstance(activity).cancelAlarm(null, clockId);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (clockCursor != null) {
				clockCursor.close();
				String sql = " DELETE FROM CLOCKTABLE WHERE TABLENAME = '" + escapedTable + "'";
				activity.database.execSql(sql);
			}
		}
	}

	/**
	 * Runs only while the floating view is attached. It takes the screen position and size of the
	 * autodestroy icon inside faceLayout and centres the floating view on it.
	 */
	static void updateValueAddedAnchor(SmsChatActivity activity) {
		if (activity.valueAddedView.getParent() != null) {
			int[] location = new int[2];
			ImageView view = (ImageView) activity.faceLayout.findViewById(R.id.autodestroy);
			view.getLocationOnScreen(location);
			activity.valueAddedView.placeAtCenter(location[0], location[1], view.getWidth(), view.getHeight());
		}
	}

	static void clearScrolling(SmsChatActivity activity, boolean value) {
		activity.isScrolling = false;
	}

	/**
	 * Splits a separator-joined number list into `list`, which is cleared first. Pieces of four
	 * characters or fewer are dropped. Null input gives 0. For "13800000000" + PHONE_SEPARATOR + "123"
	 * the list holds one number and 1 is returned.
	 */
	public static int parseNumbers(List list, String nums) {
		list.clear();
		if (nums == null) {
			return 0;
		}
		int pos;
		do {
			// Each pass cuts off the text before the first separator. The loop stops after the
			// piece that has no separator left, so a trailing separator yields an empty last
			// piece, which the length check drops.
			pos = nums.indexOf(SelectContactActivity.PHONE_SEPARATOR);
			String phone;
			if (pos >= 0) {
				phone = nums.substring(0, pos);
				nums = nums.substring(pos + SelectContactActivity.PHONE_SEPARATOR.length());
			} else {
				phone = nums;
			}
			if (phone.length() > 4) {
				list.add(phone);
			}
		} while (pos >= 0);
		return list.size();
	}

	/**
	 * Builds one map per label, with the icon at the same index. The two keys are bound to
	 * itemImage and itemText in the row layout, in the same order as the from/to arrays.
	 */
	private ListAdapter buildAttachmentAdapter(String labels[], int icons[]) {
		List items = new ArrayList();
		for (int i = 0; i < labels.length; i++) {
			HashMap item = new HashMap();
			item.put("itemImage", Integer.valueOf(icons[i]));
			item.put("itemText", labels[i]);
			items.add(item);
		}

		return new SimpleAdapter(this, items, R.layout.sms_chat_attachment_item, new String[] {
			"itemImage", "itemText"
		}, new int[] {
			R.id.itemImage, R.id.itemText
		});
	}

	/**
	 * Only messages of type 0 are handled; sendMessage stores its own messages with that type. The
	 * sendType argument is the message priority, as selectMessage and the resend menu pass
	 * getPriority(). A negative display count is made positive (-2 becomes 2) and written back
	 * before the message goes out again.
	 */
	private void sendSavedMessage(int type, int sendType) {
		if (type == 0) {
			if (((NotifyMessage) messages.get(selectedIndex)).getDisplayCount() < 0) {
				((NotifyMessage) messages.get(selectedIndex)).setDisplayCount(0 - ((NotifyMessage) messages.get(selectedIndex)).getDisplayCount());
			}
			database.updateSendResult(
					tableName,
					((NotifyMessage) messages.get(selectedIndex)).getStatus(),
					((NotifyMessage) messages.get(selectedIndex)).getDisplayCount(),
					null);
			chatAdapter.notifyDataSetChanged();
			// Priorities 0, 1, 6 and 7 resend the stored text via sendMessage with sendType 3 and
			// isResend true, so the SIP id is the selected message's status. Priorities 2 and 3
			// upload the image at the text path again under that status. Any other priority only
			// gets the database update.
			if (sendType == 1) {
				sendMessage(((NotifyMessage) messages.get(selectedIndex)).getText(), contactNumber, 1, null, null, 3, true);
			} else if (sendType == 0) {
				sendMessage(((NotifyMessage) messages.get(selectedIndex)).getText(), contactNumber, 0, null, null, 3, true);
			} else if (sendType == 2 || sendType == 3) {
				String sm = ((NotifyMessage) messages.get(selectedIndex)).getSourceName();
				this.getClass().getName();
				String sa = "重发,UPYUN上传是否成功:" + sm + " index = " + ((NotifyMessage) messages.get(selectedIndex)).getStatus();
				this.getClass().getName();
				String sb = "重发图片路径:" + ((NotifyMessage) messages.get(selectedIndex)).getText();
				new ImageUploader(((NotifyMessage) messages.get(selectedIndex)).getText(), "", this, ((NotifyMessage) messages.get(selectedIndex)).getStatus(), true, userName);
			} else if (sendType == 6) {
				sendMessage(((NotifyMessage) messages.get(selectedIndex)).getText(), contactNumber, 6, null, null, 3, true);
			} else if (sendType == 7) {
				sendMessage(((NotifyMessage) messages.get(selectedIndex)).getText(), contactNumber, 7, null, null, 3, true);
			}
		}
	}

	/**
	 * With createNew the view is placed at four fifths of the screen's width and height, measured
	 * from the top-left because of the gravity; 1080x1920 gives (864, 1536). FLAG_NOT_FOCUSABLE
	 * keeps key input with the activity. Otherwise the view's current layout params are reused.
	 * The view is added only while unattached, so repeated resumes never add it twice.
	 */
	private void showFloatingView(boolean createNew) {
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams param;
		if (createNew) {
			int x = screenWidth * 4 / 5;
			int y = screenHeight * 4 / 5;
			param = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT, x, y, WindowManager.LayoutParams.TYPE_APPLICATION,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
					PixelFormat.TRANSLUCENT);
			param.gravity = Gravity.LEFT | Gravity.TOP;
		} else {
			param = (WindowManager.LayoutParams) valueAddedView.getLayoutParams();
		}
		if (valueAddedView.getParent() == null) {
			wm.addView(valueAddedView, param);
		}
	}

	/**
	 * Turns off the window animation of an attached floating view. Only with finish true is the
	 * view removed and the application's VIP flag cleared; with false it stays attached.
	 */
	private void hideFloatingView(boolean finish) {
		if (valueAddedView.getParent() != null) {
			WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
			WindowManager.LayoutParams param = (WindowManager.LayoutParams) valueAddedView.getLayoutParams();
			param.windowAnimations = 0;
			wm.updateViewLayout(valueAddedView, param);
			if (finish) {
				wm.removeView(valueAddedView);
				ContactApplications application = (ContactApplications) getApplicationContext();
				application.setVip(false);
			}
		}
	}

	/**
	 * Copies the newest `number` rows of the table into `messages`. With 25 rows and number 10 the
	 * cursor starts at position 15 and reads rows 15 to 24; if number is at least the row count,
	 * it starts at 0. isLoading ends true only when at least one row was read.
	 */
	final void loadMessages(int number) {
		isLoading = false;
		messages.clear();
		System.gc();
		NotifyMessage message;
		long dateLong[] = new long[3000];
		String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		if (database == null) {
			database = new MessageDatabase(this);
			tableName = getIntent().getStringExtra("table_name");
		}
		// A table name of "s13800000000" gives the contact number "13800000000".
		if (tableName.startsWith("s")) {
			contactNumber = tableName.substring(1, tableName.length());
		} else {
			contactNumber = tableName;
		}
		// Column order read below: 0 status, 1 priority, 2 time as a millisecond string, 3 text,
		// then 5 to 13 for display count, type, category, source name, source URL, delay, repeat,
		// content and interval.
		cursor = database.queryAllMessages(tableName);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToLast();
			int count = cursor.getCount();
			if (number < count)
				count -= number;
			else
				count = 0;
			cursor.moveToPosition(count);
			int i = -1;
			do {
				i++;
				message = new NotifyMessage();
				message.setStatus(cursor.getInt(0));
				int priority = cursor.getInt(1);
				message.setPriority(priority);
				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String sendTime = sdf.format(new Date(Long.parseLong(cursor.getString(2))));
				// The first ten digits of a 13-digit millisecond string are whole seconds, so gaps
				// between entries are in seconds.
				dateLong[i] = Long.parseLong(cursor.getString(2).substring(0, 10));
				if (i > 0) {
					this.getClass().getName();
					String timeDifference = "time = " + (dateLong[i] - dateLong[i - 1]);
					// a time label is shown only when more than five minutes passed since the previous message
					if ((dateLong[i] - dateLong[i - 1]) > 300) {
						// The label is set only for messages more than five minutes after the one
						// before. A message sent today shows the morning or afternoon string plus
						// HH:mm:ss; 14:05:09 gives ampm1 followed by "14:05:09". Older messages
						// show the full date and time.
						if (dateTime.substring(0, 10).equals(sendTime.substring(0, 10))) {
							if (Integer.parseInt(sendTime.substring(11, 13)) < 12) {
								message.setPayload(getString(R.string.ampm0) + sendTime.substring(11, 19));
							} else {
								message.setPayload(getString(R.string.ampm1) + sendTime.substring(11, 19));
							}
						} else {
							message.setPayload(sendTime);
						}
					} else {
						message.setPayload("");
					}
				} else if (dateTime.substring(0, 10).equals(sendTime.substring(0, 10))) {
					if (Integer.parseInt(sendTime.substring(11, 13)) < 12) {
						message.setPayload(getString(R.string.ampm0) + sendTime.substring(11, 19));
					} else {
						message.setPayload(getString(R.string.ampm1) + sendTime.substring(11, 19));
					}
				} else {
					message.setPayload(sendTime);
				}

				message.setText(cursor.getString(3));
				if (priority == 6 || priority == 7) {
					// Priorities 6 and 7 carry calendar data in their text, which is parsed into
					// the message here.
					NotifyMessage.parseAlmanacInto(message, message.getText(), this);
				}
				message.setDisplayCount(cursor.getInt(5));
				message.setType(cursor.getInt(6));
				message.setCategory(cursor.getInt(7));
				message.setSourceName(cursor.getString(8));
				message.setSourceUrl(cursor.getString(9));
				message.setDelay(cursor.getInt(10));
				message.setRepeat(cursor.getInt(11));
				message.setContent(cursor.getString(12));
				message.setInterval(cursor.getInt(13));
				messages.add(message);
			} while (cursor.moveToNext());
			isLoading = true;
		}
		if (cursor != null) {
			cursor.close();
		}
	}

	/**
	 * Calls hideFloatingView with false, so the floating view stays attached.
	 */
	static void dismissFloatingView(SmsChatActivity activity, boolean finish) {
		activity.hideFloatingView(false);
	}

	static void clearPickedImagePath(SmsChatActivity activity, String path) {
		activity.pickedImagePath = null;
	}

	/**
	 * Stores the VIP flag on the application, then refreshes the hint and the encrypt icon.
	 */
	static void applyVipState(SmsChatActivity activity, boolean vip) {
		((ContactApplications) activity.getApplicationContext()).setVip(vip);
		activity.updateSecretState();
	}

	/**
	 * Does nothing when the handler is not yet created. Otherwise a TableInitRunnable for this
	 * status runs on the handler after 8 seconds.
	 */
	static void scheduleTimeout(SmsChatActivity activity, int status) {
		if (activity.handler != null) {
			activity.timeoutTask = new TableInitRunnable(activity, status);
			activity.handler.postDelayed(activity.timeoutTask, 8000L);
		}
	}

	/**
	 * The "table_name" extra may hold several numbers joined by PHONE_SEPARATOR, one entry each. Names
	 * in "contants_name" are matched in the same order. A name list of one character or less falls
	 * back to contact lookup by number.
	 */
	private void initData() {
		this.getClass().getName();
		String phones = getIntent().getStringExtra("table_name");
		String names = getIntent().getStringExtra("contants_name");
		contactEntries.clear();
		int pos;
		do {
			// The same splitting as parseNumbers, but each piece is kept, however short, so every
			// entry lines up with one name.
			pos = phones.indexOf(SelectContactActivity.PHONE_SEPARATOR);
			ContactEntry entry = new ContactEntry();
			if (pos >= 0) {
				entry.phone = phones.substring(0, pos);
				phones = phones.substring(pos + SelectContactActivity.PHONE_SEPARATOR.length());
			} else {
				entry.phone = phones;
			}
			contactEntries.add(entry);
		} while (pos >= 0);
		faceLayout = (FaceRelativeLayout) findViewById(R.id.FaceRelativeLayout);
		if (names == null || names.length() <= 1) {
			for (int i = 0; i < contactEntries.size(); i++) {
				ContactEntry entry = (ContactEntry) contactEntries.get(i);
				if (entry.name == null) {
					String phone = entry.phone;
					// Every "s" is removed from the number before the contact lookup, so a
					// table-style "s13800000000" is looked up as "13800000000".
					phone = phone.replace("s", "");
					PagedResult contact = ContactHelper.getInstance().getContactByNumber(this, phone);
					if (contact != null) {
						entry.name = contact.getTitle();
					}
				}
			}
		} else {
			// Names are handed out in order. Once no separator is left the rest of the string goes
			// to the current entry and the loop stops, so any later entries keep a null name.
			for (int i = 0; i < contactEntries.size(); i++) {
				ContactEntry entry = (ContactEntry) contactEntries.get(i);
				int namePos = names.indexOf(SelectContactActivity.NAME_SEPARATOR);
				if (namePos < 0) {
					entry.name = names;
					break;
				} else {
					entry.name = names.substring(0, namePos);
					names = names.substring(namePos + SelectContactActivity.NAME_SEPARATOR.length());
				}
			}
		}
		// The database and table name are set up again on each call, including the one from
		// onNewIntent.
		database = new MessageDatabase(this);
		tableName = getIntent().getStringExtra("table_name");
		// "+8613800000000" becomes the table name "s13800000000".
		if (tableName.startsWith("+86")) {
			tableName = "s" + tableName.substring(3);
		}
		String phone = tableName;
		String tmp = this.phoneNumber;
		if (phone != null) {
			if (phone.substring(0, 1).equals("s")) {
				phone = phone.substring(1, phone.length());
			}
		} else {
			phone = tmp;
		}

		// phoneNumber is the bare number with spaces, "+86" and every "s" removed; the contact
		// directory and reportMessage use it.
		phone = phone.replaceAll(" ", "");
		phone = phone.replace("+86", "");
		phone = phone.replace("s", "");
		this.phoneNumber = phone;
		FileUtils.createContactDir(this.phoneNumber);

		contactName = getIntent().getStringExtra("contants_name");

		isJyhWaiter = getIntent().getBooleanExtra("isjyhwaiter", false);
		if (isJyhWaiter) {
			findViewById(R.id.RelativeLayout3).setVisibility(View.INVISIBLE);
			findViewById(R.id.relativeLayout1).setClickable(false);
		}

		// The refresh limit is one per ten stored messages, matching the ten rows loaded below; 45
		// messages allow 4 refreshes.
		totalCount = countMessages();
		MyListView.setMaxRefreshCount(totalCount / 10);
		messageList.setStackFromBottom(false);
		loadMessages(10);
		TextView title = (TextView) findViewById(R.id.textView1);
		// A thread with more than one number is a group. Its title shows the member count between
		// the two resource strings, and the contacts popup button replaces the plus menu.
		if (contactEntries.size() > 1) {
			findViewById(R.id.imageView_jyhlogo).setVisibility(View.GONE);
			title.setText(getResources().getString(R.string.titile_group_chat) + "(" + contactEntries.size() + getResources().getString(R.string.title_suffix_group_chat) + ")");

			plusButton.setVisibility(View.GONE);
			contactsButton.setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.imageView_jyhlogo).setVisibility(View.VISIBLE);
			if (contactName != null) {
				title.setText(contactName);
			} else {
				title.setText(contactNumber);
			}
			plusButton.setVisibility(View.VISIBLE);
			contactsButton.setVisibility(View.GONE);
		}
		// The handler is created only here, so scheduleTimeout does nothing before initData has
		// run.
		handler = new SmsChatHandler(this);
		messageList.setSelection(messages.size() - 1);
		updateSecretState();
	}

	/**
	 * The bitmap is recycled only while the guide image is still set, so a second call does
	 * nothing.
	 */
	final void recycleGuideImage() {
		if (guideImage != null) {
			guideImage = null;
			if (guideBitmap != null) {
				guideBitmap.recycle();
				guideBitmap = null;
			}
		}
	}

	/**
	 * Reads the VIP flag from the application. When it is set, the input gets the VIP hint and the
	 * encrypt icon is selected; otherwise the input bar background is reset, the icon is
	 * deselected and the hint is cleared.
	 */
	final void updateSecretState() {
		if (getApplication() != null && ((ContactApplications) getApplicationContext()).isVip()) {
			inputEdit.setHint(R.string.vip_type_box);
			encryptIcon.setSelected(true);
			this.getClass().getName();
		} else {
			inputBarLayout.setBackgroundResource(R.drawable.sms_chat_back);
			encryptIcon.setSelected(false);
			inputEdit.setHint("");
		}
	}

	final void callContact() {
		HomeActivity.placeCall(this, -1, contactName, contactNumber, false);
	}

	final void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
	}

	/**
	 * The positive button clears the thread through ClearAllDialogListener; the negative button
	 * has no listener and only dismisses the dialog.
	 */
	static void showClearHistoryDialog(SmsChatActivity activity) {
		new AlertDialog.Builder(activity)
				.setTitle(R.string.sms_history_delete_title)
				.setMessage(R.string.sms_history_delete_text)
				.setPositiveButton(R.string.sms_yes, new ClearAllDialogListener(activity))
				.setNegativeButton(R.string.sms_no, null)
				.create()
				.show();
	}

	final void handleForward() {
		NotifyMessage forwardMessage = AppConfig.transpondMessage;
		// It waits for the SIP service: on a chat's first resume the service is not bound yet,
		// and the service connection runs this again.
		if (forwardMessage != null && sipService != null) {
			this.getClass().getName();
			String m1 = "transpond content:" + forwardMessage.getText();
			this.getClass().getName();
			String m2 = "transpond maxpath:" + forwardMessage.getContent();
			// Images, priorities 2 and 3, are stored with sendType 0 (no SIP send). They are then
			// uploaded under database.getLastId, which must follow the insert so the id is the new
			// row's. A type 0 image uses its text as the path; other types use the content field.
			switch (forwardMessage.getPriority()) {
			case 2:
			case 3:
				if (forwardMessage.getType() == 0) {
					sendMessage(forwardMessage.getText(), contactNumber, forwardMessage.getPriority(), forwardMessage.getSourceName(), forwardMessage.getContent(), 0, false);
					new ImageUploader(forwardMessage.getText(), "", this, database.getLastId(tableName), false, userName);
				} else {
					sendMessage(forwardMessage.getContent(), contactNumber, forwardMessage.getPriority(), forwardMessage.getSourceName(), forwardMessage.getContent(), 0, false);
					new ImageUploader(forwardMessage.getContent(), "", this, database.getLastId(tableName), false, userName);
				}
				break;
			// Any other priority is stored and sent in one step through sendType 2.
			default:
				sendMessage(forwardMessage.getText(), contactNumber,
						forwardMessage.getPriority(), forwardMessage
								.getSourceName(), forwardMessage.getContent(), 2, false);
				break;
			}
			// Clearing the shared message stops a later resume from forwarding it again.
			AppConfig.transpondMessage = null;
		}
	}

	/**
	 * The number is passed without "+86" and without any "s", so "s13800000000" becomes
	 * "13800000000".
	 */
	static void openInviteContact(SmsChatActivity activity) {
		Intent intent = new Intent();
		intent.putExtra("cname", activity.contactName);
		intent.putExtra("cphone", activity.contactNumber.replace("+86", "").replace("s", ""));
		intent.setAction("com.misato.invitecontact");
		activity.startActivity(intent);
	}

	/**
	 * Creates the database from the intent on first use, then returns the table's message count.
	 */
	final int countMessages() {
		if (database == null) {
			database = new MessageDatabase(this);
			tableName = getIntent().getStringExtra("table_name");
		}
		return database.countMessages(tableName);
	}

	/**
	 * When this table has unread messages, their count is taken off the global unread total stored
	 * in the last row of queryUnread, clamped at 0, and saved as a new row. A total of 7 with 3
	 * unread here gives 4; a total of 2 gives 0. The table is then marked read.
	 */
	final void updateUnreadBroadcast() {
		if (database == null) {
			database = new MessageDatabase(this);
			tableName = getIntent().getStringExtra("table_name");
		}
		int unreadCount = database.countUnread(tableName);
		if (unreadCount > 0) {
			int number = 0;
			Cursor unreadCursor = null;
			try {
				unreadCursor = database.queryUnread();
				unreadCursor.moveToLast();
				number = unreadCursor.getInt(1) - unreadCount;
				if (number < 0)
					number = 0;
				database.insertUnread(number);
				database.markAllRead(tableName);
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (unreadCursor != null)
					unreadCursor.close();
			}
			// The broadcast is sent even when the database update above threw, because it comes
			// after the try block.
			Intent intent = new Intent("com.misato.broadcast.unreadsmschanged");
			intent.putExtra("unread_count", unreadCount);
			sendBroadcast(intent);
		}
	}

	/**
	 * Shows the global unread total from the last row of queryUnread, or hides the label when it
	 * is 0. Errors leave the label unchanged.
	 */
	final void updateUnreadLabel() {
		int number = 0;
		Cursor unreadCursor = null;
		try {
			unreadCursor = database.queryUnread();
			if (unreadCursor != null) {
				unreadCursor.moveToLast();
				number = unreadCursor.getInt(1);
				String ss = "weidu" + number;
				if (number > 0) {
					unreadText.setVisibility(View.VISIBLE);
					unreadText.setText("" + number);
				} else {
					unreadText.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			String s = "dialPadLastlineReceiver" + e.getMessage();
		} finally {
			if (unreadCursor != null) {
				unreadCursor.close();
			}
		}
	}

	/**
	 * Switches back from the select bars to the normal bar and redraws the rows.
	 */
	private void showNormalMode() {
		normalBar.setVisibility(View.VISIBLE);
		selectTopBar.setVisibility(View.GONE);
		selectBottomBar.setVisibility(View.GONE);
		chatAdapter.notifyDataSetChanged();
	}

	/**
	 * Collapses the floating view only while neither the input panel nor the soft keyboard, by the
	 * window's softInputMode, is shown.
	 */
	static void restoreValueAddedView(SmsChatActivity activity) {
		if ((activity.inputPanel == null || activity.inputPanel.getVisibility() != View.VISIBLE)
				&& activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
			activity.valueAddedView.collapse();
		}
	}

	/**
	 * Strips "+86" from both sides before an exact match, so "+8613800000000" finds the entry
	 * "13800000000". It returns that entry's name, which can be null when no name was found. With
	 * no match it returns the bare number.
	 */
	public final String getDisplayName(String number) {
		String bareNumber = number.replace("+86", "");
		for (int i = 0; i < contactEntries.size(); i++) {
			String entryNumber = ((ContactEntry) contactEntries.get(i)).phone.replace("+86", "");
			if (entryNumber.compareTo(bareNumber) == 0) {
				return ((ContactEntry) contactEntries.get(i)).name;
			}
		}
		return bareNumber;
	}

	/**
	 * Opens image messages (priorities 2 and 3) in ViewImageActivity. ISDESTROY is true only for
	 * priority 3.
	 */
	public final void openMessage(int pos) {
		int type = ((NotifyMessage) messages.get(pos)).getType();
		int priority = ((NotifyMessage) messages.get(pos)).getPriority();

		// A type 0 image opens from the local path kept in its text.
		if (type == 0 && (priority == 3 || priority == 2)) {
			String path = ((NotifyMessage) messages.get(pos)).getText();
			Intent viewIntent = new Intent();
			viewIntent.putExtra("DOWNLOAD_FILEPATH", path);
			viewIntent.putExtra("ID", contactName);
			viewIntent.putExtra("DOWNLOAD", "1");
			viewIntent.putExtra("ISDESTROY", ((NotifyMessage) messages.get(pos)).getPriority() == 3);
			viewIntent.setClass(this, ViewImageActivity.class);
			this.startActivity(viewIntent);
			this.getClass().getName();
		}
		// A type 1 image uses the content path when the stored download flag is 1, otherwise its
		// text. The flag, thumbnail path, table and status are passed along so the viewer can find
		// the row again.
		if (type == 1 && (priority == 3 || priority == 2)) {
			int downloadflag = database.getLoad2(tableName, ((NotifyMessage) messages.get(pos)).getStatus());
			String smallImagePath = database.getPath1(tableName, ((NotifyMessage) messages.get(pos)).getStatus());
			this.getClass().getName();
			String bgath = "SmallImagePath =" + smallImagePath;
			String imagePath;
			if (downloadflag == 1) {
				imagePath = ((NotifyMessage) messages.get(pos)).getContent();
			} else {
				imagePath = ((NotifyMessage) messages.get(pos)).getText();
			}
			this.getClass().getName();
			String dd = "isDownload =" + downloadflag + " dd = " + ((NotifyMessage) messages.get(pos)).getStatus();
			this.getClass().getName();
			String b = "path =" + imagePath + "  type" + ((NotifyMessage) messages.get(pos)).getPriority();
			Intent viewIntent = new Intent();

			viewIntent.putExtra("SMSTYPE", ((NotifyMessage) messages.get(pos)).getPriority() + "");
			viewIntent.putExtra("DOWNLOAD", downloadflag + "");
			viewIntent.putExtra("DOWNLOAD_FILEPATH", imagePath);
			viewIntent.putExtra("SAMLL_IMAGE_PATH", smallImagePath);
			viewIntent.putExtra("ID", phoneNumber);
			viewIntent.putExtra("TABLENAME", tableName);
			viewIntent.putExtra("INDEX", ((NotifyMessage) messages.get(pos)).getStatus() + "");
			viewIntent.putExtra("ISDESTROY", ((NotifyMessage) messages.get(pos)).getPriority() == 3);
			viewIntent.setClass(this, ViewImageActivity.class);
			this.startActivity(viewIntent);
		}
	}

	public final void showMessageMenu(int position, NotifyMessage message) {
		MessageMenu menu = new MessageMenu(SmsChatActivity.this, new ItemUpdateListener(this));
		menu.setup(position, message, tableName);
		menu.show();
	}

	/**
	 * Passes the message, its priority, this chat's bare number and the URL to DisplayHost, with
	 * statusListener receiving the result.
	 */
	public final void reportMessage(String message, int priority, String url) {
		new DisplayHost().report(priority, message, phoneNumber, url, statusListener);
	}

	/**
	 * sendType decides what happens: 0 stores and shows the message only, 1 sends only, 2 does
	 * both, and 3 sends only, with an id taken from the resend rules below. With no bound service
	 * a toast is shown and nothing is stored or sent.
	 */
	public final void sendMessage(String message, String phone, int smsType,
			String originalInfo, String sourceUrl, int sendType, boolean isResend) {
		// Message "hi" with smsType 1 gives "type1--type--sendtime" plus ten digits of seconds,
		// then "--sendtime--timer10--timer--bodyhi--body--".
		String msgtype = "type" + smsType + "--type--";
		String sendtime = "sendtime" + String.valueOf(System.currentTimeMillis()).substring(0, 10) + "--sendtime--";
		String msgbody = "body" + message + "--body--";
		String timer = "timer" + Integer.toString(10);
		// wire format: type, send time (seconds), timer and body, each closed by its own marker
		String fullMessage = msgtype + sendtime + timer + "--timer--" + msgbody;

		this.getClass().getName();
		String sendTimeLog = "send time = " + fullMessage;
		this.getClass().getName();
		this.getClass().getName();
		String contentLog = "snedsms content:" + message;
		this.getClass().getName();
		String m2 = "snedsms phoneNum:" + phone;
		this.getClass().getName();
		String m3 = "snedsms smstype:" + smsType;
		this.getClass().getName();
		String m4 = "snedsms minImage:" + originalInfo;
		this.getClass().getName();
		String m5 = "snedsms maxImage:" + sourceUrl;
		this.getClass().getName();
		String m6 = "snedsms SendType:" + sendType;
		this.getClass().getName();
		String m7 = "snedsms isResend:" + isResend;
		this.getClass().getName();
		if (sipService == null) {
			this.getClass().getName();
			String serviceLog = "ISipService service handler = " + sipService;
			Toast.makeText(getApplicationContext(), getString(R.string.contact_check_network), Toast.LENGTH_SHORT).show();
		} else {
			if (sendType == 0 || sendType == 2) {
				newMessage = new NotifyMessage();
				newMessage.setText(message);
				newMessage.setPriority(smsType);
				newMessage.setPayload(String.valueOf(System.currentTimeMillis()));
				if (sourceUrl != null) {
					newMessage.setSourceUrl(sourceUrl);
				} else {
					newMessage.setSourceUrl("is null");
				}
				if (originalInfo != null) {
					newMessage.setSourceName(originalInfo);
				} else {
					newMessage.setSourceName("is null");
				}
				newMessage.setType(0);
				newMessage.setCategory(0);
				newMessage.setDisplayCount(contactEntries.size());
				// The new status is one more than the last listed message's status, or 0 for an
				// empty thread. The display count starts at the number of recipients.
				int status = 0;
				if (messages.size() > 0) {
					status = ((NotifyMessage) messages.get(messages.size() - 1)).getStatus() + 1;
				}
				newMessage.setStatus(status);
				if (smsType == 6 || smsType == 7) {
					NotifyMessage.parseAlmanacInto(newMessage, message, this);
				}
				newMessage.setDelay(0);
				newMessage.setRepeat(0);
				newMessage.setContent(phone);
				// The previous send time has to be read before the insert, otherwise it would be
				// the new row's own time.
				String lastSendTime = database.getLastSendTime(tableName);
				database.insertMessage(tableName, newMessage);

				SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				String sendTime = String.valueOf(System.currentTimeMillis());
				sendTime = df.format(new Date(Long.parseLong(sendTime)));

				if (database == null) {
					database = new MessageDatabase(this);
					tableName = getIntent().getStringExtra("table_name");
				}

				// Same five-minute rule as loadMessages, against the previous message (read before
				// the insert). Seconds are compared, so 300 is five minutes.
				if ((Long.parseLong(String.valueOf(System.currentTimeMillis()).substring(0, 10)) - Long.parseLong(lastSendTime.substring(0, 10))) > 300) {
					if (Integer.parseInt(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()).substring(11, 13)) < 12) {
						newMessage.setPayload(getString(R.string.ampm0) + sendTime.substring(11, 19));
					} else {
						newMessage.setPayload(getString(R.string.ampm1) + sendTime.substring(11, 19));
					}
				} else {
					newMessage.setPayload("");
				}
				// The message is appended without reloading, and the list scrolls to the last
				// adapter row.
				this.messages.add(newMessage);

				chatAdapter.notifyDataSetChanged();
				messageList.setSelection(messageList.getAdapter().getCount() - 1);
			}
			// sendType 1 uses the status of newMessage, which a previous store on this activity
			// must have set.
			if (sendType == 1 || sendType == 2) {
				try {
					sipService.sendMessage(fullMessage, phone, 0L, newMessage.getStatus());
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
			if (sendType == 3) {
				try {
					// For sendType 3 the id is the selected message's status on a resend.
					// Otherwise it is the table's last id while resendIndex is -1, and resendIndex
					// when that is set.
					if (isResend) {
						sipService.sendMessage(fullMessage, phone, 0L, ((NotifyMessage) messages.get(selectedIndex)).getStatus());
					} else if (resendIndex == -1) {
						sipService.sendMessage(fullMessage, phone, 0L, database.getLastId(tableName));
					} else {
						sipService.sendMessage(fullMessage, phone, 0L, this.resendIndex);
					}
				} catch (RemoteException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Uses a fresh database helper to clear the table's unsent content, then broadcasts the
	 * autokill action with the table name.
	 */
	protected final void notifyAutoKill() {
		new MessageDatabase(this).clearUnsentContent(tableName);
		Intent intent = new Intent("com.misato.broadcast.autokillmsg");
		intent.putExtra("table_name", tableName);
		sendBroadcast(intent);
	}

	/**
	 * Records the index first, because sendSavedMessage reads the message back through
	 * selectedIndex.
	 */
	public final void selectMessage(int index) {
		selectedIndex = index;
		sendSavedMessage(((NotifyMessage) messages.get(selectedIndex)).getType(), ((NotifyMessage) messages.get(selectedIndex)).getPriority());
	}

	protected final void scheduleWallpaperTimer() {
		Calendar now = Calendar.getInstance();
		int hour = now.get(Calendar.HOUR_OF_DAY);
		int minute = now.get(Calendar.MINUTE);
		int second = now.get(Calendar.SECOND);
		this.getClass().getName();
		String hourLog = "==hour:" + hour;
		int resID;
		int sleepTime;

		// the wallpaper changes at 8, 12, 14, 18 and 24 o'clock; sleepTime counts seconds to the next change
		if (hour >= 0 && hour < 8) {
			resID = R.drawable.wallpaper_bg_early;
			sleepTime = (8 - hour) * 3600 - minute * 60 - second;
		} else if (hour >= 8 && hour < 12) {
			resID = R.drawable.wallpaper_bg_morning;
			sleepTime = (12 - hour) * 3600 - minute * 60 - second;
		} else if (hour >= 12 && hour < 14) {
			resID = R.drawable.wallpaper_bg_noon;
			sleepTime = (14 - hour) * 3600 - minute * 60 - second;
		} else if (hour >= 14 && hour < 18) {
			resID = R.drawable.wallpaper_bg_afternoon;
			sleepTime = (18 - hour) * 3600 - minute * 60 - second;
		} else {
			resID = R.drawable.wallpaper_bg_early;
			sleepTime = (24 - hour) * 3600 - minute * 60 - second;
		}
		try {
			// The old wallpaper is recycled before decoding the new one. If decoding runs out of
			// memory, the image view keeps its previous bitmap and the timer is still scheduled.
			if (wallpaperBitmap != null) {
				wallpaperBitmap.recycle();
				wallpaperBitmap = null;
				System.gc();
			}
			wallpaperBitmap = NetworkUtil.decodeRawBitmap(resID, this);
			((ImageView) rootLayout.findViewById(R.id.view1)).setImageBitmap(wallpaperBitmap);
		} catch (OutOfMemoryError e) {
			System.gc();
		}
		sleepTime++;
		this.getClass().getName();
		String sleepLog = "wallpaperTimerHandler.sleep:" + sleepTime;
		RefreshTimerHolder timerHolder = this.wallpaperTimerHolder;
		long delay = sleepTime * 1000;
		if (delay > 0L) {
			// The Timer is created once per holder, and each call adds one more RefreshTimerTask
			// to it.
			if (timerHolder.timer == null) {
				timerHolder.timer = new Timer();
			}
			RefreshTimerTask task = new RefreshTimerTask(timerHolder);
			timerHolder.timer.schedule(task, delay);
		}
	}

	/**
	 * Builds a new dialog on each call, with a two-item grid of album and camera. It sits at the
	 * bottom of the screen; with bottom gravity, y = 140 is an offset up from the bottom edge.
	 * dimAmount 1.0 fully darkens what lies behind it.
	 */
	public final void showAttachmentDialog() {
		View view = View.inflate(this, R.layout.sms_chat_attachment_layout, null);
		attachmentDialog = new AlertDialog.Builder(this).create();
		attachmentGrid = (GridView) view.findViewById(R.id.gridView2);
		attachmentGrid.setAdapter(buildAttachmentAdapter(attachmentLabels, attachmentIcons));
		attachmentGrid.setOnItemClickListener(new OptionMenuListener(this));
		attachmentDialog.setCanceledOnTouchOutside(true);
		attachmentDialog.setView(view, 0, 0, 0, 0);
		Window window = attachmentDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = window.getAttributes();
		DisplayMetrics dm = getResources().getDisplayMetrics();
		lp.dimAmount = 1.0f;
		lp.alpha = 1.0f;
		lp.x = 0;
		lp.y = 140;
		this.getClass().getName();
		String heightLog = "heightPixels = " + dm.heightPixels;
		window.setAttributes(lp);
		attachmentDialog.show();
	}

	/**
	 * Does nothing unless external storage is mounted. The file name is the current millisecond
	 * time plus ".png", and EXTRA_OUTPUT makes the camera write there. A missing camera app is
	 * ignored without feedback.
	 */
	public final void takePhoto() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			try {
				cameraFileName = "";
				cameraFileName = String.valueOf(new Date().getTime()) + ".png";
				String directory = FileUtils.getImageDir() + File.separator;
				File file = new File(directory);
				if (!file.exists()) {
					file.mkdirs();
				}
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				Uri localUri = Uri.fromFile(new File(directory, cameraFileName));
				intent.putExtra("orientation", 0);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, localUri);
				startActivityForResult(intent, takePhotoRequest);
			} catch (ActivityNotFoundException e) {
			}
		}
	}

	public final void openAlarmClock() {
		startActivityForResult(new Intent(this, CreateAlarmClockActivity.class), alarmRequest);
	}

	public final void pickImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_PICK);
		startActivityForResult(intent, imagePickRequest);
	}

	public final void showInputPanel() {
		inputPanel.setVisibility(View.VISIBLE);
		hideKeyboard();
	}

	public final boolean isContactEnabled() {
		return ((ContactApplications) getApplicationContext()).isVip();
	}

	public final int getListTop() {
		return messageList.getTop();
	}

	public final View getListView() {
		return messageList;
	}

	public final List getContactEntries() {
		return contactEntries;
	}

	/**
	 * Picked images are resolved to a file path through the DATA column; a null cursor or path
	 * shows a toast. An image is passed on only when both compressions succeed: mode 1 gives the
	 * file to send and mode 0 the icon. INDEX is the table's last id at that moment.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		String showIconPath = null;
		if (requestCode == imagePickRequest && resultCode == RESULT_OK) {
			if (intent != null) {
				Uri uri = intent.getData();
				String authority = uri.getAuthority();
				// A URI with no authority is dropped without any message.
				if (!TextUtils.isEmpty(authority)) {
					Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
					if (cursor == null) {
						Toast.makeText(getApplicationContext(), getString(R.string.imgloss), Toast.LENGTH_SHORT).show();
						System.gc();
					} else {
						cursor.moveToFirst();
						pickedImagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
						cursor.close();
						this.getClass().getName();
						String pathLog = "browseimage path=" + pickedImagePath;
						if (pickedImagePath == null) {
							Toast.makeText(getApplicationContext(), getString(R.string.picloss), Toast.LENGTH_SHORT).show();
							System.gc();
						} else {
							String copySourcePath;
							try {
								copySourcePath = BitmapLoader.compressImageToFile(this, pickedImagePath, null, 1);
							} catch (FileNotFoundException e) {
								e.printStackTrace();
								copySourcePath = null;
							} catch (OutOfMemoryError e) {
								copySourcePath = null;
								System.gc();
							}
							if (copySourcePath != null) {
								try {
									showIconPath = BitmapLoader.compressImageToFile(this, pickedImagePath, null, 0);
								} catch (FileNotFoundException e) {
									e.printStackTrace();
								} catch (OutOfMemoryError e) {
									System.gc();
								}
								if (showIconPath != null) {
									this.getClass().getName();
									String b = "选择本地图片路径：" + pickedImagePath;
									this.getClass().getName();
									String c = "待发送图片路径：：" + copySourcePath;
									this.getClass().getName();
									String d = "显示发送的ICON：" + showIconPath;
									Intent browseintent = new Intent();
									browseintent.putExtra("SHOW_IMAGE_FILE", pickedImagePath);
									browseintent.putExtra("SHOW_ICON_FILE", showIconPath);
									browseintent.putExtra("SEND_FILE", copySourcePath);
									browseintent.putExtra("INDEX", database.getLastId(tableName));
									browseintent.setClass(this, ViewBrowseImage.class);
									this.startActivity(browseintent);
								}
							}
						}
					}
				}
			}
		} else if (requestCode == takePhotoRequest && resultCode == RESULT_OK) {
			// The photo path is rebuilt from the image directory and the static file name set by
			// takePhoto.
			String photoPath = null;
			try {
				String path = FileUtils.getImageDir() + File.separator;
				photoPath = new File(path, cameraFileName).getAbsolutePath();
			} catch (Exception e) {
			}
			this.getClass().getName();
			String pathLog = "takephoto path=" + photoPath;
			if (!FileUtils.isSdCardMounted()) {
				Toast.makeText(getApplicationContext(), getString(R.string.sdfull), Toast.LENGTH_LONG).show();
			} else {
				String copySourcePath;
				try {
					copySourcePath = BitmapLoader.compressImageToFile(this, photoPath, null, 1);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					copySourcePath = null;
				} catch (OutOfMemoryError e) {
					copySourcePath = null;
					System.gc();
				}
				if (copySourcePath != null) {
					try {
						showIconPath = BitmapLoader.compressImageToFile(this, photoPath, null, 0);
					} catch (FileNotFoundException e) {
						e.printStackTrace();
					} catch (OutOfMemoryError e) {
						System.gc();
					}
					if (showIconPath != null) {
						Intent browseintent = new Intent();
						browseintent.putExtra("SHOW_IMAGE_FILE", photoPath);
						browseintent.putExtra("SHOW_ICON_FILE", showIconPath);
						browseintent.putExtra("SEND_FILE", copySourcePath);
						browseintent.putExtra("INDEX", database.getLastId(tableName));
						browseintent.setClass(this, TakephotoActivity.class);
						this.startActivity(browseintent);
					}
				}
			}
		} else if (requestCode == alarmRequest && resultCode == RESULT_OK) {
			// The alarm text is stored and sent as priority 6 for non-VIP users and as priority 7
			// for VIP users.
			String content = intent.getStringExtra("content");
			if (getApplication() != null && !((ContactApplications) getApplicationContext()).isVip()) {
				sendMessage(content, contactNumber, 6, null, null, 2, false);
			} else {
				sendMessage(content, contactNumber, 7, null, null, 2, false);
			}
		}
	}

	/**
	 * Leaves the floating view attached, since hideFloatingView gets false; onDestroy removes it
	 * later.
	 */
	@Override
	public void onBackPressed() {
		hideFloatingView(false);
		super.onBackPressed();
	}

	public void onClickBar(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			// Enters selection mode: the select bars replace the normal bar and select-all is
			// disabled.
			case R.id.btn2:
				mode = 2;
				if (mode == 2) {
					selectAllButton.setEnabled(false);
				}
				normalBar.setVisibility(View.GONE);
				selectTopBar.setVisibility(View.VISIBLE);
				selectBottomBar.setVisibility(View.VISIBLE);
				chatAdapter.notifyDataSetChanged();
				break;
			case R.id.tbtn1:
				Intent backIntent = new Intent("com.misato.broadcast.sms");
				sendBroadcast(backIntent);
				hideFloatingView(false);
				finish();
				break;
			case R.id.MessageActivititButton:
				callContact();
				break;
			// Deletes every message of the table and its index entry, not only selected rows, then
			// returns to normal mode.
			case R.id.selectDeleteButton:
				mode = 0;
				messages.clear();
				selectAllButton.setEnabled(true);
				selectedCount = 0;
				database.clearTable(tableName);
				database.removeIndex(tableName);
				showNormalMode();
				break;
			case R.id.cancel_delete:
				mode = 0;
				selectAllButton.setEnabled(true);
				showNormalMode();
				break;
			default:
				break;
		}
		// No case gives this intent an action, so this check skips startActivity.
		if (intent.getAction() != null) {
			startActivity(intent);
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		int isOverTime = 0;
		item.getMenuInfo();
		// The item ids match onCreateContextMenu: 1 copy, 2 delete, 3 resend, 4 forward.
		switch (item.getItemId()) {
		case 1:
			// API level 10 and below use the text ClipboardManager, and newer levels the content
			// ClipboardManager.
			if (Build.VERSION.SDK_INT <= 10) {
				ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				if (selectedIndex == messageList.getAdapter().getCount() - 1) {
					cursor.moveToLast();
				} else {
					clipboard.setText(((NotifyMessage) messages.get(selectedIndex)).getText());
				}
			} else {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
				if (selectedIndex == messageList.getAdapter().getCount() - 1) {
					cursor.moveToLast();
				} else {
					clipboard.setText(((NotifyMessage) messages.get(selectedIndex)).getText());
				}
			}
			chatAdapter.notifyDataSetChanged();
			break;
		case 2:
			{
				int index = selectedIndex;
				if (index < 0) {
					Toast.makeText(getApplicationContext(), R.string.check_msg_position, Toast.LENGTH_SHORT).show();
					break;
				}
				NotifyMessage message = (NotifyMessage) messages.get(index);
				// For priorities 6 and 7 with a clock record, the alarm is cancelled only when
				// interval is 1, the trigger time in seconds is still ahead, and the id is above
				// 0. The clock record is deleted in any case.
				if (message != null && (message.getPriority() == 6 || message.getPriority() == 7)
						&& database.queryClockId(tableName, message.getStatus()) >= 0) {
					// a pending alarm of this message is cancelled before its clock record goes
					if (message.getInterval() == 1 && message.getCalendarInfo().getTimestamp() > System.currentTimeMillis() / 1000L) {
						int alarmID = database.queryClockId(tableName, message.getStatus());
						if (alarmID > 0) {
							AlarmManagerHelper.getInstance(this).cancelAlarm(message, alarmID);
						}
					}
					database.deleteClockRecord(tableName, message.getStatus());
				}
				// The row is deleted by status, and the table is dropped once it is empty.
				database.deleteMessage(tableName, ((NotifyMessage) messages.get(index)).getStatus());
				messages.remove(index);
				if (database.countMessages(tableName) == 0) {
					database.dropTable(tableName);
				}
				chatAdapter.notifyDataSetChanged();
				break;
			}
		case 3:
			{
				// A message whose computed trigger time in seconds has passed shows time_end and
				// is not resent. Messages without calendar info are resent.
				NotifyMessage message = (NotifyMessage) messages.get(selectedIndex);
				if (message != null) {
					AlmanacInfo almanac = message.getCalendarInfo();
					if (almanac != null) {
						DateUtil.getInstance(this);
						long targetTime = DateUtil.computeTriggerTime(almanac);
						if (System.currentTimeMillis() / 1000L > targetTime) {
							isOverTime = 1;
						} else {
							isOverTime = 0;
						}
					}
				} else {
					isOverTime = 0;
				}
				if (isOverTime != 0) {
					Toast.makeText(this, R.string.time_end, Toast.LENGTH_LONG).show();
					break;
				}
				sendSavedMessage(((NotifyMessage) messages.get(selectedIndex)).getType(), ((NotifyMessage) messages.get(selectedIndex)).getPriority());
				break;
			}
		case 4:
			{
				// The message waits in AppConfig.transpondMessage, and handleForward sends it on a
				// later resume once a contact is chosen.
				AppConfig.transpondMessage = (NotifyMessage) messages.get(selectedIndex);
				Intent intent = new Intent();
				intent.setAction("com.misato.SelectContactActivity");
				startActivity(intent);
				break;
			}
		default:
			return super.onContextItemSelected(item);
		}
		return true;
	}

	/**
	 * The order matters: initData needs messageList, both top buttons, inputEdit, encryptIcon and
	 * inputBarLayout already found. valueAddedView has to exist before showFloatingView(true).
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		attachmentLabels[0] = getString(R.string.array0);
		attachmentLabels[1] = getString(R.string.array1);
		// An account without a stored username falls back to the fixed default string here.
		userName = NetworkUtil.getPreferences(getApplicationContext(), "account").getString("username", "##@@##");
		setContentView(R.layout.sms_chat_layout);
		rootLayout = (RelativeLayout) findViewById(R.id.SmsView);
		messageList = (MyListView) findViewById(R.id.listView1);
		inputEdit = (EditText) findViewById(R.id.editText1);
		inputEdit.addTextChangedListener(inputWatcher);

		messages = new ArrayList();
		chatAdapter = new ChatAdapter(this, messages);
		messageList.setContentAdapter(chatAdapter);

		sendButton = (Button) findViewById(R.id.sms_send);
		backButton = (ImageButton) findViewById(R.id.backButton);
		unreadText = (TextView) findViewById(R.id.textView2);
		plusButton = (ImageButton) findViewById(R.id.refreshButton);
		contactsButton = (ImageButton) findViewById(R.id.reloadButton);
		inputPanel = findViewById(R.id.include5);
		inputBarLayout = (LinearLayout) findViewById(R.id.linearlayout2);
		sendButton.setOnClickListener(new SendButtonListener(this));
		plusButton.setOnClickListener(new MenuButtonListener(this));
		contactsButton.setOnClickListener(new ContactsButtonListener(this));
		backButton.setOnClickListener(new CloseButtonListener(this));
		messageList.setOnItemLongClickListener(this);
		messageList.setOnItemClickListener(new ListItemSelectListener(this));
		displayMetrics = getResources().getDisplayMetrics();
		screenWidth = displayMetrics.widthPixels;
		screenHeight = displayMetrics.heightPixels;

		if (getApplication() != null) {
			isVip = ((ContactApplications) getApplicationContext()).isVip();
			((ContactApplications) getApplicationContext()).setVip(isVip);
		}
		guideLayout = (LinearLayout) findViewById(R.id.guideLayout);
		// When GuidePager asks for it, a full-screen guide image is shown until clicked;
		// recycleGuideImage frees it later.
		if (GuidePager.shouldShowGuide(this)) {
			this.getClass().getName();
			guideLayout.setVisibility(View.VISIBLE);
			guideImage = new ImageView(this);
			guideBitmap = NetworkUtil.decodeRawBitmap(R.drawable.guide_image, this);
			guideImage.setImageBitmap(guideBitmap);
			guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
			guideImage.setLayoutParams(layoutParams);
			guideLayout.addView(guideImage);
			guideLayout.setOnClickListener(new HideGuideListener(this));
		} else {
			this.getClass().getName();
			guideLayout.setVisibility(View.GONE);
		}
		selectTopBar = (RelativeLayout) findViewById(R.id.SelectTopBar);
		normalBar = (RelativeLayout) findViewById(R.id.relativeLayout1);
		selectBottomBar = (RelativeLayout) findViewById(R.id.SelectBottomBar);
		deleteButton = (Button) findViewById(R.id.selectDeleteButton);
		selectAllButton = (Button) findViewById(R.id.selectAllButton);
		sendButton = (Button) findViewById(R.id.sms_send);
		inputEdit = (EditText) findViewById(R.id.editText1);
		selectedIds = new ArrayList();
		findViewById(R.id.relativeLayout1).setOnClickListener(new SingleItemClickListener(this));
		encryptIcon = (ImageView) findViewById(R.id.autodestroy);
		encryptIcon.setOnClickListener(new NoOpClickListener(this));
		inputEdit.setOnClickListener(new HideKeyboardClickListener(this));

		// The package is set on the intent, so only this application's SIP service can match.
		bindService(new Intent("com.misato.service.SipService").setPackage(getPackageName()), serviceConnection, BIND_AUTO_CREATE);

		IntentFilter filter = new IntentFilter();
		filter.addAction("com.misato.broadcast.newsms");
		filter.addAction("com.misato.broadcast.autokillmsg");
		filter.addAction("com.misato.broadcast.smsstates");
		filter.addAction("broadcast.smschatImageNor");
		filter.addAction("broadcast.smschatImageKill");
		filter.addAction("broadcast.smschatRecordNor");
		filter.addAction("broadcast.smschatRecordKill");
		filter.addAction("broadcast.smschatVideoNor");
		filter.addAction("broadcast.smschatVideoKill");
		filter.addAction("broadcast.imageView");
		filter.addAction("broadcast.imageUploadOK");
		filter.addAction("broadcast.takephoto");
		filter.addAction("broadcast.KillImageFlag");
		filter.addAction("broadcast.smschatisfresh");
		filter.addAction("broadcast.view_browse_image");
		registerReceiver(unreadReceiver, filter);

		messageList.setOnRefreshListener(new PageLoadTrigger(this));
		messageList.setOnTouchListener(new SmsChatTouchListener(this));
		initData();
		valueAddedView = new SmsValueAddedView(this, this);
		showFloatingView(true);
		valueAddedView.setOnLongClickListener(new LongClickListener(this));
		valueAddedView.setOnTouchListener(new DragTouchListener(this));
		messageList.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
	}

	/**
	 * Builds the menu for the row in selectedIndex, which onItemLongClick set just before. Copy
	 * appears for non-empty text that is not priority 2, 3, 6 or 7. Delete always appears. Resend
	 * appears whenever the display count is not 0.
	 */
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		NotifyMessage msg = (NotifyMessage) messages.get(selectedIndex);
		this.getClass().getName();
		String aName = "onCreateContextMenu delsms_count  = " + selectedIndex;

		if (!msg.getText().equals("")
				&& msg.getPriority() != 2
				&& msg.getPriority() != 3
				&& msg.getPriority() != 6
				&& msg.getPriority() != 7) {
			menu.add(0, 1, 0, R.string.contact_copy);
		}
		menu.add(0, 2, 0, R.string.sms_delete);
		// Images get Forward only when they have content, and all other priorities get it. It is
		// then removed again for priority 3 with repeat 2, for empty priority 1 texts, and for
		// priorities 6 and 7.
		switch (msg.getPriority()) {
			case 2:
			case 3:
				if (msg.getContent() != null) {
					menu.add(0, 4, 0, R.string.call_add);
				}
				break;
			default:
				menu.add(0, 4, 0, R.string.call_add);
				break;
		}
		if (msg.getRepeat() == 2 && msg.getPriority() == 3
				|| (msg.getPriority() == 1 && (msg.getText() == null || msg.getText().length() <= 0))) {
			menu.removeItem(4);
		}

		if (msg.getPriority() == 6 || msg.getPriority() == 7) {
			menu.removeItem(4);
		}

		if (msg.getDisplayCount() != 0) {
			menu.add(0, 3, 0, R.string.sms_resend);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.smschatmenu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * updateUnreadBroadcast and notifyAutoKill run before tableName and database are nulled. The
	 * receiver is unregistered before notifyAutoKill, so this activity does not receive its own
	 * autokill broadcast. hideFloatingView(true) removes the view and clears the VIP flag.
	 */
	@Override
	protected void onDestroy() {
		updateUnreadBroadcast();
		hideFloatingView(true);
		if (handler != null && timeoutTask != null) {
			handler.removeCallbacks(timeoutTask);
		}
		super.onDestroy();
		unbindService(serviceConnection);
		unregisterReceiver(unreadReceiver);
		notifyAutoKill();
		RefreshTimerHolder timerHolder = this.wallpaperTimerHolder;
		if (timerHolder.timer != null) {
			timerHolder.timer.cancel();
			timerHolder.timer = null;
		}
		// The last resume's self-destruct check would run on a closed chat.
		if (autoKillTimer != null) {
			autoKillTimer.cancel();
		}
		messageList = null;
		sendButton = null;
		inputEdit = null;
		defaultInfo = null;
		if (messages != null) {
			messages.clear();
			messages = null;
		}
		chatAdapter = null;
		tableName = null;
		contactName = null;
		database = null;
		sipService = null;
		contactNumber = null;
		newMessage = null;
		pendingMessage = null;
		normalBar = null;
		selectTopBar = null;
		selectBottomBar = null;
		backButton = null;
		plusButton = null;
		if (cursor != null) {
			cursor.close();
			cursor = null;
		}
		handler = null;
		rootLayout = null;
		inputBarLayout = null;
		if (background != null) {
			background.recycle();
			background = null;
		}
		deleteButton = null;
		selectAllButton = null;
		encryptIcon = null;
		menuView = null;
		menuPopup = null;
		contactPopup = null;
		contactView = null;
		contactAdapter = null;
		pickedImagePath = null;
		phoneNumber = null;
		inputPanel = null;
		if (attachmentDialog != null) {
			attachmentDialog.dismiss();
			attachmentDialog = null;
		}
		if (selectedIds != null) {
			selectedIds.clear();
			selectedIds = null;
		}
		attachmentLabels = null;
		attachmentIcons = null;
		attachmentGrid = null;
		BitmapLoader.clearCache();
		// background was nulled above, so this check only matters if that code changes.
		if (background != null && !background.isRecycled()) {
			background.recycle();
			background = null;
		}
		if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
			cachedBitmap.recycle();
			cachedBitmap = null;
		}
		if (cachedSmallBitmap != null && !cachedSmallBitmap.isRecycled()) {
			cachedSmallBitmap.recycle();
			cachedSmallBitmap = null;
		}
		if (wallpaperBitmap != null) {
			wallpaperBitmap.recycle();
			wallpaperBitmap = null;
		}
		recycleGuideImage();
		System.gc();
		System.gc();
	}

	/**
	 * Stores one less than the pressed list position. Returning false leaves the long press
	 * unconsumed, so the list still opens the context menu.
	 */
	@Override
	public boolean onItemLongClick(AdapterView adapterView, View view, int position, long id) {
		selectedIndex = position - 1;
		return false;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent is required so that initData reads the new extras rather than the old ones.
		this.setIntent(intent);
		this.getClass().getName();
		initData();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_item_delete_talk:
				new AlertDialog.Builder(this)
						.setTitle(R.string.sms_history_delete_title)
						.setMessage(R.string.sms_history_delete_text)
						.setPositiveButton(R.string.sms_yes, new ClearHistoryDialogListener(this))
						.setNegativeButton(R.string.sms_no, null)
						.create()
						.show();
				break;
			case R.id.menu_item_invite_friend:
				{
					Intent intent = new Intent();
					intent.putExtra("cname", contactName);
					intent.putExtra("cphone", contactNumber.replace("+86", "").replace("s", ""));
					intent.setAction("com.misato.invitecontact");
					// The invite screen is started with request code 1, which onActivityResult
					// does not handle.
					this.startActivityForResult(intent, 1);
					break;
				}
			case R.id.menu_item_invite_redpacket:
				callContact();
				break;
			default:
				break;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * Broadcasts that this number's chat is leaving the foreground; the floating view stays
	 * attached.
	 */
	@Override
	protected void onPause() {
		Intent intent = new Intent("com.misato.broadcast.smsActivityOut");
		intent.putExtra("number", contactNumber);
		sendBroadcast(intent);
		this.getClass().getName();
		String d = "sendBroadcastForOut:" + contactNumber;
		hideFloatingView(false);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-adds the floating view with its existing params when onPause or a back press left it
		// detached.
		showFloatingView(false);
		if (NetworkUtil.getPreferences(this, "setting").getBoolean("timewallpaper", true)) {
			scheduleWallpaperTimer();
		}
		Cursor unsent = database.queryUnsent(tableName);
		// This schedules one PeriodicRefreshTask 15 seconds after each resume on a new daemon
		// Timer.
		if ((unsent != null ? unsent.getCount() : 0) >= 0) {
			autoKillTimer = new Timer(true);
			autoKillTimer.schedule(new PeriodicRefreshTask(this), 15000L);
		}
		if (unsent != null) {
			unsent.close();
		}
		Intent intent = new Intent("com.misato.broadcast.smsActivityIn");
		intent.putExtra("number", contactNumber);
		sendBroadcast(intent);
		this.getClass().getName();
		String c = "sendBroadcastForIn:" + contactNumber;
		updateUnreadBroadcast();
		updateUnreadLabel();
		// The forward runs last. On later resumes the service is bound and the stored message goes
		// out at once.
		handleForward();
	}
}
