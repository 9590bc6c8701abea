/*
 * Drives CreateAlarmClockActivity through its date, time and reminder pickers, and checks both the
 * accepted result and the refusals. The accepted result's content extra is parsed back with
 * NotifyMessage.parseAlmanacInto, so the chat's own reader confirms timestamp, text and trigger
 * time. Refusals show as toasts, with the activity left open. Robolectric does not deliver
 * activity results itself, so the reminder choice is passed back by hand through receiveResult.
 */
package com.misato.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.CreateAlarmClockActivity;
import com.misato.activity.RemindActivity;
import com.misato.model.AlmanacInfo;
import com.misato.model.NotifyMessage;
import com.misato.util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlarmComposerTest {
	@Test
	public void returnsAnAlarmTheChatCanRead() {
		CreateAlarmClockActivity composer = Robolectric.buildActivity(CreateAlarmClockActivity.class).setup().get();
		((EditText) composer.findViewById(R.id.content_edt)).setText("Dentist");

		// Tomorrow at 09:30.
		Calendar day = Calendar.getInstance();
		// Tomorrow keeps 09:30 in the future whatever the current hour.
		day.add(Calendar.DAY_OF_MONTH, 1);
		composer.findViewById(R.id.date_btn).performClick();
		DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// Calendar months are zero-based, as DatePickerDialog expects, so they pass straight
		// through.
		datePicker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
		datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the picker's callback update the button text before it is read.
		shadowOf(Looper.getMainLooper()).idle();
		composer.findViewById(R.id.time_btn).performClick();
		TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
		timePicker.updateTime(9, 30);
		timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The date button only has to begin with yyyy-MM-dd; more text may follow.
		String date = new SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
		assertTrue(((TextView) composer.findViewById(R.id.date_btn)).getText().toString().startsWith(date));
		assertEquals("09:30", ((TextView) composer.findViewById(R.id.time_btn)).getText().toString());

		// Reminded 30 minutes before: the fourth choice of the reminder list.
		composer.findViewById(R.id.remind_layout).performClick();
		ShadowActivity.IntentForResult remind = shadowOf(composer).getNextStartedActivityForResult();
		RemindActivity picker = Robolectric.buildActivity(RemindActivity.class, remind.intent).setup().get();
		((ListView) picker.findViewById(R.id.remind_list)).performItemClick(null, 3, 3);
		picker.findViewById(R.id.remindAddButton).performClick();
		// Hands the picker's result code and intent to the composer's onActivityResult.
		shadowOf(composer).receiveResult(remind.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
		assertEquals(composer.getResources().getStringArray(R.array.remind_resouce)[3],
				((TextView) composer.findViewById(R.id.remind_txt)).getText().toString());

		composer.findViewById(R.id.btn_complete).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(composer).getResultCode());
		NotifyMessage message = new NotifyMessage();
		NotifyMessage.parseAlmanacInto(message, shadowOf(composer).getResultIntent().getStringExtra("content"), composer);
		AlmanacInfo alarm = message.getCalendarInfo();
		// The trigger is when minus 1800, thirty minutes in seconds, so these timestamps count
		// seconds: a 09:30 alarm triggers at 09:00.
		long when = DateUtil.parseTimestamp(date + " 09:30");
		assertEquals(when, alarm.getTimestamp());
		assertEquals("Dentist", alarm.getTimeText());
		assertEquals(when - 1800, DateUtil.computeTriggerTime(alarm));
	}

	@Test
	public void refusesATimeOrReminderAlreadyPast() {
		CreateAlarmClockActivity composer = Robolectric.buildActivity(CreateAlarmClockActivity.class).setup().get();
		// It opens 15 minutes ahead: a reminder two hours before is past already.
		composer.findViewById(R.id.remind_layout).performClick();
		// The reply is built by hand, with result code 20 and pos 5, instead of running
		// RemindActivity.
		shadowOf(composer).receiveResult(shadowOf(composer).getNextStartedActivityForResult().intent, 20,
				new Intent().putExtra("pos", 5));
		composer.findViewById(R.id.btn_complete).performClick();
		// Checked before any date is chosen, so the past reminder yields setWarnTime_timeout
		// rather than setTime_timeout.
		assertEquals(composer.getString(R.string.setWarnTime_timeout), ShadowToast.getTextOfLatestToast());
		assertFalse(composer.isFinishing());

		// The same time a year ago.
		Calendar past = Calendar.getInstance();
		composer.findViewById(R.id.date_btn).performClick();
		DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		datePicker.updateDate(past.get(Calendar.YEAR) - 1, past.get(Calendar.MONTH), past.get(Calendar.DAY_OF_MONTH));
		datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		composer.findViewById(R.id.btn_complete).performClick();
		assertEquals(composer.getString(R.string.setTime_timeout), ShadowToast.getTextOfLatestToast());
		assertFalse(composer.isFinishing());

		// A day before September 2001, whose millisecond time has 12 digits, is past too.
		composer.findViewById(R.id.date_btn).performClick();
		datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		datePicker.updateDate(1999, Calendar.MAY, 1);
		datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Counting toasts first means exactly one new toast proves a fresh refusal, not the
		// previous toast's same text.
		int toasts = ShadowToast.shownToastCount();
		composer.findViewById(R.id.btn_complete).performClick();
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(composer.getString(R.string.setTime_timeout), ShadowToast.getTextOfLatestToast());
		assertFalse(composer.isFinishing());
	}
}
