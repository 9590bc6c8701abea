/*
 * Lists contacts for inviting, in an AnimListView with a quick alphabet bar beside it and a search
 * box above. onCreate wires the adapter to the persons list and the alphabet bar, then starts a
 * LoadPersons task to fill the list. Search input goes to SearchTextWatcher, taps on list items go
 * to PersonItemClickListener, and the header back button and the Back key both finish the screen.
 */
package com.misato.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.misato.R;
import com.misato.activity.views.AnimListView;
import com.misato.bean.Person;
import com.misato.database.PersonDao;
import com.misato.scrollModule.QuickAlphabeticBar;

import java.util.ArrayList;
import java.util.List;

public class InvitePersonActivity extends Activity implements View.OnClickListener {
	private ImageView backButton = null;
	EditText searchEdit = null;
	private QuickAlphabeticBar alphabetBar = null;
	private AnimListView listView = null;
	com.misato.adapters.ContactListAdapter adapter = null;
	PersonDao contactDao;
	/**
	 * The contacts shown (PagedResult); the adapter is built on this list.
	 */
	List persons = new ArrayList();
	Person currentPerson = new Person();

	public com.misato.util.PersonSelector personSelector = null;

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// This is the only case, so the missing break has no effect.
		case R.id.virtualcomang_return:
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.more_options_invite_person);
		this.backButton = (ImageView) findViewById(R.id.virtualcomang_return);
		this.backButton.setOnClickListener(this);
		this.searchEdit = (EditText) findViewById(R.id.contactSearch);
		searchEdit.addTextChangedListener(searchWatcher);
		this.alphabetBar = (QuickAlphabeticBar) findViewById(R.id.fast_scroller);
		alphabetBar.setBackgroundColor(getResources().getColor(R.color.qab_background));
		this.listView = (AnimListView) findViewById(R.id.listView);
		this.listView.setOnItemClickListener(new PersonItemClickListener(this));
		// The adapter is built on the persons list while it is still empty, before LoadPersons
		// runs.
		this.adapter = new com.misato.adapters.ContactListAdapter(this, persons, alphabetBar);
		this.listView.setAdapter(this.adapter);
		alphabetBar.setActivity(this);
		alphabetBar.setListView(this.listView);
		alphabetBar.setBarHeight(alphabetBar.getHeight());
		alphabetBar.setVisibility(View.VISIBLE);

		contactDao = new PersonDao(this);

		// Started last, after the adapter, the alphabet bar and contactDao are all set up.
		new LoadPersons(this,this).execute();

	}

	/**
	 * Field initializers run before onCreate, so this watcher already exists when onCreate
	 * registers it.
	 */
	TextWatcher searchWatcher = new SearchTextWatcher(this);

	public Handler handler = new InviteHandler(
			this);

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Finishes on the key release and still passes the event to super.
		case KeyEvent.KEYCODE_BACK:
			finish();
			break;
		}
		return super.onKeyUp(keyCode, event);
	}
}
