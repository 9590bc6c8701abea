/*
 * Binds a list of TagInfo records to non-clickable rows of the call_log_duration_item layout, each
 * showing an icon, a formatted duration and a number. getView reuses recycled rows through a
 * CallDurationHolder kept in the row tag. It picks the icon and colours from the record's count,
 * splits its index as seconds into day, hour, minute and second parts, and writes the record's
 * value into the count view. The list is held by the reference passed in, so changes to it show on
 * the next bind.
 */
package com.misato.adapters;

import android.content.Context;
import android.provider.CallLog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.model.TagInfo;

import java.util.ArrayList;
import java.util.List;

public final class CallDurationAdapter extends BaseAdapter{
	
	/**
	 * Held as passed to the constructor; it may be null, which getCount reports as zero.
	 */
	private List records;
	/**
	 * Points at the holder of whichever row getView bound last; it is reassigned on every call.
	 */
	private CallDurationHolder holder;
	private Context context;
	boolean enabled = false;

	public CallDurationAdapter(Context context,ArrayList list){
		this.records = list;
		this.context = context;
	}
	
	@Override
	public synchronized int getCount() {
		return records == null ? 0 : records.size();
	}

	@Override
	public Object getItem(int position) {
		return records.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row reports itself disabled, so list item clicks are not delivered for any
		// position.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;

		if(convertView == null ){
			this.holder = new CallDurationHolder(this);
			rowView = LayoutInflater.from(this.context).inflate(R.layout.call_log_duration_item, null);
			this.holder.iconView = (ImageView) rowView.findViewById(R.id.duration_icon_id);
			this.holder.durationView = (TextView) rowView.findViewById(R.id.duration_time_id);
			this.holder.countView = (TextView) rowView.findViewById(R.id.duration_count_id);
			this.holder.dateView = (TextView) rowView.findViewById(R.id.contact_duration_day_id);
			this.holder.rowLayout = (RelativeLayout) rowView.findViewById(R.id.head_id);
			
			rowView.setTag(this.holder);
			rowView.setClickable(false);
		}else{
			rowView = convertView;
			this.holder = (CallDurationHolder)rowView.getTag();
		}
		if (this.records == null || this.records.size() <= 0 || this.records.size() <= position) return null;
		TagInfo data = (TagInfo)this.records.get(position);

		if (data == null || this.holder == null) return null;

		// Values other than 1 to 3 get the green icon and the layout's text colors, which
		// dateView keeps.
		switch(data.getCount()){
		case 1:
			this.holder.iconView.setImageResource(R.drawable.green);
			this.holder.durationView.setTextColor(context.getResources().getColor(R.color.greyish_brown));
			this.holder.countView.setTextColor(context.getResources().getColor(R.color.greyish_brown));
			break;
		case 2:
			this.holder.iconView.setImageResource(R.drawable.ic_status_available);
			this.holder.durationView.setTextColor(context.getResources().getColor(R.color.reddish));
			this.holder.countView.setTextColor(context.getResources().getColor(R.color.reddish));
			break;
		case 3:
			this.holder.iconView.setImageResource(R.drawable.orange);
			this.holder.durationView.setTextColor(context.getResources().getColor(R.color.color_orange));
			this.holder.countView.setTextColor(context.getResources().getColor(R.color.color_orange));
			break;
		default:
			this.holder.iconView.setImageResource(R.drawable.green);
			this.holder.durationView.setTextColor(this.holder.dateView.getTextColors());
			this.holder.countView.setTextColor(this.holder.dateView.getTextColors());
			break;	
		}
		
		// duration in seconds split into days, hours, minutes and seconds
		int index = data.getIndex();
		int count = data.getCount();
		// Example: index 90061 gives day 1 (86400 s), hour 1 (3661 / 3600), min 1 (61 / 60) and
		// sec 1, so all four parts are appended.
		int day = index/(24*3600);
		int hour = (index % (24*3600))/3600;
		int min = (index % 3600)/60;
		int sec = index % 60;
		StringBuffer timeString = new StringBuffer();
		
		if(day > 0){
			timeString.append(day + context.getString(R.string.time_day));
		}
		
		if(hour > 0){
			timeString.append(hour + context.getString(R.string.time_hour));
		}
		
		if(min > 0){
			timeString.append(min + context.getString(R.string.time_minute));
		}
		
		// Seconds are appended even when zero, so an index of 0 yields the text for 0 seconds
		// rather than an empty buffer.
		if(sec >= 0){
			timeString.append(sec + context.getString(R.string.time_second));
		}
		
		// A record whose count equals CallLog.Calls.MISSED_TYPE shows "--" whatever its duration,
		// since a missed call has no talk time.
		if (timeString.length() <= 0 || count == CallLog.Calls.MISSED_TYPE){
			holder.durationView.setText("--");
		}else{
			holder.durationView.setText(timeString.toString());
		}

		holder.countView.setText(data.getValue() + "");
		// The head layout is hidden on every row, so no section header appears in this list.
		holder.rowLayout.setVisibility(View.GONE);
		
		return rowView;
	}

}
