/*
 * The contact list comes from PersonDao and is narrowed through a search watcher; contacts picked
 * from the list sit in selectedContacts and typed numbers in newNumbers, and both feed the count
 * shown by refreshTitle. The listener and handler classes hold this activity and call back into
 * its package methods. Typing a number runs ContactLookupThread, with a wait dialog from
 * startWaiting that stopWaiting closes, and startPolling ticks ContactPollTask every 500 ms.
 * onDestroy cancels the timer and closes the dialog so neither outlives the screen.
 */
package com.misato.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.database.PersonDao;
import com.misato.model.PagedResult;
import com.misato.scrollModule.QuickAlphabeticBar;
import com.misato.util.ContactCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Picks the recipients of a free message: app users from the list (up to 40) and typed numbers
 * that the server knows as users. Confirm opens the chat with them.
 */
public class SelectContactActivity extends BaseActivity {
	/**
	 * Joins the recipients' numbers; the joined list becomes part of the chat's table name, so it
	 * must be a letter, digit or underscore (and no "s").
	 */
	public static final String PHONE_SEPARATOR = "_";
	/**
	 * Joins the recipients' names.
	 */
	public static final String NAME_SEPARATOR = ",";
	/**
	 * Set while the user is choosing from the list.
	 */
	static boolean busy = false;

	EditText searchInput;
	/**
	 * Holds PagedResult entries; indexOfSelected matches them by their getKeywords phone.
	 */
	ArrayList selectedContacts = new ArrayList();
	/**
	 * Counted together with selectedContacts in getSelectedCount.
	 */
	ArrayList newNumbers = new ArrayList();
	/**
	 * Loaded from PersonDao in onCreate and refilled in place by reloadContacts.
	 */
	ArrayList contacts = new ArrayList();
	PagedResult currentContact;
	ContactPhotoAdapter contactAdapter;
	ContactListAdapter selectedAdapter;
	PersonDao personDao;
	ContactCache contactCache = null;
	View addNumberButton;
	View bottomBar;
	TextView countLabel;
	Handler handler = new SelectContactHandler(this);
	/**
	 * Set by startPolling; only onDestroy cancels it.
	 */
	Timer pollTimer;
	/**
	 * Reset to 0 at each startPolling.
	 */
	int pollElapsed = 0;
	HashMap sectionIndex;
	String[] sections;
	QuickAlphabeticBar sectionBar;
	private Button confirmButton;
	private ProgressDialog waitDialog;

	static void setBusy(boolean value) {
		busy = value;
	}

	static boolean isValidPhone(String text) {
		// The whole text must be one optional leading plus and then one or more digits:
		// "+8613800000001" and "10086" pass, while "" and "138-000" fail.
		return text.matches("\\+?\\d+");
	}

	/**
	 * Shows that a typed number is being checked with the server; stopWaiting closes it.
	 */
	static void startWaiting(SelectContactActivity activity) {
		// The field holds only the latest dialog, so stopWaiting can close only that one.
		activity.waitDialog = new ProgressDialog(activity);
		activity.waitDialog.setMessage(activity.getString(R.string.checkingjyh));
		activity.waitDialog.setOnDismissListener(new ContactDialogDismissListener(activity));
		activity.waitDialog.show();
	}

	final int getSelectedCount() {
		// For example, 3 contacts chosen from the list and 1 typed number give 4.
		return selectedContacts.size() + newNumbers.size();
	}

	final void addNumber(String phone) {
		new ContactLookupThread(this, phone).start();
	}

	final void showLimitReached() {
		// The limit in the message is the literal 40, placed between two strings.
		Toast toast = Toast.makeText(this, getString(R.string.maxcountingrouptoast1) + 40
				+ getString(R.string.maxcountingrouptoast2), Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	/**
	 * Position of the contact in selectedContacts, compared by phone; -1 when not selected.
	 */
	final int indexOfSelected(PagedResult contact) {
		for (int i = 0; i < selectedContacts.size(); i++) {
			// Two distinct PagedResult objects with the same phone count as the same contact.
			if (((PagedResult) selectedContacts.get(i)).getKeywords().equals(contact.getKeywords())) {
				return i;
			}
		}
		return -1;
	}

	final void refreshTitle() {
		int count = getSelectedCount();
		// The count is never negative, so this branch means nothing is selected: the bar hides and
		// the label shows no count.
		if (count <= 0) {
			bottomBar.setVisibility(View.GONE);
			countLabel.setText(getString(R.string.alreadySelected));
		} else {
			bottomBar.setVisibility(View.VISIBLE);
			// For example, 4 recipients give the label text followed by "(4)".
			countLabel.setText(getString(R.string.alreadySelected) + "(" + count + ")");
		}
	}

	/**
	 * Confirm is off while the chat is being opened.
	 */
	final void updateSendState(boolean enabled) {
		confirmButton.setEnabled(enabled);
	}

	final void reloadContacts() {
		// Refilled in place rather than replaced, so the contacts field keeps the same list
		// object.
		contacts.clear();
		contacts.addAll(personDao.getAllPersons());
		contactAdapter.notifyDataSetChanged();
	}

	final void startPolling() {
		pollElapsed = 0;
		pollTimer = new Timer();
		// First run at once (delay 0), then every 500 ms on the Timer's own thread, not the main
		// thread.
		pollTimer.schedule(new ContactPollTask(this), 0L, 500L);
	}

	final void stopWaiting() {
		// Does nothing when no dialog was made or it is already closed.
		if (waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selectcontact);
		personDao = new PersonDao(this);
		// Loaded before the adapter is created, so the list's first draw already has every
		// contact.
		contacts.addAll(personDao.getAllPersons());
		searchInput = (EditText) findViewById(R.id.et);
		searchInput.addTextChangedListener(new ContactSearchWatcher(this));
		addNumberButton = findViewById(R.id.btn_confirm_add);
		addNumberButton.setOnClickListener(new ContactAddClickListener(this));
		bottomBar = findViewById(R.id.rl_selected);
		countLabel = (TextView) findViewById(R.id.toptitle);
		sectionBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
		ListView list = (ListView) findViewById(R.id.listitem1);
		contactAdapter = new ContactPhotoAdapter(this, this);
		list.setAdapter(contactAdapter);
		list.setOnItemClickListener(new ContactItemClickListener2(this));
		sectionBar.setActivity(this);
		sectionBar.setListView(list);
		GridView selected = (GridView) findViewById(R.id.gridview);
		selectedAdapter = new ContactListAdapter(this, this);
		selected.setAdapter(selectedAdapter);
		confirmButton = (Button) findViewById(R.id.finish);
		confirmButton.setOnClickListener(new ContactConfirmClickListener(this));
		findViewById(R.id.cancel).setOnClickListener(new ContactCancelClickListener(this));
		// Run once here so the bottom bar starts hidden with nothing selected.
		refreshTitle();
	}

	@Override
	protected void onDestroy() {
		// pollTimer stays null unless startPolling ran.
		if (pollTimer != null) {
			pollTimer.cancel();
		}
		stopWaiting();
		super.onDestroy();
	}
}
