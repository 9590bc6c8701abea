/*
 * Lists the phone's contacts and filters them with the search box. A tap marks a contact's star
 * for change, and the save button writes the marked changes through StarredContacts.
 * LoadContactsTask2 does the loading. Clicks, search and saving are handled by separate listener
 * classes that all get this activity and work on its lists and adapter. After saving, the screen
 * finishes with RESULT_OK for its opener.
 */
package com.misato.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.misato.R;
import com.misato.database.StarredContacts;
import com.misato.model.PagedResult;
import com.misato.util.ContactCache;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the starred contacts: a tap flips a contact's star, the button saves the changed ones.
 * Opened by the contacts tab for result 0.
 */
public class AddFavoriteActivity extends BaseActivity {
	List displayedContacts = new ArrayList();
	/**
	 * Every contact, as the first load found them; the search cache is made from it.
	 */
	ArrayList allContacts = new ArrayList();
	ContactAdapter contactAdapter;
	ContactCache contactCache = null;

	/**
	 * Writes the star of each contact whose star was flipped (hasMore), then returns.
	 */
	final void addFavorites(List contacts) {
		StarredContacts starred = new StarredContacts(this);
		// Unflagged contacts are skipped, so saving with nothing tapped writes nothing but still
		// returns RESULT_OK.
		for (int i = 0; i < contacts.size(); i++) {
			PagedResult contact = (PagedResult) contacts.get(i);
			if (contact.getHasMore()) {
				starred.updateStarred(contact);
			}
		}
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.addfavorite);
		ListView list = (ListView) findViewById(R.id.fovrite_list);
		contactAdapter = new ContactAdapter(this);
		list.setAdapter(contactAdapter);
		list.setOnItemClickListener(new FavoriteItemClickListener(this));
		((EditText) findViewById(R.id.edit_select)).addTextChangedListener(new FavoriteSearchWatcher(this));
		findViewById(R.id.invites_all).setOnClickListener(new FavoriteSyncClickListener(this));
		new LoadContactsTask2(this, this).execute();
	}
}
