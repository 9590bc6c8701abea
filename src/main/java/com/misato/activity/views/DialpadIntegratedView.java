/*
 * A LinearLayout that combines a dialpad, a digits field and a contact search list. attach must
 * run after inflation and before any key press. It looks up the child views, wires the click,
 * long-press and text listeners, creates the key-tone SoundPool and builds show and hide
 * animations sized to the screen. onKeyClick edits the typed number, places calls through
 * HomeActivity and hides the pad. searchContacts starts a lookup whose results come back through
 * LookupCallback. dialOption casts the activity to HomeActivity for its three fixed option types.
 */
package com.misato.activity.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;
import com.misato.adapter.ContactListAdapter;
import com.misato.bean.OptionItem;
import com.misato.data.lookup.ContactLookupService;
import com.misato.data.lookup.ContactServiceFactory;
import com.misato.util.Logger;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 * 
 * 该类是对DialpadView的整合封装
 * 
 */
public class DialpadIntegratedView extends LinearLayout {
	
	public Context context = null;

	public ViewGroup dialpadContainer;

	public ListView resultList;

	public TextView numberField;

	private View container;

	Map extras;

	/**
	 * Created in attach and released when the view leaves its window.
	 */
	SoundPool soundPool;

	ContactLookupService dataService;

	ContactListAdapter adapter;

	private AudioManager audioManager;

	private ScaleAnimation showAnimation;

	private TranslateAnimation hideAnimation;

	Activity activity;

	/**
	 * Last number actually dialled. Pressing dial on an empty field puts it back.
	 */
	String lastPhone;

	Handler handler;

	private CallTimer callTimer;

	/**
	 * The three fixed options built in init, told apart by the type codes 20000 to 20002 that
	 * dialOption checks.
	 */
	List contextOptions;

	/**
	 * The list dialOption reads by index. Its item type decides between a fixed action and a list
	 * selection.
	 */
	List optionItems;

	public DialpadIntegratedView(Context context) {
		super(context);
		extras = new HashMap();
		audioManager = null;
		adapter = null;
		lastPhone = null;
		handler = null;
		callTimer = new CallTimer(this);
		contextOptions = new ArrayList(1);
		optionItems = new ArrayList(1);
		init(context);
	}

	public DialpadIntegratedView(Context context, AttributeSet attrs) {
		super(context, attrs);
		extras = new HashMap();
		audioManager = null;
		adapter = null;
		lastPhone = null;
		handler = null;
		callTimer = new CallTimer(this);
		contextOptions = new ArrayList(1);
		optionItems = new ArrayList(1);
		init(context);
	}

	public DialpadIntegratedView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		extras = new HashMap();
		audioManager = null;
		adapter = null;
		lastPhone = null;
		handler = null;
		callTimer = new CallTimer(this);
		contextOptions = new ArrayList(1);
		optionItems = new ArrayList(1);
		init(context);
	}

	private void init(Context context) {
		this.context = context;
		// Bound to the main looper, so its messages are handled on the UI thread whichever thread
		// sends them.
		handler = new DialpadHandler(this, Looper.getMainLooper());
		audioManager = (AudioManager) context
				.getSystemService(Activity.AUDIO_SERVICE);
		// If the lookup service cannot be created, dataService stays null and searchContacts does
		// nothing. NoSuchFieldError is swallowed as well.
		try {
			dataService = ContactServiceFactory.getInstance(context);
		} catch (Exception e) {
			e.printStackTrace();
		} catch (NoSuchFieldError err) {

		}

		OptionItem createContact = new OptionItem();
		createContact.label = context.getResources().getString(
				R.string.new_contact);
		createContact.type = 20000;
		contextOptions.add(createContact);
		OptionItem inviteContact = new OptionItem();
		inviteContact.label = context.getResources().getString(
				R.string.invite);
		inviteContact.type = 20001;
		contextOptions.add(inviteContact);
		OptionItem sendMsg = new OptionItem();
		sendMsg.label = context.getResources().getString(R.string.free_message);
		sendMsg.type = 20002;
		contextOptions.add(sendMsg);

	}

	void searchContacts(String number) {
		LookupCallback callback = new LookupCallback(this);
		if (dataService != null) {
			dataService.search(number, 1000, true, callback);
		}
	}

	/*
	 * 
	 * 播放滴音
	 */
	private void playTone(int keyCode) {
		int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
		int volume = audioManager.getStreamVolume(AudioManager.STREAM_RING);
		// Scales the tone by the ring volume. For example, ring volume 3 of 7 gives about 0.43 on
		// both channels, and a silenced ringer gives 0.
		float level = (float) volume / maxVolume;
		if (soundPool != null) {
			// keyCode is passed as the SoundPool sound id, so it must be the id that
			// SoundPool.load returned for that key's tone.
			soundPool.play(keyCode, level, level, 0, 0, 1);
		}
	}

	public final void showDialpad() {
		// The field and list keep their layout space while hidden.
		numberField.setVisibility(View.INVISIBLE);
		resultList.setVisibility(View.INVISIBLE);
		dialpadContainer.setVisibility(View.VISIBLE);
		startAnimation(showAnimation);
	}

	View.OnClickListener keyClickListener = new KeyClickListener(this);

	/**
	 * The three fixed option types act on the typed number and then close the dialpad. Any other
	 * type selects the adapter row at the same index.
	 */
	public final void dialOption(int index) {
		if (optionItems != null && optionItems.size() > 0) {
			OptionItem contextOption = (OptionItem) optionItems
					.get(index);
			if (contextOption.type == 20000) {
				// 如果点击的是创建新联系人
				Intent intent = new Intent("android.intent.action.INSERT",
						ContactsContract.Contacts.CONTENT_URI);
				intent.putExtra(
						"phone",
						numberField.getText().toString());
				// The insert screen is cleared from the task when the task is reset from the
				// launcher.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
				activity.startActivity(intent);
				((HomeActivity) activity).closeDialpad();
			} else if (contextOption.type == 20001) {
				((HomeActivity) activity).invite(numberField.getText().toString());
				NetworkUtil.getInstance();
				NetworkUtil.saveNumber(context, numberField.getText().toString());
				((HomeActivity) activity).closeDialpad();
			} else if (contextOption.type == 20002) {
				((HomeActivity) activity).sendMessage(numberField.getText().toString(),
						null, 1);
				((HomeActivity) activity).closeDialpad();
			} else {
				adapter.selectItem(index);
			}
		}
	}

	public final void attach(Activity parent) {
		activity = parent;
		// Allows up to 11 tones to sound at once, on the system stream.
		soundPool = new SoundPool(11, AudioManager.STREAM_SYSTEM, 5);
		if (handler != null) {
			handler.sendEmptyMessage(101);
		}

		resultList = (ListView) findViewById(R.id.search_resultList);
		adapter = new ContactListAdapter(activity, true);
		resultList.setAdapter(adapter);
		resultList.setOnItemClickListener(new ResultClickListener(this));
		container = findViewById(R.id.dialpad_container);

		dialpadContainer = (ViewGroup) container
				.findViewById(R.id.dialpad_widget_container);
		// Digit 0 also has a long-press listener; deleterow gets one further down.
		dialpadContainer.findViewById(R.id.button0)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button0)
				.setOnLongClickListener(new ZeroLongClickListener(this));
		dialpadContainer.findViewById(R.id.button1)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button2)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button3)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button4)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button5)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button6)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button7)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button8)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.button9)
				.setOnClickListener(keyClickListener);
		// The key with id mute types '*' in onKeyClick.
		dialpadContainer.findViewById(R.id.mute)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.pound)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.deleterow)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.dial)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.close)
				.setOnClickListener(keyClickListener);
		dialpadContainer.findViewById(R.id.deleterow).setOnLongClickListener(
				new DeleteLongClickListener(this));
		numberField = (TextView) findViewById(R.id.digits);
		numberField.setOnClickListener(null);
		numberField.addTextChangedListener(new DigitsWatcher(this));
		DisplayMetrics metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int screenHeight = metrics.heightPixels;
		// Slides the whole pad down by the full screen height over 300 ms. Fill-after keeps it off
		// screen, and HideAnimationListener reacts when it ends.
		hideAnimation = new TranslateAnimation(0.0F, 0.0F, 0.0F, screenHeight);
		hideAnimation.setFillAfter(true);
		hideAnimation.setDuration(300);
		hideAnimation.setAnimationListener(new HideAnimationListener(this));
		// The scale pivot sits half a dimension above the bottom, relative to screen height. E.g.
		// 120 px gives halfHeight = 60, and with a 1200 px screen pivotShift = 0.05, so pivotY is 0.95 of the
		// view's height.
		int halfHeight = activity.getResources().getDimensionPixelSize(
				R.dimen.dialpad_height)
				/ 2;
		float pivotShift = halfHeight * 1.0F / screenHeight;
		// Grows from nothing to full size around the horizontal centre, with pivotY set by the
		// calculation above.
		showAnimation = new ScaleAnimation(0.0F, 1.0F,
				0.0F /* scaleY from */, 1.0F /* scaleY to */, Animation.RELATIVE_TO_SELF, 0.5F,
				Animation.RELATIVE_TO_SELF, 1.0F - pivotShift);
		showAnimation.setFillAfter(true);
		showAnimation.setDuration(300);
		((DialpadView) dialpadContainer).layoutForWidth(metrics.widthPixels);
	}

	public final void onKeyClick(View view) {

		// Every press is reported, including dial, close and delete.
		HomeActivity.reportUserAction(1, activity);
		String s = numberField.getText().toString();
		switch (view.getId()) {
		case R.id.button0:
			s = s + "0";
			numberField.setText(s);
			// Tone ids run 1 to 12 for the keys 0 to 9, * and #, so key 0 plays id 1.
			playTone(1);
			break;
		case R.id.button1:
			s = s + "1";
			numberField.setText(s);
			playTone(2);
			break;
		case R.id.button2:
			s = s + "2";
			numberField.setText(s);
			playTone(3);
			break;
		case R.id.button3:
			s = s + "3";
			numberField.setText(s);
			playTone(4);
			break;
		case R.id.button4:
			s = s + "4";
			numberField.setText(s);
			playTone(5);
			break;
		case R.id.button5:
			s = s + "5";
			numberField.setText(s);
			playTone(6);
			break;
		case R.id.button6:
			s = s + "6";
			numberField.setText(s);
			playTone(7);
			break;
		case R.id.button7:
			s = s + "7";
			numberField.setText(s);
			playTone(8);
			break;
		case R.id.button8:
			s = s + "8";
			numberField.setText(s);
			playTone(9);
			break;
		case R.id.button9:
			s = s + "9";
			numberField.setText(s);
			playTone(10);
			break;
		case R.id.mute:
			s = s + "*";
			numberField.setText(s);
			playTone(11);
			break;
		case R.id.pound:
			s = s + "#";
			numberField.setText(s);
			playTone(12);
			break;
		case R.id.dial:
			String phone = numberField.getText().toString();
			if (phone.equals("")) {
				// Before any call lastPhone is null, and TextView shows null as empty text.
				numberField.setText(lastPhone);
			} else {
				String cphone = numberField.getText().toString();
				// Numbers shorter than 3 characters are not called, but the pad still hides. For
				// example, "12" only closes the pad.
				if (cphone.length() >= 3) {
					Logger.debug(getClass().getName(),"cphone" + cphone);
					lastPhone = cphone;
					HomeActivity.placeCall(activity, -1, null, cphone, false);
					// The timer starts only when a call was actually placed.
					callTimer.start(2000L);
				}
				setVisibility(View.INVISIBLE);
				hideDialpad();
			}
			  break;
		case R.id.close:
			setVisibility(View.INVISIBLE);
			hideDialpad();
			  break;
		case R.id.deleterow:
			// Deleting from an empty field leaves it empty; otherwise the last character is
			// dropped, so "123" becomes "12".
			if (s.length() == 0) {
				numberField.setText("");
			} else {
				s = s.substring(0, s.length() - 1);
				numberField.setText(s);
			}
			  break;
		}
	}

	public final void hideDialpad() {
		// The typed text is cleared on every hide, so lastPhone is the only record of a dialled
		// number.
		numberField.setText("");
		numberField.setVisibility(View.INVISIBLE);
		resultList.setVisibility(View.INVISIBLE);
		startAnimation(hideAnimation);
	}

	public final void scrollToPosition(int position) {
		resultList.smoothScrollToPosition(position);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The key tones go with the view; its page makes a new view, and attach a new pool.
		if (soundPool != null) {
			soundPool.release();
		}
	}

}
