/*
 * Lists phone number strings in rows of the phone_number_item layout, with a group title shown
 * above the first row only. Each bind asks PersonDao.existsByPhone about the number and colours it
 * by the result, so the database is queried once per visible row each time it is drawn.
 */
package com.misato.adapters;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misato.R;
import com.misato.database.PersonDao;

import java.util.ArrayList;

public final class PhoneNumberAdapter extends BaseAdapter{

	private ArrayList numbers;
	private PhoneNumberHolder holder;
	PersonDao database;
	private Context context;
	int mode = 0;
	boolean enabled = false;

	public PhoneNumberAdapter(final Context context,ArrayList list,int mode){
		database = null;
		this.mode = mode;
		this.numbers = list;
		this.context = context;
		database = new PersonDao(context);
	}
	
	@Override
	public synchronized int getCount() {
		return numbers == null ? 0 : numbers.size();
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
		View rowView = null;
		
		if(convertView == null ){
			holder = new PhoneNumberHolder(this);
			
			rowView = LayoutInflater.from(this.context).inflate(R.layout.phone_number_item, null);
			
			holder.headerView = (TextView) rowView.findViewById(R.id.setting_group_title); 
		    holder.numberView = (TextView) rowView.findViewById(R.id.phone_number);
			
			rowView.setTag(holder);
		}else{
			holder = (PhoneNumberHolder)convertView.getTag();
			rowView = convertView;
		}
		// Unlike the other adapters, an out-of-range position returns the prepared row unchanged
		// instead of null.
		if (numbers == null || numbers.size() <= 0 || numbers.size() <= position) return rowView;
		String number = (String)numbers.get(position);
		// An empty number (a hidden caller) keeps the row as inflated.
		if(TextUtils.isEmpty(number) || holder == null) return rowView;
		
		// The header visibility is set on every bind because a recycled row may come from position
		// 0.
		if(position == 0){
			holder.headerView.setVisibility(View.VISIBLE);
		}else{
			holder.headerView.setVisibility(View.GONE);
		}
		
		int status = database.existsByPhone(number);
		// A status of 1 gets a fixed ARGB colour; any other value is shown in gray.
		if(status == 1){
			holder.numberView.setTextColor(0xff188418);
		}else{
			holder.numberView.setTextColor(Color.GRAY);
		}
		holder.numberView.setText(number);
		
		return rowView;
	}

}
