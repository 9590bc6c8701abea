/*
 * One listener serves every button of CreateAlarmClockActivity and the callbacks of the date and
 * time pickers it opens. Picker results go back through setDateTime, which keeps the activity's
 * date and time strings and its button labels in step. The complete button turns those strings,
 * the reminder choice and the text into the tagged result.
 */
package com.misato.activity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import com.misato.R;
import com.misato.model.AlmanacInfo;
import com.misato.util.DateUtil;

// Buttons of the alarm composer and its date and time pickers
final class AlarmClockClickListener implements View.OnClickListener, DatePickerDialog.OnDateSetListener,
		TimePickerDialog.OnTimeSetListener {
	final CreateAlarmClockActivity activity;

	AlarmClockClickListener(CreateAlarmClockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_imgBtn:
				activity.finish();
				break;
			case R.id.date_btn:
				// date is yyyy-MM-dd. The picker wants a zero-based month, hence the minus one
				// here, which the plus one in onDateSet undoes.
				String[] date = activity.date.split("-");
				new DatePickerDialog(activity, this, Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1,
						Integer.parseInt(date[2])).show();
				break;
			case R.id.time_btn:
				String[] time = activity.time.split(":");
				// The last argument opens the picker in 24-hour mode, matching the HH:mm string.
				new TimePickerDialog(activity, this, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
				break;
			case R.id.remind_layout:
				// The current choice goes along as "pos"; the answer comes back to the activity's
				// onActivityResult under REMIND_REQUEST.
				activity.startActivityForResult(new Intent(activity, RemindActivity.class).putExtra("pos", activity.remindIndex),
						CreateAlarmClockActivity.REMIND_REQUEST);
				break;
			case R.id.btn_complete:
				complete();
				break;
		}
	}

	/**
	 * Refuses a time, or a reminder, that is already past; else returns the tagged text.
	 */
	private void complete() {
		AlmanacInfo info = new AlmanacInfo();
		// The timestamp is compared with the current time in seconds, currentTimeMillis divided by
		// 1000.
		info.setTimestamp(DateUtil.parseTimestamp(activity.date + " " + activity.time));
		// The reminder index is put into the description as text before computeTriggerTime is
		// given the info.
		info.setDescription(String.valueOf(activity.remindIndex));
		long now = System.currentTimeMillis() / 1000;
		if (info.getTimestamp() <= now) {
			Toast.makeText(activity, R.string.setTime_timeout, Toast.LENGTH_SHORT).show();
			return;
		}
		// The event can still be ahead while its reminder, which comes earlier, is already past;
		// that case gets its own message.
		if (DateUtil.computeTriggerTime(info) <= now) {
			Toast.makeText(activity, R.string.setWarnTime_timeout, Toast.LENGTH_SHORT).show();
			return;
		}
		// Four tagged sections in a fixed order: the timestamp, the date and time as chosen, the
		// reminder index, then the user's text.
		String content = activity.getString(R.string.tag_begin_date) + info.getTimestamp() + activity.getString(R.string.tag_end_date)
				+ activity.getString(R.string.tag_begin_lubai) + activity.date + " " + activity.time + activity.getString(R.string.tag_end_lubai)
				+ activity.getString(R.string.tag_begin_fate) + activity.remindIndex + activity.getString(R.string.tag_end_fate)
				+ activity.getString(R.string.tag_begin_time) + activity.contentEdit.getText() + activity.getString(R.string.tag_end_time);
		activity.setResult(CreateAlarmClockActivity.RESULT_OK, new Intent().putExtra("content", content));
		activity.finish();
	}

	@Override
	public final void onDateSet(DatePicker view, int year, int month, int day) {
		activity.setDateTime(String.format("%04d-%02d-%02d", year, month + 1, day), activity.time);
	}

	@Override
	public final void onTimeSet(TimePicker view, int hour, int minute) {
		// For example, hour 9 and minute 5 give "09:05".
		activity.setDateTime(activity.date, String.format("%02d:%02d", hour, minute));
	}
}
