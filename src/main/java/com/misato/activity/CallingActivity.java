/*
 * Reads the number and name from the intent, binds the SIP service and starts two timer tasks: a
 * label animation and a countdown for the answer. Call progress arrives as broadcasts through
 * CallChangedReceiver into updateCallState, which switches the labels, stops the timer or calls
 * showResult. showResult hides the dialling views and shows the result panel, and while that panel
 * is visible later call events are ignored. onResume and onPause announce whether this screen is
 * in front.
 */
package com.misato.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.TextView;

import com.misato.R;
import com.misato.service.ISipService;
import com.misato.service.SipCallSession;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The call screen (action com.misato.calling, extras call_num and call_name). It has the SIP service
 * call the number, follows the call from com.misato.service.CALL_CHANGED, and after a failure
 * offers a redial or a phone call. Leaving it hangs up.
 */
public class CallingActivity extends BaseActivity {
	ISipService sipService;
	String phoneNumber;
	/**
	 * Changed by MuteToggleListener and SpeakerToggleListener; resetCallInfo puts muted back to
	 * false before a redial.
	 */
	boolean muted = false;
	boolean speakerOn = false;
	AudioManager audioManager;
	View muteButton;
	View speakerButton;
	View resultPanel;
	View resultButtons;
	View callingImage;
	View callingStatusPanel;
	View callingButtons;
	View callingNameView;
	TextView statusText;
	TextView timeText;
	private Timer timer;
	/**
	 * The running label animation, kept so that state 3 can cancel it and put the second animation
	 * in its place.
	 */
	private TimerTask labelTask;
	private final CallServiceConnection serviceConnection = new CallServiceConnection(this);
	private final CallChangedReceiver callReceiver = new CallChangedReceiver(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calling);
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
		phoneNumber = getIntent().getStringExtra("call_num");
		String name = getIntent().getStringExtra("call_name");
		callingNameView = findViewById(R.id.cname);
		((TextView) callingNameView).setText(name != null ? name : phoneNumber);
		((TextView) findViewById(R.id.phone_txt)).setText(phoneNumber);
		callingImage = findViewById(R.id.img1);
		callingStatusPanel = findViewById(R.id.l1);
		statusText = (TextView) findViewById(R.id.cstate);
		timeText = (TextView) findViewById(R.id.ctime);
		callingButtons = findViewById(R.id.callout);
		resultPanel = findViewById(R.id.calling_black);
		resultButtons = findViewById(R.id.option_layout);
		muteButton = findViewById(R.id.mute);
		muteButton.setOnClickListener(new MuteToggleListener(this));
		speakerButton = findViewById(R.id.loudspeaker);
		speakerButton.setOnClickListener(new SpeakerToggleListener(this));
		findViewById(R.id.btn_hangup).setOnClickListener(new HangUpListener(this));
		findViewById(R.id.cancel_btn).setOnClickListener(new HangUpListener(this));
		findViewById(R.id.redail_btn).setOnClickListener(new ResetClickListener(this));
		findViewById(R.id.dailfromgsm_btn).setOnClickListener(new DialClickListener(this));
		registerReceiver(callReceiver, new IntentFilter("com.misato.service.CALL_CHANGED"));
		Intent service = new Intent("com.misato.service.SipService");
		service.setPackage(getPackageName());
		// Binding completes later, on the UI thread, so sipService is still unset when
		// startCallAnimation runs below, and placeCall is skipped there.
		bindService(service, serviceConnection, BIND_AUTO_CREATE);
		startCallAnimation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// HomeActivity registers both this action and the Out action, and hides its calling bar
		// while this screen is in front.
		sendBroadcast(new Intent("com.misato.broadcast.callingActivityIn"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		sendBroadcast(new Intent("com.misato.broadcast.callingActivityOut"));
	}

	@Override
	protected void onDestroy() {
		// Stops both timer tasks first. Leaving the screen then has the service hang up every call
		// it holds.
		timer.cancel();
		unregisterReceiver(callReceiver);
		try {
			if (sipService != null)
				sipService.hangUpAll();
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		unbindService(serviceConnection);
		super.onDestroy();
	}

	/**
	 * The dialling text and the countdown run, and the call is placed once the service is bound.
	 */
	final void startCallAnimation() {
		// A fresh Timer each time, because a cancelled Timer takes no more tasks; this lets a
		// redial start the animations again. Its thread is a daemon.
		timer = new Timer(true);
		labelTask = new FirstLabelTimerTask(this);
		timer.schedule(labelTask, 0L, 500L);
		// The label task starts at once and the countdown half a second later, both every 500 ms,
		// so two countdown ticks make one second.
		timer.schedule(new CountdownTask(this), 500L, 500L);
		if (sipService != null)
			placeCall();
	}

	/**
	 * A redial starts with the microphone on.
	 */
	final void resetCallInfo() {
		muted = false;
		muteButton.setSelected(false);
		// Clears the countdown digits left from the previous attempt.
		timeText.setText("");
	}

	final void placeCall() {
		// Without a call_num extra nothing is dialled.
		if (phoneNumber == null)
			return;
		try {
			// A negative result from startCall means the call was not placed. The intent's extras,
			// including opt_call_video, are passed on to the service.
			if (sipService.startCall(phoneNumber, -1, getIntent().getExtras()) < 0)
				showResult(getString(R.string.callfailed));
		} catch (RemoteException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The callee rings (3), answers (5), or the call ends (6): normally (200) the screen closes,
	 * otherwise the reason shows. A screen showing a failure follows no call.
	 */
	final void updateCallState(SipCallSession session) {
		if (resultPanel.getVisibility() == View.VISIBLE)
			return;
		switch (session.getCallState()) {
		case 3:
			// From ringing on, the second label animation replaces the first, while the countdown
			// keeps running.
			labelTask.cancel();
			labelTask = new SecondLabelTimerTask(this);
			timer.schedule(labelTask, 0L, 500L);
			break;
		case 5:
			// Cancelling the whole timer stops both the label animation and the countdown once the
			// call is answered.
			timer.cancel();
			statusText.setText(R.string.calling);
			timeText.setText("");
			break;
		case 6:
			// For example, status 200 closes the screen; any other status shows its reason with
			// the cancel, redial and phone-call buttons.
			if (session.getLastStatusCode() == 200)
				finish();
			else
				showResult(reasonOf(session.getLastStatusCode()));
			break;
		default:
			break;
		}
	}

	private String reasonOf(int statusCode) {
		// sipstatuscode and sipstatuscomment are parallel arrays: a code found at position 2 of
		// the first shows entry 2 of the second. A code that is not listed falls back to
		// callfailed.
		int index = Arrays.asList(getResources().getStringArray(R.array.sipstatuscode)).indexOf(String.valueOf(statusCode));
		return index < 0 ? getString(R.string.callfailed) : getResources().getStringArray(R.array.sipstatuscomment)[index];
	}

	/**
	 * A failed call: its reason, with cancel, redial and phone call.
	 */
	final void showResult(String reason) {
		// Stops the countdown so it cannot time out over the shown result.
		timer.cancel();
		callingImage.setVisibility(View.GONE);
		callingStatusPanel.setVisibility(View.GONE);
		callingButtons.setVisibility(View.GONE);
		callingNameView.setVisibility(View.GONE);
		((TextView) resultPanel).setText(reason);
		resultPanel.setVisibility(View.VISIBLE);
		resultButtons.setVisibility(View.VISIBLE);
	}
}
