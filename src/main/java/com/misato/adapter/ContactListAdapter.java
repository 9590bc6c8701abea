/*
 * Holds two parallel lists that setItems replaces together: contacts for the leading rows and
 * items for every row's label. The row count follows items, so option rows past the last contact
 * exist only in items. selectItem uses contacts alone and calls HomeActivity.placeCall with the
 * contact's page index, title and normalized number.
 */
package com.misato.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misato.R;
import com.misato.activity.HomeActivity;
import com.misato.bean.OptionItem;
import com.misato.model.PagedResult;
import com.misato.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialpad's result rows, one OptionItem each: first the contacts the typed number matches
 * (name and number), then the options for the number. Selecting a contact calls it for free.
 */
public final class ContactListAdapter extends BaseAdapter {
	final Activity activity;
	private List contacts = new ArrayList();
	private List items = new ArrayList();

	// The flag is not read.
	public ContactListAdapter(Activity activity, boolean flag) {
		this.activity = activity;
	}

	public final void setItems(List contacts, List items) {
		// The lists are kept, not copied; DialpadHandler passes its own optionItems, which it
		// clears on the next update.
		this.contacts = contacts;
		this.items = items;
		notifyDataSetChanged();
	}

	public final void selectItem(int position) {
		// position must be below contacts.size(); an option row's position throws here.
		PagedResult contact = (PagedResult) contacts.get(position);
		HomeActivity.placeCall(activity, contact.getPageIndex(), contact.getTitle(),
				NetworkUtil.normalizePhoneNumber(contact.getKeywords()), false);
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the given row when there is one; inflating with a null parent drops the layout's
		// root parameters.
		View row = convertView != null ? convertView : LayoutInflater.from(activity).inflate(R.layout.home_t9_list_item, null);
		((TextView) row.findViewById(R.id.tv_name)).setText(((OptionItem) items.get(position)).label);
		((TextView) row.findViewById(R.id.pinyin)).setText(position < contacts.size()
				? NetworkUtil.normalizePhoneNumber(((PagedResult) contacts.get(position)).getKeywords()) : "");
		return row;
	}
}
