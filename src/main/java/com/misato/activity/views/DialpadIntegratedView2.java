/*
 * Combines a phone keypad, a number field and a contact list into one panel that scales in when
 * shown and slides down when hidden. After inflation, attach(Activity) must run before show, hide
 * or onKeyPressed: it finds the child views, registers the shared key listener on every key,
 * builds both animations from the screen size and sizes the DialpadView2 keypad to the screen
 * width. Each key press goes through onKeyPressed, which edits the text in phoneNumberView.
 * Dialing a number of three or more characters places a call through HomeActivity and remembers it
 * in lastNumber. Contact searches go through the lookup service created in init, and their results
 * go to a LookupCallback.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;
import com.misato.adapter.ContactListAdapter;
import com.misato.bean.ServiceItem;
import com.misato.service.lookup.ContactLookupService;
import com.misato.service.lookup.ContactServiceFactory;
import com.misato.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DialpadIntegratedView2 extends LinearLayout {
	public TextView phoneNumberView;
	public ViewGroup dialpadContainer;
	ListView listView;
	Activity activity;
	ContactLookupService dialer;
	private View keypadContainer;
	SoundPool soundPool;
	TextView emptyView;
	private View placeholderView;
	
	Map lookupCache = new HashMap();
	private AudioManager audioManager = null;

	ContactListAdapter adapter = null;
	String lastNumber = null;
	Handler handler = null;
	/**
	 * Filled in init with two entries, the address book and call records services, with ids 20000
	 * and 20001; the list grows past its initial capacity of 1.
	 */
	List presetItems = new ArrayList(1);
	private ScaleAnimation showAnimation;
	private TranslateAnimation hideAnimation;

	/**
	 * One listener instance shared by every keypad button that attach registers, including the
	 * dial, backspace and keyboard keys.
	 */
	OnClickListener keyClickListener = new KeyClickListener(this);
	
	public DialpadIntegratedView2(Context context, AttributeSet attr, int i) {
		super(context, attr, i);
		init(context);
	}

	public DialpadIntegratedView2(Context context, AttributeSet attr) {
		super(context, attr);
		init(context);
	}


	public DialpadIntegratedView2(Context context) {
		super(context);
		init(context);
	}

	/**
	 * Runs from every constructor, and the handler is bound to the main looper whatever thread
	 * builds the view.
	 */
	private void init(Context context) {
		handler = new MainThreadHandler(this, Looper.getMainLooper());
		audioManager = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// If the factory throws an Exception or a NoSuchFieldError, dialer stays null, and
		// lookupNumber then skips the search.
		try {
			dialer = ContactServiceFactory.getService(context);
		} catch (Exception ex) {
			ex.printStackTrace();
		}  catch (NoSuchFieldError e) {}
		ServiceItem ic = new ServiceItem();
		ic.name = context.getResources().getString(R.string.call_addressbook_service);
		ic.id = 20000;
		presetItems.add(ic);
		ServiceItem ic2 = new ServiceItem();
		ic2.name = context.getResources().getString(R.string.call_records_service);
		ic2.id = 20001;
		presetItems.add(ic2);
	}

	// Static helpers used by the listener classes of this package.
	static void lookupNumber(DialpadIntegratedView2 view, String number) {
		// A new callback bound to this view is built for each lookup.
		LookupCallback callback = new LookupCallback(view);
		if (view.dialer != null) {
			view.dialer.search(number, 1000, true, callback);
		}
	}

	static void setPlaceholderVisible(DialpadIntegratedView2 view, boolean show) {
		view.showPlaceholder(show);
	}

	/**
	 * Opens the system insert-contact screen with the phone number filled in from the current
	 * text; it needs attach to have set activity.
	 */
	static void addToContacts(DialpadIntegratedView2 view) {
		Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
		intent.putExtra(ContactsContract.Intents.Insert.PHONE, view.phoneNumberView.getText().toString());
		view.activity.startActivity(intent);
	}
	
	/**
	 * Passing true hides the empty view and the list and shows the placeholder; passing false
	 * shows the list again but leaves the empty view as it was.
	 */
	private void showPlaceholder(boolean bool){
		if(bool){
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			placeholderView.setVisibility(View.VISIBLE);
		}else{
			placeholderView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The list is first made INVISIBLE, then showPlaceholder(true) turns it GONE, so it ends up
	 * GONE with the placeholder showing. The scale runs from 0 to full size about the pivot
	 * computed in attach.
	 */
	public final void show(){
		phoneNumberView.setVisibility(View.VISIBLE);
		listView.setVisibility(View.INVISIBLE);
		dialpadContainer.setVisibility(View.VISIBLE);
		showPlaceholder(true);
		startAnimation(showAnimation);
	}
	
	
	
	
	/**
	 * Fills every view field and both animation fields, so show, hide and onKeyPressed fail with a
	 * NullPointerException if they are called before it.
	 */
	public final void attach(Activity activity) {
		this.activity = activity;
		listView = (ListView) this.findViewById(R.id.contact_list);
		adapter = new ContactListAdapter(this.activity,
				false);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(this
				));
		keypadContainer = this.findViewById(R.id.dialpad_container);
		dialpadContainer = (ViewGroup) keypadContainer
				.findViewById(R.id.dialpad);

		phoneNumberView = (TextView) this.keypadContainer
				.findViewById(R.id.phone_number);
		phoneNumberView.setOnClickListener(null);
		emptyView = (TextView)this.findViewById(R.id.no_contacts);
		placeholderView = (View)this.findViewById(R.id.dialpad_container_placeholder);
		
		// Only the zero key gets a long-click listener in addition to the shared click listener.
		View dialpad = dialpadContainer;
		((ImageView) dialpad
				.findViewById(R.id.zero)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.zero)).setOnLongClickListener(new KeyLongClickListener(this
				));
		((ImageView) dialpad
				.findViewById(R.id.one)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.two)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.three)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.four)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.five)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.six)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.seven)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.eight)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.nine)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.star)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.pound)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.dial)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.backspace)).setOnClickListener(keyClickListener);
		((ImageView) dialpad
				.findViewById(R.id.keyboard)).setOnClickListener(keyClickListener);
		// Every setText in onKeyPressed and hide fires this watcher.
		phoneNumberView.addTextChangedListener(new NumberTextWatcher(this
				));
		
		// The real screen size sets the distance of the hide slide and the pivot of the show
		// scale, and at the end its width is passed to DialpadView2.layoutForWidth.
		DisplayMetrics size = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(size);
		float windowWidth = size.widthPixels;
		float windowHeight = size.heightPixels;
		
		// Slides the whole view down by the screen height over 300 ms; fill-after keeps it there
		// once the animation ends.
		hideAnimation = new TranslateAnimation(0, 0, 0, windowHeight);
		hideAnimation.setFillAfter(true);
		hideAnimation.setDuration(300);
		hideAnimation.setAnimationListener(new AnimationEndListener(
				this));
		// The pivot fractions apply to the view's own size but are offsets divided by the screen
		// size. Example: a dialpad_height of 400 px gives a half of 200, so offsetX is 200 + 40 =
		// 240 and offsetY is 200. On a 1080 x 1920 screen the pivot is then 240/1080 ≈ 0.22 across
		// and 1 − 200/1920 ≈ 0.90 down.
		int dialpadHalfHeight = this.activity.getResources().getDimensionPixelSize(R.dimen.dialpad_height) / 2;
		float offsetX = dialpadHalfHeight + dialpadHalfHeight / 5.0F;
		float offsetY = dialpadHalfHeight * 1.0F;
		showAnimation = new ScaleAnimation(0, 1f, 0, 1f,
				Animation.RELATIVE_TO_SELF, offsetX / windowWidth,
				Animation.RELATIVE_TO_SELF, 1.0F - offsetY / windowHeight);
		showAnimation.setFillAfter(true);
		showAnimation.setDuration(300);
		((DialpadView2)this.dialpadContainer).layoutForWidth(size.widthPixels);
	}

	/**
	 * Logs a user action for every press, then acts on the id of the pressed key; ids not listed
	 * here are ignored.
	 */
	public final void onKeyPressed(View view) {
		HomeActivity.reportUserAction(1, activity);
		String cphone = this.phoneNumberView.getText().toString();
		switch (view.getId()) {
		// The digit, star and pound keys append one character and write the text back, which fires
		// the text watcher.
		case R.id.one: {

			cphone = cphone + "1";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.two: {

			cphone = cphone + "2";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.three: {

			cphone = cphone + "3";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.four: {

			cphone = cphone + "4";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.five: {

			cphone = cphone + "5";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.six: {

			cphone = cphone + "6";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.seven: {

			cphone = cphone + "7";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.eight: {

			cphone = cphone + "8";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.nine: {
			cphone = cphone + "9";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.pound: {
			cphone = cphone + "#";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.star: {
			cphone = cphone + "*";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		case R.id.zero: {
			cphone = cphone + "0";
			phoneNumberView.setText(cphone);
		}
			;
			break;
		// An empty field is refilled with lastNumber, which is null until the first call, and the
		// panel stays open.
		case R.id.dial: {
			cphone = phoneNumberView.getText().toString();
			if (cphone.equals("")) {
				// An empty number recalls the last dialed one
				phoneNumberView.setText(lastNumber);
			} else {
				cphone = phoneNumberView.getText().toString();
				// Only numbers of three or more characters are dialed. "12" just hides the pad,
				// while "123" places the call, becomes lastNumber and schedules the hide timer
				// 2000 ms later.
				if (cphone.length() >= 3) {
					Logger.debug(this.getClass()
							.getName(), "cphone" + cphone);
					lastNumber = cphone;
					HomeActivity.placeCall(
							activity,-1, null, cphone, false);
					hideTimer.schedule(2000L);
				}

				// Every non-empty number hides the pad. hide then clears the field, but lastNumber
				// keeps the dialed value.
				setVisibility(View.INVISIBLE);
				hide();
			}

		}
			;
			break;
		case R.id.backspace: {

			// Backspace on an empty field leaves it empty; otherwise it drops the last character,
			// so "123" becomes "12".
			if(cphone.length() == 0){
				phoneNumberView.setText("");	
			}else{
				cphone = cphone.substring(0, cphone.length() - 1);
				phoneNumberView.setText(cphone);
			}
		}
			;
			break;
		// The keyboard key closes the panel and discards the typed number, because hide clears it.
		case R.id.keyboard:{
			setVisibility(View.INVISIBLE);
			hide();
		}
		}
	}

	/**
	 * Set by the field initializers, which run before any constructor body.
	 */
	private HideTimer hideTimer = new HideTimer(this
			);

	/**
	 * Clears the number, hides the field and the list, and plays the slide-down animation set up
	 * in attach.
	 */
	public final void hide() {
		phoneNumberView.setText("");
		phoneNumberView.setVisibility(View.INVISIBLE);
		
		listView.setVisibility(View.INVISIBLE);
		startAnimation(hideAnimation);
	}

}
