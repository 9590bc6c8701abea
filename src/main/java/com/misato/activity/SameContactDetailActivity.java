/*
 * Shows one group of duplicate contacts, passed in as a serialized TypeData under "data" with its
 * list index under "postion", and lets the user remove the duplicates. onCreate uses typeId to
 * pick the title, the visible buttons and the adapter. Type 3 lists one person's numbers through
 * NumberAdapter with repeated numbers flagged. Other types list persons through TypeAdapter, and
 * type 5 first moves persons whose first number is primary to the front. The confirm button
 * branches by type and by how many persons have a photoId above zero: it starts DeleteTask at
 * once, opens a ContactSelectDialog, or, for type 3, deletes numbers one by one. Results go back
 * to the list activity with the same index, either plain from showDeleteResult or with
 * deletedPersons from returnDeletedResult.
 */
package com.misato.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.misato.R;
import com.misato.contacts.ContactQuery;
import com.misato.contacts.ContactSelectDialog;
import com.misato.contacts.ContactStore;
import com.misato.contacts.ProgressDialog2;
import com.misato.contacts.adapter.NumberAdapter;
import com.misato.contacts.adapter.TypeAdapter;
import com.misato.contacts.bean.Number;
import com.misato.contacts.bean.Person;
import com.misato.contacts.bean.TypeData;
import com.misato.widget.ConfirmDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相同联系人详情界面
 *
 */
public class SameContactDetailActivity extends Activity implements View.OnClickListener {

	private ListView listView; // 结果列表
	private ImageButton backButton; // 返回
	private TextView titleView; // 标题
	private Button confirmButton, selectButton, actionButton;
	TypeAdapter typeAdapter;
	NumberAdapter numberAdapter;
	/**
	 * The same list object held by the incoming TypeData. For type 3 its first element is the
	 * person whose numbers are shown. For type 5 it is reordered in place, and the confirm button
	 * works on it directly.
	 */
	List data = null;
	/**
	 * Set to true once any type 3 number deletion reports a nonzero count, and never reset, so a
	 * later tap still reports success.
	 */
	private boolean hasPrimary = false;
	/**
	 * True means the next tap on the select button selects every row; each tap flips it.
	 */
	private boolean allSelected = true;
	int type;
	ContactSelectDialog selectDialog;
	/**
	 * Index of the last person counted with photoId above zero in the confirm loop; it is handed
	 * to DeleteTask as the position.
	 */
	int lastPosition;
	/**
	 * 删除结果
	 */
	List deletedPersons = new ArrayList();
	private List selectedPersons = new ArrayList();
	ProgressDialog2 progressDialog; // 进度框
	/**
	 * List index of this group in the calling activity, or -1 when the extra is missing. With -1,
	 * neither result method sets a result or finishes.
	 */
	private int position;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.contact_detail);
		progressDialog = new ProgressDialog2(this);
		progressDialog.setCancelable(false);
		listView = (ListView) findViewById(R.id.list);
		backButton = (ImageButton) findViewById(R.id.button_back);
		backButton.setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tip);
		confirmButton = (Button) findViewById(R.id.button_confirm);
		confirmButton.setOnClickListener(this);
		selectButton = (Button) findViewById(R.id.button_select);
		selectButton.setOnClickListener(this);
		actionButton = (Button) findViewById(R.id.button_select_action);
		actionButton.setOnClickListener(this);
		Intent intent = getIntent();
		if (null != intent) {
			TypeData typeData = (TypeData) (intent.getSerializableExtra("data"));
			// The key must stay "postion", the same string the list activity writes and reads
			// back.
			position = intent.getIntExtra("postion", -1);
			if (null != typeData) {
				type = typeData.typeId;
				data = typeData.values;
				// Types 0 and 3 get no select-all button.
				if (0 == type || 3 == type) {
					selectButton.setVisibility(View.GONE);
				}
				// Types 1, 2 and 5 get the same-name title, and types 3 and 4 the same-number
				// title. Any other type shows the result title, hides confirm and shows the action
				// button; with, say, 4 entries its label is formatted with "4".
				if (1 == type || 2 == type || 5 == type) {
					titleView.setText(R.string.title_same_name);
				} else if (3 == type || 4 == type) {
					titleView.setText(R.string.title_same_number);
				} else {
					titleView.setText(R.string.title_result);
					if (data.size() > 1) {
						actionButton.setText(String.format(getResources().getString(R.string.action_delete_selected), data.size() + ""));
					}
					confirmButton.setVisibility(View.GONE);
					actionButton.setVisibility(View.VISIBLE);
				}
				if (3 == type) {
					Person originalPerson = (Person) data.get(0);
					String originalName = originalPerson.name;
					int originalIcon = originalPerson.photoId;
					int originalId = originalPerson.personId;
					numberAdapter = new NumberAdapter(this);
					List numbers = originalPerson.phoneNumbers;
					// Each number is compared with every entry of a different id. If ids 7 and 9
					// both hold "123", both are flagged, so the type 3 delete step relies on
					// deleteIfDuplicate to keep one.
					for (int i = 0; i < numbers.size(); i++) {
						Number mainNumber = (Number) numbers.get(i);
						for (int j = numbers.size() - 1; j >= 0; j--) {
							Number slaveNumber = (Number) numbers.get(j);
							if (mainNumber.id != slaveNumber.id && mainNumber.number.equals(slaveNumber.number)) {
								mainNumber.duplicate = true;
							}
						}
					}
					numberAdapter.setData(numbers, originalIcon, originalName, originalId);
					listView.setAdapter(numberAdapter);
				} else {
					// Stable split: persons whose first number is primary come first, and the rest
					// follow in their original order. Persons with a null number list go to the
					// rest.
					if (5 == type) {
						List priordata = new ArrayList();
						List unprioritydata = new ArrayList();
						for (int i = 0; i < data.size(); i++) {
							Person person = (Person) data.get(i);
							List numbers = person.phoneNumbers;
							if (null == numbers) {
								unprioritydata.add(person);
								continue;
							}
							Number number = (Number) numbers.get(0);
							if (number.primary) {
								priordata.add(person);
							} else {
								unprioritydata.add(person);
							}
						}
						// Refilling data in place keeps the TypeData's list and the adapter on the
						// new order.
						data.clear();
						data.addAll(priordata);
						data.addAll(unprioritydata);
					}
					typeAdapter = new TypeAdapter(this);
					typeAdapter.setData(type, data);
					typeAdapter.setOnItemClickListener(itemClickListener);
					listView.setAdapter(typeAdapter);
				}
				// The handler field is created at construction, before onCreate runs, so it
				// already exists when this message is posted.
				handler.sendEmptyMessage(0);
			}
		}
	}

	Handler handler = new ResultHandler(this);

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button_select:
			// Selecting all disables confirm. Deselecting enables it again only when there are at
			// least two entries.
			if (allSelected) {
				confirmButton.setEnabled(false);
				selectButton.setText(R.string.txt_deselct_all);
				if (null != typeAdapter) {
					typeAdapter.setAllSelected(true);
				}
				allSelected = false;
			} else {
				if (data.size() > 1) {
					confirmButton.setEnabled(true);
				}
				selectButton.setText(R.string.txt_select_all);
				if (null != typeAdapter) {
					typeAdapter.setAllSelected(false);
				}
				allSelected = true;
			}
			break;
		case R.id.button_confirm:
			// An alias of data, not a copy.
			List selects = data;
			// Type 3 always proceeds; other types need at least two persons.
			if (3 == type || selects.size() > 1) {
				int selectedNumber = 0;
				if(3 != type) {
					// Example: persons with photoId 0, 12 and 5 at indices 0, 1 and 2 give
					// selectedNumber 2 and lastPosition 2.
					for (int i = 0; i < selects.size(); i++) {
						Person person = (Person) selects.get(i);
						if (person.photoId > 0) {
							selectedNumber++;
							lastPosition = person.index;
						}
					}
				}
				// Type 4: exactly one person with a photo deletes at once around that person.
				// Zero, or two or more, opens the picker.
				if (4 == type) {
					selectDialog = new ContactSelectDialog(SameContactDetailActivity.this);
					if (selectedNumber == 1) {
						progressDialog.show();
						startDeleteTask(type, selects, lastPosition);
						return;
					}
					if (selectedNumber != 0 && selectedNumber < 2) {
						break;
					}
					selectDialog.setContacts(selects);
					selectDialog.show();
					selectDialog.setOnSelectListener(new SelectCallback(this, selects));
					break;
				}
				if (3 == type) {
					// Only the first person's numbers that were flagged as duplicate in onCreate
					// are collected.
					List duplicates = new ArrayList();
					Person person = ((Person) selects.get(0));
					List numbers = person.phoneNumbers;
					int size = numbers.size();
					for (int i = 0; i < size; i++) {
						Number number = (Number) numbers.get(i);
						if (number.duplicate) {
							duplicates.add(numbers.get(i));
						}
					}
					// Each duplicate row goes while another row still holds its number, so one of
					// each stays; any removal counts as done.
					int count = 0;
					// count is overwritten on each pass, but hasPrimary latches. The outcome is
					// failure only when every call returns 0, which includes the case of no
					// flagged numbers.
					for (int i = 0; i < duplicates.size(); i++) {
						count = ContactQuery.deleteIfDuplicate(this, ((Number) duplicates.get(i)).id);
						if (count != 0) {
							hasPrimary = true;
						}
					}
					showDeleteResult(hasPrimary);
					break;
				}
				// Types 1 and 5 with more than two persons always open the picker. With exactly
				// two, zero photos keeps the first person's index, one photo keeps that person,
				// and two photos opens the picker.
				if (1 == type || 5 == type) {
					if (selects.size() > 2) {
						ContactSelectDialog pickDialog = new ContactSelectDialog(this);
						pickDialog.setContacts(selects);
						pickDialog.show();
						pickDialog.setOnSelectListener(new SelectCallback(this, selects));
						break;
					}
					if (selectedNumber == 0) {
						progressDialog.show();
						Person person = ((Person) selects.get(0));
						startDeleteTask(type, selects, person.index);
						break;
					}
					if (selectedNumber == 1) {
						progressDialog.show();
						startDeleteTask(type, selects, lastPosition);
						break;
					}
					if (selectedNumber == 2) {
						selectDialog = new ContactSelectDialog(this);
						selectDialog.setContacts(selects);
						selectDialog.show();
						selectDialog.setOnSelectListener(new SelectCallback(this, selects));
						break;
					}
					break;
				}
				// Type 2 has no size shortcut: zero or one photo deletes at once, and two or more
				// open the picker.
				if (2 == type) {
					selectDialog = new ContactSelectDialog(this);
					if (selectedNumber == 0) {
						progressDialog.show();
						Person person = ((Person) selects.get(0));
						startDeleteTask(type, selects, person.index);
						break;
					}
					if (selectedNumber == 1) {
						progressDialog.show();
						startDeleteTask(type, selects, lastPosition);
						break;
					}
					if (selectedNumber >= 2) {
						selectDialog.setContacts(selects);
						selectDialog.show();
						selectDialog.setOnSelectListener(new SelectCallback(this, selects));
						break;
					}
				}
			}
			break;
		// The action button, shown only for the result type, asks for confirmation before
		// DeleteSelectedListener acts.
		case R.id.button_select_action:
			showSelectDialog(0);
			break;
		case R.id.button_back:
			// Same handling as the back key.
			if(deletedPersons.size() != 0) {
				returnDeletedResult();
			} else {
				finish();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Starts DeleteTask with the index chosen by the confirm branches. The caller shows
	 * progressDialog before this.
	 */
	final void startDeleteTask(int type, List persons, int position) {
		new DeleteTask(this, persons, type, position).start();
	}

	/**
	 * 用重新查询到的联系人替换列表中的对应项
	 */
	static List reloadPersons(SameContactDetailActivity activity, List persons) {
		// Replaces each entry by re-querying its personId, keeping size and order. A null query
		// result leaves the old entry, and the same list object is returned.
		for (int i = 0; i < persons.size(); i++) {
			Person person = ContactQuery.queryPerson(activity, ((Person) persons.get(i)).personId);
			if (person != null) {
				persons.remove(i);
				persons.add(i, person);
			}
		}
		return persons;
	}
	
	/**
	 * For types 2, 4 and 5, every person except the one whose index equals position has numbers
	 * trimmed before filtering. Types 2 and 5 drop numbers equal to the label mapped from the
	 * person's name and skip people with null numbers. Type 4 drops numbers that are keys of
	 * numberToName. If the map used is null or empty, numbers becomes null for those people.
	 */
	public final boolean prepareContacts(int type, List persons,
			int position) {
		if (4 == type || 2 == type || 5 == type) {
			int size = persons.size();
			for (int i = 0; i < size; i++) {
				Person person = (Person) persons.get(i);
				// Matched by the person's index field, not by the list position.
				if (person.index == position) {
					continue;
				}
				if (2 == type || 5 == type) {
					// Example: nameToNumber maps "Ann" to "555", and Ann's numbers are "555" and
					// "777", so only "777" is kept.
					if (ContactStore.nameToNumber != null
							&& ContactStore.nameToNumber.size() > 0) {
						if (ContactStore.nameToNumber.containsKey(person.name)) {
							List numbers = new ArrayList();
							String label = (String) ContactStore.nameToNumber
									.get(person.name);
							List phoneNumbers = person.phoneNumbers;
							if (null == phoneNumbers) {
								continue;
							}
							for (Number number : (List<Number>) phoneNumbers) {
								if (!label.equals(number.number)) {
									numbers.add(number);
								}
							}
							// A new list replaces the reference, so the previous number list
							// object is left as it was.
							person.phoneNumbers = numbers;
						}
					} else {
						((Person) persons.get(i)).phoneNumbers = null;
					}
				} else if (4 == type) {
					if (ContactStore.numberToName != null
							&& ContactStore.numberToName.size() > 0) {
						List keptNumbers = new ArrayList();
						List phoneNumbers = person.phoneNumbers;
						for (Number number : (List<Number>) phoneNumbers) {
							if (!ContactStore.numberToName
									.containsKey(number.number)) {
								keptNumbers.add(number);
							}
						}
						person.phoneNumbers = keptNumbers;
					} else {
						((Person) persons.get(i)).phoneNumbers = null;
					}
				}
			}
		}
		// The trimmed persons and the kept index are then handed to ContactQuery.filterPersons,
		// whose result is returned.
		return ContactQuery.filterPersons(this,
				persons, position);
	}

	/**
	 * Built at construction, so it is set before onCreate passes it to TypeAdapter.
	 */
	private View.OnClickListener itemClickListener = new ItemClickListener(this);

	private void showSelectDialog(int reason) {
		// A new dialog is built on each tap.
		ConfirmDialog dialog = new ConfirmDialog(this);
		dialog.setContent(R.string.txt_confirm_delete_unknown, ConfirmDialog.CONTENT_STYLE);
		dialog.setPositiveButton(R.string.txt_confirm_delete,
				new DeleteSelectedListener(this));
		dialog.setNegativeButton(R.string.txt_cancel, null);
		dialog.show();
	}

	/**
	 * Static bridge that lets helper classes reach the private dialog method.
	 */
	static void openSelectDialog(SameContactDetailActivity activity, int reason) {
		activity.showSelectDialog(reason);
	}

	/**
	 * 删除完成调用，返回到前一个界面
	 */
	public final void showDeleteResult(boolean deleted) {
		Toast toast;
		// Success sends only the index with no "hasBundle", so the list activity drops the whole
		// group. Failure only shows a toast and stays on this screen.
		if (deleted) {
			if (position != -1) {
				String txt = getResources().getString(R.string.txt_delete_done);
				toast = Toast.makeText(this, txt, Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
				Intent intent = new Intent(SameContactDetailActivity.this,
						SameCotactsListActivity.class);
				intent.putExtra("postion", position);
				setResult(RESULT_OK, intent);
				finish();
			}
		} else {
			String txt = getResources().getString(R.string.txt_delete_failed);
			toast = Toast.makeText(this, txt, Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
		}

	}
	
	/**
	 * 把删除的联系人传回上一个Activity
	 */
	public final void returnDeletedResult() {
		// The deletions are nested as a Bundle under "hasBundle", and the list activity uses that
		// extra to trim the group instead of removing it.
		if (position != -1) {
			Intent intent = new Intent(SameContactDetailActivity.this,
					SameCotactsListActivity.class);
			intent.putExtra("postion", position);
			Bundle bundle = new Bundle();
			bundle.putSerializable("delete", (Serializable)deletedPersons);
			intent.putExtra("hasBundle", bundle);
			setResult(RESULT_OK, intent);
			this.finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key ends the screen the same way as the back button.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if(deletedPersons.size() != 0) {
				returnDeletedResult();
			} else {
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

}
