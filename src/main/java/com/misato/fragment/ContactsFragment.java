package com.misato.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.adapters.ContactListAdapter;
import com.misato.contacts.ContactSyncer;
import com.misato.database.PersonDao;
import com.misato.database.StarredContacts;
import com.misato.guidepager.GuidePager;
import com.misato.scrollModule.QuickAlphabeticBar;
import com.misato.util.ContactApplications;
import com.misato.util.ContactCache;
import com.misato.util.ContactWriter;
import com.misato.util.Logger;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import privateInterface.LoadInterface;

/**
 * Contacts screen with three tabs. currentTab is 1 for local contacts, 2 for uploaded contacts and
 * 3 for starred contacts. The button ids do not match these names: the "all" button shows tab 1,
 * the "local" button tab 2 and the "sync" button tab 3.
 */
public class ContactsFragment extends Fragment implements OnClickListener {

	PersonDao contactStore;
	ArrayList unusedContacts = new ArrayList();
	ArrayList uploadedContacts = new ArrayList();
	ArrayList localContacts = new ArrayList();
	/**
	 * The adapter holds this list, so refills clear it and addAll into it instead of replacing it.
	 */
	List displayedContacts = new ArrayList();
	ArrayList groupContacts = new ArrayList();

	/**
	 * True after onCreate and after an upload broadcast. showLocalContacts re-reads PersonDao
	 * while it is true and resets it only on a non-empty result, so an empty store is read again
	 * on every visit.
	 */
	public boolean needReload = false;
	Integer tabIds[] = { R.id.showcontact_all_button,
			R.id.showcontact_local_button, R.id.showcontact_sync_button };

	public Handler handler = new ContactsHandler(this);

	/**
	 * 24 h = 24 * 60 * 60 * 1000 = 86400000 ms.
	 */
	private final int ONE_DAY_MS = 86400000;

	/**
	 * 同步操作状态指示
	 */
	ContactSyncer syncState = null;

	/**
	 * view
	 */
	public View rootView = null;

	Button tabAllButton;
	Button tabLocalButton;
	Button tabStarredButton;

	ImageButton syncButton;

	QuickAlphabeticBar alphabeticBar;
	ContactListAdapter contactsAdapter;

	ImageButton refreshButton;
	RelativeLayout listLayout;
	RelativeLayout emptyLayout;
	RelativeLayout statusLayout;
	RelativeLayout contentLayout;
	EditText searchEdit;

	ProgressBar progressBar = null;

	TextView emptyText;
	ImageView emptyIcon;
	ImageView hintImage;

	public Timer refreshTimer = null;
	/**
	 * A TimerTask can be scheduled only once, so startRefreshTimer must run at most once per
	 * fragment instance or schedule throws IllegalStateException.
	 */
	public TimerTask refreshTask = new DailyRefreshTask(this);

	public int currentTab = 0;

	ListView contactsList;

	/**
	 * 更新广播接收处理器
	 */
	public ContactsBroadReceiver receiver;
	Bitmap backgroundBitmap = null;
	public ContactCache contactCache = null;
	public ContactApplications applicationRef;
	ImageView guideImage;
	

	/**
	 * 启动每日刷新任务
	 */
	final void startRefreshTimer() {
		// With the "103" flag set in "delaytask", the first run comes after 1 s, otherwise after
		// one day. Either way it then repeats daily. refreshContacts clears the flag.
		refreshTimer = new Timer();
		if (NetworkUtil.getPreferences(getActivity(), "delaytask").getBoolean("103", false)) {
			Logger.debug(getClass().getName(), "needRefreshFor103");
			refreshTimer.schedule(refreshTask, 1000L, ONE_DAY_MS);
		} else {
			refreshTimer.schedule(refreshTask, ONE_DAY_MS, ONE_DAY_MS);
		}
	}

	/**
	 * 初始化界面控件
	 */
	final void initViews(View view) {
		contentLayout = (RelativeLayout) view.findViewById(R.id.left_layout);
		hintImage = (ImageView) view.findViewById(R.id.dividing_line_img);
		refreshButton = (ImageButton) view.findViewById(R.id.refreshbutton);
		refreshButton.setOnClickListener(this);
		progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
		alphabeticBar = (QuickAlphabeticBar) view.findViewById(R.id.fast_scroller);
		alphabeticBar.setBackgroundColor(getActivity().getResources().getColor(R.color.letterbar_bg_color));
		emptyLayout = (RelativeLayout) view.findViewById(R.id.nocontacts);
		listLayout = (RelativeLayout) view.findViewById(R.id.contact);
		emptyText = (TextView) view.findViewById(R.id.none);
		emptyIcon = (ImageView) view.findViewById(R.id.img);
		syncButton = (ImageButton) view.findViewById(R.id.tbtn4);
		syncButton.setOnClickListener(new SyncClickListener(this));
		tabAllButton = (Button) view.findViewById(R.id.showcontact_all_button);
		tabAllButton.setOnClickListener(this);
		tabLocalButton = (Button) view.findViewById(R.id.showcontact_local_button);
		tabLocalButton.setOnClickListener(this);
		tabStarredButton = (Button) view.findViewById(R.id.showcontact_sync_button);
		tabStarredButton.setOnClickListener(this);
		statusLayout = (RelativeLayout) view.findViewById(R.id.right_layout);
		// 首次使用时覆盖全屏引导图
		if (GuidePager.shouldShowGuide(getActivity())) {
			guideImage = new ImageView(getActivity());
			backgroundBitmap = NetworkUtil.decodeRawBitmap(R.drawable.mb_contact, getActivity());
			guideImage.setImageBitmap(backgroundBitmap);
			guideImage.setScaleType(ImageView.ScaleType.FIT_XY);
			// Sized to the full display and added to the activity content, so the guide covers the
			// whole window until its touch listener handles it.
			guideImage.setLayoutParams(new ViewGroup.LayoutParams(getActivity().getWindowManager()
					.getDefaultDisplay().getWidth(),
					getActivity().getWindowManager().getDefaultDisplay().getHeight()));
			getActivity().addContentView(guideImage, guideImage.getLayoutParams());
			guideImage.setVisibility(View.VISIBLE);
			guideImage.setOnTouchListener(new GuideTouchListener(this));
		}
		contactsList = (ListView) view.findViewById(R.id.list);
		contactsList.setOnItemClickListener(createItemClickListener());
		searchEdit = (EditText) view.findViewById(R.id.editText1);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		contactsAdapter = new ContactListAdapter(getActivity(), displayedContacts, alphabeticBar);
		contactsList.setAdapter(contactsAdapter);
		alphabeticBar.init(view);
		alphabeticBar.setListView(contactsList);
		alphabeticBar.setBarHeight(alphabeticBar.getHeight());
		alphabeticBar.setVisibility(View.VISIBLE);
		searchEdit.setOnFocusChangeListener(new SearchFocusListener(this));
	}

	/**
	 * 更新列表显示的联系人
	 */
	final void updateContactList(View view, ArrayList list) {
		// A null list leaves the display empty. The adapter is created here only if initViews has
		// not created it.
		if (displayedContacts != null) {
			displayedContacts.clear();
			if (list != null) {
				displayedContacts.addAll(list);
			}
		}
		if (contactsAdapter == null) {
			contactsAdapter = new ContactListAdapter(getActivity(), displayedContacts, alphabeticBar);
			contactsList.setAdapter(contactsAdapter);
			alphabeticBar.init(view);
			alphabeticBar.setListView(contactsList);
			alphabeticBar.setBarHeight(alphabeticBar.getHeight());
			alphabeticBar.setVisibility(View.VISIBLE);
		} else {
			contactsAdapter.setContacts(displayedContacts);
		}
	}

	/**
	 * 发送联系人上传通知
	 */
	final void sendUploadBroadcast() {
		Intent intent = new Intent();
		intent.putExtra("upload_contact", true);

		intent.setAction("com.fragment.Broad");

		getActivity().sendBroadcast(intent);

	}

	/**
	 * 联系人条目点击跳转
	 */
	final OnItemClickListener createItemClickListener() {

		return new ItemClickListener(this);
	}

	/**
	 * 显示本地联系人
	 */
	final void showLocalContacts() {
		contentLayout.setVisibility(View.VISIBLE);
		hintImage.setVisibility(View.VISIBLE);
		// While ContactSyncer runs, the refresh button shows the cancel icon and is disabled, and
		// the progress bar is left unchanged.
		if (!ContactSyncer.isRunning()) {
			refreshButton.setImageDrawable(getActivity().getResources()
					.getDrawable(R.drawable.refresh));
			refreshButton.setEnabled(true);
			refreshButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		} else {
			refreshButton.setImageDrawable(getActivity().getResources()
					.getDrawable(R.drawable.cancelrefresh));
			refreshButton.setEnabled(false);
		}
		currentTab = 1;

		if (needReload) {
			contactStore = new PersonDao(getActivity());
			localContacts.clear();
			localContacts.addAll(contactStore.getContacts());
		}

		// On an empty result needReload stays set, so the next visit queries the store again.
		if (localContacts.size() == 0) {
			emptyLayout.setVisibility(View.VISIBLE);
			listLayout.setVisibility(View.GONE);
			emptyText.setText(R.string.cloud_no_available_contact);
			emptyIcon.setBackgroundResource(R.drawable.no_contanct);
		} else {
			needReload = false;
			emptyLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			contactsList.setOnItemClickListener(createItemClickListener());
			handler.sendEmptyMessage(9);
		}
	}

	/**
	 * 加载已上传的联系人
	 */
	final void loadUploadedContacts() {
		contentLayout.setVisibility(View.INVISIBLE);
		hintImage.setVisibility(View.GONE);
		syncButton.setVisibility(View.VISIBLE);
		statusLayout.setVisibility(View.VISIBLE);
		currentTab = 2;
		Logger.error("ERROR", "联系人 =========="+uploadedContacts.size());
		// An empty cache starts LoadContactsTask. Otherwise the cached list is shown. The
		// "com.fragment.Broad" broadcast clears this cache to force a reload.
		if (uploadedContacts.size() <= 0) {
			Logger.error("ERROR", "加载联系人");
			new LoadContactsTask(this, getActivity()).execute();
		} else {
			Logger.error("ERROR", "刷新联系人");
			refreshUploadedList();
		}

	}

	/**
	 * 刷新已上传联系人列表
	 */
	final void refreshUploadedList() {
		displayedContacts.clear();
		displayedContacts.addAll(uploadedContacts);
		if (contactsAdapter != null)
			contactsAdapter.setContacts(displayedContacts);
		if (uploadedContacts == null || uploadedContacts.size() <= 0) {
			listLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.cloud_no_contanct);
			emptyIcon.setBackgroundResource(R.drawable.no_contanct);
			// With no uploaded contacts the local cache is emptied too. Tab 1 then shows empty
			// until needReload is set again.
			if ((localContacts != null && localContacts.size() > 0)) {
				localContacts.clear();
			}
		} else {
			emptyLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			contactsList.setVisibility(View.VISIBLE);
		}
		
	}


	/**
	 * 加载重点关注人物
	 */
	final void showGroupContacts() {
		contentLayout.setVisibility(View.INVISIBLE);
		hintImage.setVisibility(View.GONE);
		syncButton.setVisibility(View.VISIBLE);
		statusLayout.setVisibility(View.VISIBLE);

		StarredContacts starred = new StarredContacts(getActivity());
		currentTab = 3;
		// Starred contacts load only while the cache is empty. Clearing groupContacts
		// (onActivityResult, broadcast) forces a reload.
		if (groupContacts.size() == 0) {
			groupContacts.addAll(starred.loadStarredContacts());
		}
		displayedContacts.clear();
		displayedContacts.addAll(groupContacts);
		if (contactsAdapter != null)
			contactsAdapter.setContacts(displayedContacts);
		if (groupContacts.size() == 0) {
			listLayout.setVisibility(View.GONE);
			emptyLayout.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.important_contacts);
			emptyIcon.setBackgroundResource(R.drawable.home_icon);
		} else {
			emptyLayout.setVisibility(View.GONE);
			listLayout.setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(8);
		}

	}

	/**
	 * 重新连接服务器并同步新增和删除的联系人
	 */
	final void refreshContacts() {
		try {
			Logger.info(getClass().getName(), "refresh contacts");
			Thread.sleep(3000L);
			LoadInterface.getInstance().socketClose();
			Thread.sleep(1000L);
			if (NetworkUtil.getInstance().resolveServerAddress() != null) {
				LoadInterface.getInstance().socketInit(NetworkUtil.getInstance().resolveServerAddress(), 1888, 0, 0, 0, 0);
				Thread.sleep(3000L);
				if (getActivity() != null) {
					NetworkUtil.getInstance();
					if (NetworkUtil.isNetworkAvailable(getActivity())) {
						LoadInterface.getInstance().cleanBusiness();
						LoadInterface.getInstance().JieyuhuaBusiness();
						// 最多等待约30秒的服务器结果
						int retries = 30;
						// Polls once per second. Result "-3" broadcasts LoginElsewhere and returns
						// with the "103" flag still set. A non-empty addTele or delTele is
						// processed and sets retries to 0, and the decrement to -1 ends the loop.
						// If both are non-empty in the same pass, both are handled.
						while (retries > 0) {
							if ("-3".equals(LoadInterface.result)) {
								Intent intent = new Intent("com.misato.account.LoginElsewhere");
								getActivity().sendBroadcast(intent);
								return;
							}
							if (LoadInterface.addTele.size() > 0) {
								ArrayList addTele = LoadInterface.addTele;
								Logger.error("ERROR",
										"LoadInterface.addTele.size()==" + LoadInterface.addTele.size());
								if (addTele != null && addTele.size() != 0) {
									ContactWriter writer = new ContactWriter(getActivity());
									for (int index = 0; index < addTele.size(); index++) {
										writer.addContact((String) addTele.get(index));
									}
									sendUploadBroadcast();
								}
								retries = 0;
							}
							int size = LoadInterface.delTele.size();
							if (size > 0) {
								Logger.error("ERROR", "LoadInterface.delTele.size()==" + size);
								PersonDao dao = new PersonDao(getActivity());
								for (int index = 0; index < size; index++) {
									String phone = (String) LoadInterface.delTele.get(index);
									Logger.error("ERROR", "phone==" + phone);
									dao.deleteByPhone(phone);
								}
								Thread.sleep(1000L);
								sendUploadBroadcast();
								retries = 0;
							}
							retries--;
							Thread.sleep(1000L);
						}
						// Reached after results arrive or after 30 empty polls. The early return
						// and the catch blocks skip it, and so does a missing host or connection.
						SharedPreferences.Editor editor = NetworkUtil.getPreferences(getActivity(),
								"delaytask").edit();
						editor.putBoolean("103", false);
						editor.commit();
					}
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 隐藏输入法
	 */
	protected final void hideKeyboard() {
		if (searchEdit != null) {
			InputMethodManager imm = (InputMethodManager) getActivity()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
		}

	}

	/**
	 * 处理返回结果
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 0 always clears the starred cache and switches to tab 3. Request 1 clears it and
		// reloads only if tab 3 is already showing.
		if (requestCode == 0) {
			groupContacts.clear();
			tabStarredButton.performClick();
		} else if (requestCode == 1) {
			if (groupContacts != null && groupContacts.size() > 0) {
				groupContacts.clear();

			}
			if (currentTab == 3) {
				tabStarredButton.performClick();
			}
		}
	}

	/**
	 * 处理所有交互
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.showcontact_all_button:{
			try {
				tabAllButton.setSelected(true);
				tabLocalButton.setSelected(false);
				tabStarredButton.setSelected(false);
				
				showLocalContacts();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case R.id.showcontact_local_button:{
			try {
				tabLocalButton.setSelected(true);
				tabAllButton.setSelected(false);
				tabStarredButton.setSelected(false);
				
				loadUploadedContacts();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		
		case R.id.showcontact_sync_button:{
			try {
				tabStarredButton.setSelected(true);
				tabAllButton.setSelected(false);
				tabLocalButton.setSelected(false);
				
				showGroupContacts();
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		}
		case R.id.refreshbutton: {
			NetworkUtil.getInstance();
			if (!NetworkUtil.isNetworkAvailable(getActivity())) {
				Toast.makeText(getActivity(), R.string.connect_invalid,
						Toast.LENGTH_LONG).show();
				break;
			}
			// With a sync already running, the button is only disabled. The broadcast on
			// refreeshfinish re-enables it.
			if (ContactSyncer.isRunning()) {
				Toast.makeText(getActivity(), R.string.upload_wait,
						Toast.LENGTH_LONG).show();
				refreshButton.setImageDrawable(getActivity().getResources()
						.getDrawable(R.drawable.cancelrefresh));
				refreshButton.setEnabled(false);
				break;
			}
			// Button and progress bar stay swapped until ContactsBroadReceiver gets a finish
			// broadcast while tab 1 is showing.
			if (refreshButton != null)
				refreshButton.setVisibility(View.GONE);
			if (progressBar != null)
				progressBar.setVisibility(View.VISIBLE);

			// The action string must match exactly what the receiver listens for, including its
			// spelling.
			Intent intent = new Intent("com.misato.contact.refreesh");
			intent.putExtra("status", 3);
			getActivity().sendBroadcast(intent);

			break;
		}

		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		Logger.error("ERROR", " ContactsFragment  onCreate");
		needReload = true;
		currentTab = 1;
		// Paired with unregisterReceiver in onDestroy on the same activity.
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.fragment.Broad");
		filter.addAction("com.misato.contact.refreeshfor103");
		filter.addAction("com.misato.contact.refreeshfinish");

		receiver = new ContactsBroadReceiver(this);
		
		getActivity().registerReceiver(receiver, filter);

		// These fields become null only in onDestroy, so these checks matter only for a re-created
		// lifecycle on the same instance.
		if (unusedContacts == null) {
			unusedContacts = new ArrayList();
		}

		if (uploadedContacts == null) {
			uploadedContacts = new ArrayList();
		}

		if (localContacts == null) {
			localContacts = new ArrayList();
		}

		if (displayedContacts == null) {
			displayedContacts = new ArrayList();
		}

		if (groupContacts == null) {
			groupContacts = new ArrayList();
		}

		// loadRunnable is a field initializer, so it is already set when onCreate runs even though
		// it is declared below.
		new Thread(loadRunnable).start();


	}

	Runnable loadRunnable = new RefreshContactsRunnable(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView =  inflater.inflate(R.layout.contacts_page_view,
				container, false);
		// Posted so that the view setup runs after onCreateView returns and rootView is assigned.
		handler.post(new PostInitRunnable(this));
		Logger.error("ERROR", " ContactsFragment  onCreateView");
		return rootView;
	}

	@Override
	public void onDestroy() {
		try {
			Logger.error("ERROR", " ContactsFragment ondestroy");
			getActivity().unregisterReceiver(receiver);
			// Cancelling the timer stops any further daily runs and ends its thread.
			if (refreshTimer != null)
				refreshTimer.cancel();
	        refreshTimer = null;
			searchEdit = null;	
			emptyText = null;
			guideImage = null;
			emptyIcon = null;
			contactCache = null;
			contactsList = null;
			emptyLayout = null;
			statusLayout = null;
			listLayout = null;
			
			if (unusedContacts != null) {
				unusedContacts.clear();
				unusedContacts = null;
			}
			if (uploadedContacts != null) {
				uploadedContacts.clear();
				uploadedContacts = null;
			}
			
			if (localContacts != null) {
				localContacts.clear();
				localContacts = null;
			}
			
			if (displayedContacts != null) {
				displayedContacts.clear();
				displayedContacts = null;
			}
			
			if (groupContacts != null) {
				groupContacts.clear();
				groupContacts = null;
			}
			
			tabIds = null;
			tabLocalButton = null;
			tabStarredButton = null;
			tabAllButton = null;
			syncState = null;
			contactStore = null;
			syncButton = null;
			rootView = null;
			receiver = null;
			applicationRef = null;
			alphabeticBar = null;
			contactsAdapter = null;
			hintImage = null;
			refreshButton = null;
			contentLayout = null;
			progressBar = null;
			handler = null;
			// The bitmap exists only when the guide overlay was shown.
			if (backgroundBitmap != null) {
				backgroundBitmap.recycle();
				backgroundBitmap = null;
			}
			System.gc();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();

	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.error("ERROR", " ContactsFragment  onResume");
		

		
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
