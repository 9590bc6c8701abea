/*
 * Keeps the chosen date and time as strings and the reminder choice as an index.
 * AlarmClockClickListener handles every button and picker and builds the result. setDateTime is
 * the only place the date and time change, which keeps the strings and the button labels in step.
 */
package com.misato.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.misato.R;
import com.misato.util.DateInfo;
import com.misato.util.DateUtil;

/**
 * Composes an alarm message: a date and time (15 minutes ahead to start with), a text and how long
 * before it to remind (picked in RemindActivity). Returns RESULT_OK with the tagged text under
 * "content", which NotifyMessage.parseAlmanacInto reads.
 */
public class CreateAlarmClockActivity extends BaseActivity {
	/**
	 * Request code for RemindActivity, matched in onActivityResult.
	 */
	static final int REMIND_REQUEST = 1;
	EditText contentEdit;
	TextView dateButton;
	TextView timeButton;
	TextView remindText;
	/**
	 * yyyy-MM-dd and HH:mm.
	 */
	String date;
	String time;
	/**
	 * The reminder lead time, a code of DateUtil.computeTriggerTime.
	 */
	int remindIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_message_view);
		contentEdit = (EditText) findViewById(R.id.content_edt);
		dateButton = (TextView) findViewById(R.id.date_btn);
		timeButton = (TextView) findViewById(R.id.time_btn);
		remindText = (TextView) findViewById(R.id.remind_txt);
		AlarmClockClickListener listener = new AlarmClockClickListener(this);
		findViewById(R.id.back_imgBtn).setOnClickListener(listener);
		findViewById(R.id.btn_complete).setOnClickListener(listener);
		findViewById(R.id.remind_layout).setOnClickListener(listener);
		dateButton.setOnClickListener(listener);
		timeButton.setOnClickListener(listener);
		// The starting values come from DateUtil's DateInfo as date and time strings.
		DateInfo start = DateUtil.getInstance(this).buildDateInfo();
		setDateTime(start.date, start.time);
		remindText.setText(getResources().getStringArray(R.array.remind_resouce)[remindIndex]);
	}

	void setDateTime(String date, String time) {
		this.date = date;
		this.time = time;
		// The date label adds the weekday name worked out from the same date string.
		dateButton.setText(date + " " + DateUtil.getInstance(this).getWeekdayName(date));
		timeButton.setText(time);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RemindActivity answers with result code 20, not RESULT_OK. Any other code, such as the
		// cancel from a back press, keeps the current choice.
		if (requestCode == REMIND_REQUEST && resultCode == 20) {
			remindIndex = data.getIntExtra("pos", 0);
			remindText.setText(getResources().getStringArray(R.array.remind_resouce)[remindIndex]);
		}
	}
}
