/*
 * Lists one contact's numbers in a built-in two-line row: the number on top and, below it, either
 * the duplicate label for numbers flagged duplicate or the contact's name. Each Number's duplicate
 * flag is read as given; this adapter never sets it.
 */
package com.misato.contacts.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misato.R;
import com.misato.contacts.bean.Number;

import java.util.ArrayList;
import java.util.List;

/**
 * The numbers of one contact that holds a number more than once; repeated ones are marked.
 */
public final class NumberAdapter extends BaseAdapter {
	private final Context context;
	private List numbers = new ArrayList();
	private String name;

	public NumberAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Only the list and the name are kept, and the list is used as passed.
	 */
	public final void setData(List numbers, int photoId, String name, int id) {
		this.numbers = numbers;
		this.name = name;
	}

	@Override
	public int getCount() {
		return numbers.size();
	}

	@Override
	public Object getItem(int position) {
		return numbers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, null);
		Number number = (Number) numbers.get(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(number.number);
		((TextView) row.findViewById(android.R.id.text2)).setText(number.duplicate ? context.getString(R.string.txt_duplicate) : name);
		return row;
	}
}
