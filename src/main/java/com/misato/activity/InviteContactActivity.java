/*
 * Shows a contact or bare phone number with its name, round avatar, numbers and call log, and
 * wires the action buttons to listener classes. onCreate reads the intent extras and binds the
 * views. Each onResume posts a ContactLoadRunnable on queryHandler. loadContact resolves the
 * contact through ContactHelper, sets matchState from PersonDao lookups, calls refreshViews and
 * then starts the call log query. readCallLogs turns a call log cursor into TagInfo rows, and
 * appendCallLogs adds rows to callLogs, the list behind the adapter that refreshViews builds; the
 * static helpers take the activity as a parameter and work on its package-private fields.
 */
package com.misato.activity;

import android.app.AlertDialog;
import android.content.AsyncQueryHandler;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.adapters.CallDurationAdapter;
import com.misato.adapters.PhoneNumberAdapter;
import com.misato.database.PersonDao;
import com.misato.database.StarredContacts;
import com.misato.model.PagedResult;
import com.misato.model.TagInfo;
import com.misato.util.ContactHelper;
import com.misato.util.NetworkUtil;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class InviteContactActivity extends BaseActivity {

	/**
	 * 1 when the number, or any of the contact's numbers, is an app user in PERSON; refreshViews
	 * treats 0 as not matched.
	 */
	int						matchState	= 0;

	/**
	 * Input params
	 */
	String					contactName;
	/**
	 * Number passed as cphone. When it is empty, loadContact fills it from the contact, and it
	 * strips its spaces; the call log query and the single-entry phone list use it.
	 */
	String					phoneNumber;
	/**
	 * Contact id from ccontactid. loadContact replaces it with the found contact's page index, or
	 * with -1 when no contact is found.
	 */
	int						contactId;
	/**
	 * Maximum number of rows readCallLogs keeps; 0 or less means no limit.
	 */
	int						logCount;
	/**
	 * Call log type that readCallLogs keeps reading with after the start row; the intent default
	 * is 0.
	 */
	int						callType;
	/**
	 * Call log row id to start from. The intent default -1 makes readCallLogs take every row, a
	 * positive id skips rows until that id, and 0 makes it stop at the first row and return
	 * nothing.
	 */
	int						startId;
	/**
	 * refreshViews only ever uses this to hide the call log list; nothing here shows the list
	 * again.
	 */
	private boolean			hideCallLog = true;
	/**
	 * ViewHolders
	 */
	StarredContacts			starredContacts;
	Button					favoriteButton;

	ImageView				avatarView;
	private ImageButton		backButton;
	private Button			addContactButton;
	private Button			freeCallButton;
	private Button			messageButton;
	private Button			smsButton;
	private Button			editButton;
	private ImageButton		closeButton;
	LinearLayout			contactLayout;
	private TextView		statusText;
	RelativeLayout			logLayout;
	private TextView		nameText;

	private ListView		callLogListView	= null;
	private ListView		phoneListView	= null;
	/**
	 * Rebuilt by each refreshViews over callLogs. It is null until the first refresh and after
	 * onDestroy, which appendCallLogs checks for.
	 */
	CallDurationAdapter		callLogAdapter	= null;

	/**
	 * Shared call log list: appendCallLogs adds to it and the adapter reads it, so each
	 * refreshViews shows the entries gathered so far.
	 */
	ArrayList				callLogs		= new ArrayList();
	/**
	 * Created in onCreate. onResume posts the load runnable on it, and loadContact starts the
	 * single-number call log query through it.
	 */
	AsyncQueryHandler		queryHandler;
	/**
	 * Resolved contact, or null if none was found. Its page index holds the contact id, title the
	 * name, keywords a number, items the numbers, and a positive total marks it as starred.
	 */
	PagedResult				contactInfo = null;
	private ArrayList		phoneNumbers = null;
	List					matchedNumbers = null;
	/**
	 * Copy of matchedNumbers, built only when more than one number matched; otherwise null.
	 */
	String[]				matchedNumberArray = null;

	/**
	 * -1 until the first load, then 0 or 1 from loadContact; refreshViews draws the pressed
	 * favorite background only when it is positive.
	 */
	public int				starState		= -1;
	/**
	 * Incremented before each load is posted, so the first load sees 1 and is the only one that
	 * starts call log queries.
	 */
	int resumeCount = 0;

	/**
	 * Crops the largest square, centred across the width or taken from the top when the bitmap is
	 * taller, and masks it to a circle. For 200x100 the source is (50,0,150,100) and the radius
	 * 50, giving a 100x100 round bitmap. The input is only drawn from, so the caller owns both
	 * bitmaps.
	 */
	private static Bitmap circleCrop(Bitmap bitmap) {
		Rect src;
		Rect dst;
		int squareWidth;
		int squareHeight;
		float radius;
		float left;
		float top;
		float right;
		float bottom;
		int diameter;

		squareWidth = bitmap.getWidth();
		squareHeight = bitmap.getHeight();

		if (squareWidth <= squareHeight) {
			radius = (squareWidth / 2);
			left = 0;
			top = 0;
			right = squareWidth;
			bottom = squareWidth;
			diameter = squareWidth;
		} else {
			radius = squareHeight / 2;
			left = (squareWidth - squareHeight) / 2;
			top = 0;
			right = squareWidth - left;
			bottom = squareHeight;
			diameter = squareHeight;
		}

		Bitmap roundBitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(roundBitmap);
		src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		// bottom equals the diameter in both branches, so dst covers the whole output square.
		dst = new Rect(0, 0, (int) bottom, (int) bottom);

		RectF dstf = new RectF(dst);
		final int color = 0xff424242;
		final Paint paint = new Paint();
		paint.setAntiAlias(true);

		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(color);
		canvas.drawRoundRect(dstf, radius, radius, paint);

		// SRC_IN keeps the bitmap only where the round rect with half-side radius was painted, so
		// the fill colour itself never shows.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return roundBitmap;
	}

	/**
	 * Reads call log rows, starting at the row with id startId (if given),
	 * and stops at the first row of a non-matching type or after logCount rows.
	 */
	static ArrayList readCallLogs(InviteContactActivity activity, Cursor cursor, boolean started) {
		// A positive startId always restarts the search for the start row, whatever the caller
		// passed as started.
		if (activity.startId > 0) {
			started = false;
		}
		// Dates are formatted in the default locale and time zone.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		ArrayList list = new ArrayList();
		while (cursor.moveToNext()) {
			// Rows before the one with id startId are skipped; if that id is never found, the list
			// comes back empty.
			if (!started && activity.startId > 0
					&& activity.startId != cursor.getInt(cursor.getColumnIndex("_id"))) {
				continue;
			}
			started = true;
			int type = cursor.getInt(cursor.getColumnIndex("type"));
			// A row is kept when startId is negative. From the start row on, it is also kept when
			// its type equals callType or neither is type 3. With callType 1 and types 1, 2, 3 the
			// first two are kept and the loop stops at the third; with callType 3 only type 3 rows
			// pass. startId 0 breaks here on the first row.
			if (!(activity.startId < 0 || activity.startId > 0
					&& (activity.callType == type || 3 != activity.callType && 3 != type))) {
				break;
			}
			long date = cursor.getLong(cursor.getColumnIndex("date"));
			int duration = cursor.getInt(cursor.getColumnIndex("duration"));
			// The row shows the date (value); count is the call type and index the duration in
			// seconds.
			TagInfo entry = new TagInfo();
			entry.setValue(format.format(Long.valueOf(date)));
			entry.setCount(type);
			entry.setIndex(duration);
			// tag keeps the number as stored in the log row.
			entry.setTag(cursor.getString(cursor.getColumnIndex("number")));
			list.add(entry);
			// Stops once the list holds logCount entries, so logCount 5 breaks after the fifth
			// row.
			if (activity.logCount > 0 && list.size() > activity.logCount - 1) {
				break;
			}
		}
		return list;
	}

	/**
	 * Resolves the contact and its match state, refreshes views, starts the call log query on the
	 * first resume, then sets the avatar.
	 */
	static void loadContact(InviteContactActivity activity) {
		PersonDao matchDao = new PersonDao(activity);
		// Results from an earlier resume are dropped first, so a number that no longer matches
		// cannot hold matchState at 1.
		if (activity.matchedNumbers != null) {
			activity.matchedNumbers.clear();
		}
		if (activity.matchedNumberArray != null) {
			activity.matchedNumberArray = null;
		}
		if (activity.contactId > 0) {
			activity.contactInfo = ContactHelper.getInstance().getContactWithNumbers(activity, activity.contactId);
			if (activity.contactInfo != null) {
				if (activity.contactInfo.getItems() != null && activity.contactInfo.getItems().size() > 0) {
					activity.matchedNumbers = new ArrayList();
					for (int i = 0; i < activity.contactInfo.getItems().size(); i++) {
						// Spaces are removed before the lookup, so "123 456" is checked as
						// "123456".
						String number = ((String) activity.contactInfo.getItems().get(i)).replaceAll(" ", "");
						// matchState is overwritten for each number and ends with the last
						// number's result; the check after the loop sets it to 1 when any number
						// matched.
						activity.matchState = matchDao.existsByPhone(number);
						if (activity.matchState == 1) {
							activity.matchedNumbers.add(number);
						}
					}
					if (activity.matchedNumbers != null && activity.matchedNumbers.size() > 1) {
						activity.matchedNumberArray = new String[activity.matchedNumbers.size()];
						for (int i = 0; i < activity.matchedNumbers.size(); i++) {
							activity.matchedNumberArray[i] = (String) activity.matchedNumbers.get(i);
						}
					}
				} else if (activity.contactInfo.getItems() != null && activity.contactInfo.getItems().size() <= 1) {
					// Reached only with an empty items list, since non-empty lists take the branch
					// above, so the contact's keywords number is checked on its own.
					activity.matchState = matchDao.existsByPhone(activity.contactInfo.getKeywords());
				}
			}
		}
		if (activity.matchedNumbers != null && activity.matchedNumbers.size() > 0) {
			activity.matchState = 1;
		}
		// A contact found by id supplies the number when the intent gave none.
		if (activity.contactInfo != null && TextUtils.isEmpty(activity.phoneNumber)) {
			activity.phoneNumber = activity.contactInfo.getKeywords();
		}
		if (!TextUtils.isEmpty(activity.phoneNumber)) {
			activity.phoneNumber = activity.phoneNumber.replaceAll(" ", "");
			activity.getClass().getName();
			String log = "cphone:" + activity.phoneNumber + "  ccontactid:" + activity.contactId;
			// Without a contact, the lookup tries number plus name first and falls back to the
			// number alone. In each case the number's own match decides matchState.
			if (activity.contactInfo == null && !TextUtils.isEmpty(activity.contactName)) {
				activity.contactInfo = ContactHelper.getInstance().getContactByPhoneAndName(activity, activity.phoneNumber,
						activity.contactName);
				activity.matchState = matchDao.existsByPhone(activity.phoneNumber);
				if (activity.matchState == 1) {
					activity.matchedNumbers = new ArrayList();
					activity.matchedNumbers.add(activity.phoneNumber);
				}
			}
			if (activity.contactInfo == null) {
				activity.contactInfo = ContactHelper.getInstance().getContactByNumber(activity, activity.phoneNumber);
				activity.matchState = matchDao.existsByPhone(activity.phoneNumber);
				if (activity.matchState == 1) {
					activity.matchedNumbers = new ArrayList();
					activity.matchedNumbers.add(activity.phoneNumber);
				}
			}
		}
		activity.starState = 0;
		if (activity.contactInfo == null) {
			// contactId -1 tells refreshViews to hide the edit button, contact layout and favorite
			// button.
			activity.contactId = -1;
		} else {
			// Only starred contacts get starState 1, which is what draws the favorite button as
			// enabled.
			if (activity.contactInfo.getTotal() > 0) {
				activity.starState = 1;
			}
			// From here on, the found contact's id and name replace the intent values.
			activity.contactId = activity.contactInfo.getPageIndex();
			activity.contactName = activity.contactInfo.getTitle();
		}
		activity.refreshViews();
		// Runs only while resumeCount is at most 1, so later resumes keep the logs already in
		// callLogs rather than querying again.
		if (!TextUtils.isEmpty(activity.phoneNumber) && activity.resumeCount <= 1) {
			if (activity.contactInfo != null && activity.contactInfo.getItems() != null
					&& activity.contactInfo.getItems().size() > 1) {
				// A contact with several numbers loads logs through CallLogQueryTask; otherwise
				// one async query covers the four stored forms of the single number, newest
				// first.
				new CallLogQueryTask(activity, activity, activity.contactInfo.getItems()).execute(new Void[0]);
			} else {
				String number = activity.phoneNumber;
				NetworkUtil.getInstance();
				String normalized = NetworkUtil.normalizePhoneNumber(number);
				Uri uri = CallLog.Calls.CONTENT_URI;
				// the number as stored, with country code and with the usual dial prefixes
				String selection = " number = ? or number = ? or number = ? or number = ?";
				String[] selectionArgs = { normalized, "+86" + normalized, "12593" + normalized,
						"17951" + normalized };
				String[] projection = { "_id", "date", "type", "duration", "number" };
				// Uses token 0 and a null cookie, and the rows arrive newest first through the
				// handler's query-complete callback.
				activity.queryHandler.startQuery(0, null, uri, projection, selection, selectionArgs, "date DESC");
			}
		}
		// Runs after refreshViews, so a contact without a keywords number overrides the layouts
		// refreshViews showed and hides the action, contact and log areas.
		if (activity.contactInfo != null && !TextUtils.isEmpty(activity.contactInfo.getKeywords())) {
			activity.actionLayout.setVisibility(View.VISIBLE);
		} else {
			activity.actionLayout.setVisibility(View.GONE);
			activity.contactLayout.setVisibility(View.GONE);
			activity.logLayout.setVisibility(View.GONE);
		}
		if (activity.contactInfo != null) {
			int id = activity.contactInfo.getPageIndex();
			Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, id);
			InputStream photo = ContactsContract.Contacts.openContactPhotoInputStream(activity.getContentResolver(), uri);
			// A missing or undecodable photo leaves bitmap null, so the default avatar is used
			// instead.
			Bitmap bitmap = BitmapFactory.decodeStream(photo);
			if (photo != null) {
				try {
					photo.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (bitmap == null) {
				bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar);
			}
			Bitmap roundBitmap = circleCrop(bitmap);
			activity.avatarView.setImageBitmap(roundBitmap);
			// circleCrop draws into a new bitmap, so the source can be recycled once it has been
			// drawn.
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			System.gc();
		} else {
			Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.default_avatar);
			Bitmap roundBitmap = circleCrop(bitmap);
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
			System.gc();
			activity.avatarView.setImageBitmap(roundBitmap);
		}
	}

	static void showNumberDialog(InviteContactActivity activity, int action, String[] numbers) {
		// Lists the numbers as dialog items; InviteOptionClickListener gets the same array and the
		// action code.
		new AlertDialog.Builder(activity).setTitle(activity.getString(R.string.choose_number))
				.setItems(numbers, new InviteOptionClickListener(activity, numbers, action)).show();
	}

	static void showConfirmDialog(InviteContactActivity activity, String number) {
		// The confirm button hands number to CallDialogListener; cancel only closes the dialog.
		new AlertDialog.Builder(activity).setTitle(R.string.dialog_title).setMessage(R.string.dialog_message)
				.setPositiveButton(R.string.confirm, new CallDialogListener(activity, number))
				.setNegativeButton(R.string.cancel, null).create().show();
	}

	static void appendCallLogs(InviteContactActivity activity, List logs) {
		// callLogs is null after onDestroy, so a late result gets a fresh list, and callLogAdapter
		// is null then too, so nothing is shown. callLogAdapter is only set once refreshViews has
		// run, so loadContact starts the queries after it (a query may answer at once).
		if (activity.callLogs == null) {
			activity.callLogs = new ArrayList();
		}
		activity.callLogs.addAll(logs);
		if (activity.callLogAdapter != null) {
			activity.callLogAdapter.notifyDataSetChanged();
		}
	}

	final void refreshViews() {

		// A new adapter is made on each refresh over the same callLogs list, so entries appended
		// earlier stay visible.
		callLogAdapter = new CallDurationAdapter(this, callLogs);
		callLogListView.setAdapter(callLogAdapter);
		callLogListView.setClickable(false);
		if (hideCallLog) {
			callLogListView.setVisibility(View.GONE);
		}
		phoneListView.setOnItemClickListener(new ContactItemClickListener(this));
		if (contactInfo != null && contactInfo.getItems() != null && contactInfo.getItems().size() > 0) {
			phoneNumbers = (ArrayList) contactInfo.getItems();
			// With several numbers, the number this screen was opened with is moved to the front.
			if (phoneNumbers.size() > 1) {
				int count = phoneNumbers.size();
				NetworkUtil.getInstance();
				String normalizedPhone = NetworkUtil.normalizePhoneNumber(phoneNumber);
				for (int i = 0; i < count; i++) {
					String number = (String) phoneNumbers.get(i);
					NetworkUtil.getInstance();
					String normalized = NetworkUtil.normalizePhoneNumber(number);
					if (normalized == normalizedPhone && i == 0) {
						break;
					}
					// A later match is removed and phoneNumber itself, already without spaces, is
					// inserted at index 0. For [A, B, C] with C matching, the list becomes
					// [phoneNumber, A, B].
					if (normalized.equals(normalizedPhone) && i != 0) {
						phoneNumbers.remove(i);
						phoneNumbers.add(0, phoneNumber);
					}
				}
			}
		} else {
			// Without contact numbers, the list shows only phoneNumber.
			phoneNumbers = new ArrayList();
			phoneNumbers.add(phoneNumber);
		}

		PhoneNumberAdapter pnAdapter = new PhoneNumberAdapter(this, phoneNumbers, matchState);
		phoneListView.setAdapter(pnAdapter);

		// matchState 0 shows the contact layout and hides the log layout; any other value does the
		// reverse.
		if (matchState == 0) {
			contactLayout.setVisibility(View.VISIBLE);
			logLayout.setVisibility(View.GONE);
		} else {
			contactLayout.setVisibility(View.GONE);
			logLayout.setVisibility(View.VISIBLE);
		}

		// contactId -1 wins over the block above by hiding the contact layout again.
		if (contactId == -1) {
			editButton.setVisibility(View.GONE);
			closeButton.setVisibility(View.VISIBLE);
			contactLayout.setVisibility(View.GONE);
			favoriteButton.setVisibility(View.GONE);
		} else {
			editButton.setVisibility(View.VISIBLE);
			closeButton.setVisibility(View.GONE);
			favoriteButton.setVisibility(View.VISIBLE);
		}

		// Must follow both blocks so the status text copies the final contact layout visibility.
		statusText.setVisibility(contactLayout.getVisibility());

		if (starState > 0) {
			favoriteButton.setBackgroundResource(R.drawable.favorite_press);
		} else {
			favoriteButton.setBackgroundResource(R.drawable.favorite);
		}

		// Writes the placeholder into contactName, so callNumber and openSmsChat pass it on too.
		if (TextUtils.isEmpty(contactName)) {
			contactName = this.getString(R.string.unknown);
		}
		nameText.setText(contactName);
		
		// Listeners are made anew on each refresh. The two free buttons share one listener class,
		// and the sms, favorite and edit buttons share another, each with its own instance.
		addContactButton.setOnClickListener(new SendSmsClickListener(this));
		backButton.setOnClickListener(new FinishClickListener2(this));
		freeCallButton.setOnClickListener(createFreeActionListener());
		messageButton.setOnClickListener(createFreeActionListener());
		smsButton.setOnClickListener(createContactButtonListener());
		favoriteButton.setOnClickListener(createContactButtonListener());
		editButton.setOnClickListener(createContactButtonListener());
		closeButton.setOnClickListener(new InviteClickListener(this));

	}

	static void addToContacts(InviteContactActivity activity) {
		// Opens the contact insert screen with phoneNumber prefilled under the phone extra.
		Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra("phone", activity.phoneNumber);
		activity.startActivity(intent);
	}

	static void callNumber(InviteContactActivity activity, String number) {
		// Removes spaces and every "+86", so "+86 123 4567" becomes "1234567"; a null number is
		// passed on as null.
		if (number != null) {
			number = number.replaceAll(" ", "");
			if (number.contains("+86")) {
				number = number.replace("+86", "");
			}
		}
		HomeActivity.placeCall(activity, activity.contactId, activity.contactName, number, false);
	}

	private View.OnClickListener createContactButtonListener() {
		return new InviteButtonListener(this);
	}

	static void openSmsChat(InviteContactActivity activity, String number) {
		// The broadcast is sent before the chat screen starts. The table name is "s" plus the
		// number, so a null number gives "snull".
		activity.sendBroadcast(new Intent("com.misato.broadcast.sms"));
		Intent intent = new Intent("com.misato.smschat");
		intent.putExtra("table_name", "s" + number);
		intent.putExtra("contants_name", activity.contactName);
		activity.startActivity(intent);
	}

	private View.OnClickListener createFreeActionListener() {
		return new ContactActionListener(this);
	}

	static void sendSms(InviteContactActivity activity, String number) {
		// Puts the number both in the smsto URI and in the address extra, with an empty body.
		Uri uri = Uri.parse("smsto:" + number);
		Intent intent = new Intent("android.intent.action.SENDTO", uri);
		intent.putExtra("address", number);
		intent.putExtra("sms_body", "");
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.invite_contact);
		// Reset so that the first onResume brings it to 1.
		resumeCount = 0;

		nameText = (TextView) this.findViewById(R.id.contact_name);
		logLayout = (RelativeLayout) this.findViewById(R.id.call_log_layout);
		contactLayout = (LinearLayout) this.findViewById(R.id.contact_layout);
		backButton = (ImageButton) this.findViewById(R.id.backButton);
		addContactButton = (Button) this.findViewById(R.id.addContactButton);
		freeCallButton = (Button) this.findViewById(R.id.freecall);
		messageButton = (Button) this.findViewById(R.id.freemess);
		editButton = (Button) this.findViewById(R.id.btn_edit);
		closeButton = (ImageButton) this.findViewById(R.id.closeButton);
		smsButton = (Button) this.findViewById(R.id.cmess);
		favoriteButton = (Button) this.findViewById(R.id.favorite_btn);
		statusText = (TextView) this.findViewById(R.id.status_tip);
		avatarView = (ImageView) this.findViewById(R.id.contact_image);
		phoneListView = (ListView) this.findViewById(R.id.ednumbers);
		callLogListView = (ListView) this.findViewById(R.id.call_logs);
		actionLayout = (LinearLayout) this.findViewById(R.id.action_layout);
			
		phoneNumber = this.getIntent().getStringExtra("cphone");
		// start_id -1 reads every log row, log_count 0 sets no limit, and ccontactid 0 skips the
		// lookup by id in loadContact.
		startId = this.getIntent().getIntExtra("start_id", -1);
		logCount = this.getIntent().getIntExtra("log_count", 0);
		callType = this.getIntent().getIntExtra("type", 0);
		contactName = this.getIntent().getStringExtra("cname");
		contactId = this.getIntent().getIntExtra("ccontactid", 0);
		hideCallLog = this.getIntent().getBooleanExtra("hideCallLog", true);
		// Created last; onResume posts on it, so it must be set before the first resume.
		queryHandler = new ContactQueryHandler(this, this.getContentResolver());
	}

	/**
	 * loadContact shows this only when the contact has a keywords number.
	 */
	LinearLayout actionLayout;

	@Override
	protected void onDestroy() {
		// Drops views and data so the destroyed activity holds none of them; the lists are emptied
		// before they are released.
		smsButton = null;
		favoriteButton = null;
		backButton = null;
		addContactButton = null;
		freeCallButton = null;
		avatarView = null;
		messageButton = null;
		phoneNumber = null;
		contactName = null;
		editButton = null;
		closeButton = null;
		contactLayout = null;
		statusText = null;
		logLayout = null;
		nameText = null;
		starredContacts = null;
		callLogListView = null;
		phoneListView = null;
		callLogAdapter = null;
		if (callLogs != null) {
			callLogs.clear();
			callLogs = null;
		}
		queryHandler = null;
		contactInfo = null;
		if (phoneNumbers != null) {
			phoneNumbers.clear();
			phoneNumbers = null;
		}
		if (matchedNumbers != null) {
			matchedNumbers.clear();
			matchedNumbers = null;
		}
		matchedNumberArray = null;
		System.gc();
		this.getClass().getName();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back always finishes with RESULT_OK and consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.setResult(RESULT_OK);
			this.finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onResume() {
		// Incremented before posting, so the load sees this resume counted. The load is posted,
		// not run here, so it runs after onResume returns, on the looper queryHandler was created
		// on.
		resumeCount++;
		queryHandler.post(new ContactLoadRunnable(this));
		super.onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
}
