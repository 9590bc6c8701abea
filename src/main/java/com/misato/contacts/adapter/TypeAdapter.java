/*
 * Backs a multiple-choice list for one duplicate group. Check marks are kept as row positions in a
 * set, toggled one at a time or set all at once, and getSelected turns them back into persons.
 * Every row carries its position as tag plus the one shared click listener, so a tap handler can
 * read the tag and pass it to toggle.
 */
package com.misato.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.misato.contacts.bean.Number;
import com.misato.contacts.bean.Person;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The contacts of one duplicate group, each with its numbers and a check mark; a tap goes to the
 * click listener with the row's position as the view's tag.
 */
public final class TypeAdapter extends BaseAdapter {
	private final Context context;
	private List persons = new ArrayList();
	/**
	 * Holds positions, not persons, so it must be cleared whenever the list changes, as setData
	 * does.
	 */
	private final HashSet selected = new HashSet();
	private View.OnClickListener listener;

	public TypeAdapter(Context context) {
		this.context = context;
	}

	public final void setData(int type, List persons) {
		this.persons = persons;
		selected.clear();
	}

	public final void setOnItemClickListener(View.OnClickListener listener) {
		this.listener = listener;
	}

	public final void setAllSelected(boolean all) {
		selected.clear();
		if (all) {
			for (int i = 0; i < persons.size(); i++) {
				selected.add(Integer.valueOf(i));
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Flips the check mark of a row.
	 */
	public final void toggle(int position) {
		// remove returns false when the position was not checked, so one call both unchecks and
		// decides whether to check.
		if (!selected.remove(Integer.valueOf(position))) {
			selected.add(Integer.valueOf(position));
		}
		notifyDataSetChanged();
	}

	/**
	 * The checked contacts.
	 */
	public final List getSelected() {
		List list = new ArrayList();
		// Walks positions in list order, so checked persons come back in display order whatever
		// order they were checked in.
		for (int i = 0; i < persons.size(); i++) {
			if (selected.contains(Integer.valueOf(i))) {
				list.add(persons.get(i));
			}
		}
		return list;
	}

	@Override
	public int getCount() {
		return persons.size();
	}

	@Override
	public Object getItem(int position) {
		return persons.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_multiple_choice, null));
		Person person = (Person) persons.get(position);
		// Name first, then each number on its own line; a null name shows as empty.
		StringBuilder text = new StringBuilder(person.name == null ? "" : person.name);
		if (person.phoneNumbers != null) {
			for (Number number : (List<Number>) person.phoneNumbers) {
				text.append('\n').append(number.number);
			}
		}
		row.setText(text);
		row.setChecked(selected.contains(Integer.valueOf(position)));
		row.setTag(Integer.valueOf(position));
		row.setOnClickListener(listener);
		return row;
	}
}
