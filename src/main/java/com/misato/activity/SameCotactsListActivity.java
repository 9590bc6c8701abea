/*
 * Lists groups of duplicate contacts, each a TypeData taken from the shared ContactStore cache or
 * produced by DuplicateContactsTask, and opens SameContactDetailActivity for a tapped group.
 * onActivityResult uses the returned index and any deleted persons to trim or remove that group.
 * It also records the index, so the back key writes the list to ContactStore, the "contactcount"
 * preference and CacheSaveTask. A receiver for "showsamecontact" is registered in onCreate and
 * unregistered in onDestroy, and the adapter's pause, resume, scroll and release calls follow the
 * activity lifecycle.
 */
package com.misato.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.contacts.ContactStore;
import com.misato.contacts.adapter.ContactListAdapter;
import com.misato.contacts.bean.Person;
import com.misato.contacts.bean.TypeData;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

public class SameCotactsListActivity extends Activity  implements  
								AdapterView.OnItemClickListener, AbsListView.OnScrollListener {

	/**
	 * Working list of TypeData groups that is handed to the adapter.
	 */
	List contacts = new ArrayList();
	ListView listView;
	RelativeLayout emptyLayout ;
	 TextView emptyView;
	ContactListAdapter adapter;
	private ImageButton backButton; // 返回
	boolean loaded = false;
	private ContactChangeReceiver changeReceiver;
	/**
	 * Stays -1 until a detail result with a valid index arrives; until then the back key writes
	 * nothing.
	 */
	private int selectedPosition = -1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_main);
		changeReceiver = new ContactChangeReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("showsamecontact");
		registerReceiver(changeReceiver, filter);
		listView = (ListView) findViewById(R.id.list);
		adapter = new ContactListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnScrollListener(this);
		emptyLayout = (RelativeLayout) findViewById(R.id.content_empty);
		this.emptyView = (TextView) findViewById(R.id.none);
		backButton = (ImageButton) findViewById(R.id.button_back);
		backButton.setOnClickListener(new BackClickListener(this));
		// When ContactStore is not ready, a non-empty cache is copied; otherwise
		// DuplicateContactsTask runs. When it is ready, the empty layout shows instead.
		if (!ContactStore.ready) {
			if (null != ContactStore.contacts && ContactStore.contacts.size() > 0) {
				contacts.clear();
				contacts.addAll(ContactStore.contacts);
				if (null != contacts && contacts.size() > 0) {
					adapter.setData(contacts);
					handler.sendEmptyMessage(0);
				}
			} else {
				new DuplicateContactsTask(this).execute();
			}
		} else {
			emptyLayout.setVisibility(View.VISIBLE);
			loaded = true;
		}
		// Sent on every creation of this screen.
		sendBroadcast(new Intent("gone_tip"));
	}
	

	/**
	 * Created at construction, so it exists before onCreate posts message 0.
	 */
	Handler handler = new ListHandler(this);


	/**
	 * 保存联系人结果到缓存
	 */
	final void saveContactCache() {
		if (selectedPosition >= 0) {
			ContactStore.contacts.clear();
			ContactStore.contacts.addAll(contacts);
			SharedPreferences pref = NetworkUtil.getPreferences(
					this, "contactcount");
			SharedPreferences.Editor editor = pref.edit();
			// Stores the number of groups, not the number of persons.
			editor.putInt("count", contacts.size());
			editor.commit();
			new CacheSaveTask(this).start();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
		case RESULT_OK:

			Bundle bundle = null;
			int position = data.getIntExtra("postion", -1);
			selectedPosition = position;
			if (-1 != position) {
				if (data.hasExtra("hasBundle")) {
					bundle = data.getBundleExtra("hasBundle");
					// Persons are matched by personId. Example: in a group of 3, one deletion
					// leaves 2 and the group stays with those 2; two deletions leave 1 and the
					// group is removed.
					List deleted = (List) bundle.getSerializable("delete");
					TypeData detailList = (TypeData) contacts.get(position);
					List original = detailList.values;
					List remains = new ArrayList();
					for(Person person : (List<Person>)original){
						boolean removed = false;
						for(Person deletedPerson : (List<Person>)deleted){
							if(person.personId == deletedPerson.personId) {
								removed = true;
								break;
							}
						}
						if (!removed) {
							remains.add(person);
						}
					}
					if (remains.size() < 2 || original.size() == deleted.size()) {
						// The selected flag moves to the next group before removal, unless the
						// removed group is the last. Example: with 5 groups, removing selected
						// index 2 marks index 3, which then becomes index 2.
						if (((TypeData) contacts.get(position)).selected) {
							int lastIndex = contacts.size() - 1;
							if (lastIndex > 0) {
								if (position != contacts.size() - 1) {
									if (contacts.get(position + 1) != null) {
										((TypeData) contacts.get(position + 1)).selected = true;
									}
								}
							}
						}
						contacts.remove(position);
					} else {
						((TypeData) contacts.get(position)).values = remains;
					}
					// When no groups are left, the list is hidden and the empty text is shown.
					if (contacts.size() > 0) {
						adapter.setData(contacts);
						adapter.notifyDataSetChanged();
					} else {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				} else {
					// Without a bundle, the detail screen reported a full deletion, so the whole
					// group goes.
					if (contacts.size() != 0) {
						if (((TypeData) contacts.get(position)).selected) {
							int lastIndex = contacts.size() - 1;
							if (lastIndex > 0) {
								if (position != contacts.size() - 1) {
									((TypeData) contacts.get(position + 1)).selected = true;
								}
							}
						}
					}
					if (contacts.size() != 0) {
						contacts.remove(position);
					}
					if (contacts.size() > 0) {
						adapter.setData(contacts);
						adapter.notifyDataSetChanged();
					} else {
						listView.setVisibility(View.GONE);
						emptyView.setVisibility(View.VISIBLE);
					}
				}
			}
			break;

		default:
			break;
		}
		// super runs for every result code.
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.release();
		}
		// Paired with the registration in onCreate.
		unregisterReceiver(changeReceiver);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row position indexes contacts directly and is sent as "postion", so onActivityResult
		// gets it back. The request code is 0.
		TypeData typeData = (TypeData) contacts.get(position);
		Intent intent = new Intent(this, SameContactDetailActivity.class);
		intent.putExtra("data", typeData);
		intent.putExtra("postion", position);
		startActivityForResult(intent, 0);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The cache is written before the default back handling.
			saveContactCache();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (null != adapter) {
			adapter.handleScrollState(view, scrollState);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (null != adapter) {
			adapter.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (null != adapter) {
			adapter.resume();
		}
	}

}
