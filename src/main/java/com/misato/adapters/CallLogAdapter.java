/*
 * Lists NoticeInfo records in rows of the call_log_item layout, optionally narrowed to one level
 * by filterType. getCount counts with the same level rule that findRecord uses, and getItem,
 * getView and InviteClickListener resolve positions through findRecord. A position therefore means
 * the n-th record of the current filter level rather than a raw list index. setRecords swaps the
 * list and the showNames mode, which chooses between a name-and-description layout and a coloured
 * log layout with time, icon and a click handler that opens the invite screen. Neither setter
 * calls notifyDataSetChanged, so callers must refresh the list after changing them.
 */
package com.misato.adapters;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misato.R;
import com.misato.model.NoticeInfo;
import com.misato.util.TimeFormatter;

import java.util.List;

public final class CallLogAdapter extends BaseAdapter {
	
	/**
	 * Package-visible so InviteClickListener can resolve the clicked record later from the same
	 * list and filter.
	 */
	List records;
	boolean showNames = false;
	int filterType = 0;
	Context context;
	private CallLogHolder holder;
	
	public CallLogAdapter(Context context){
		this.context = context;
	}
	
	// filterType 0 means no filter; otherwise position counts only records of that level
	public static NoticeInfo findRecord(List records,int position,int filterType){
    	
    	NoticeInfo ret = null;
    	
    	if(position >= 0 && position < records.size()){
    		if(filterType != 0){
    			int idx = 0;
    	    	for(int i = 0 ; i < records.size() ; i ++){
    	    		if(((NoticeInfo) records.get(i)).level == filterType){
        				if(idx == position){
        					ret = (NoticeInfo) records.get(i);
        					break;
        				}else{
            				idx ++;
            			}
        			}
        		}
    		}else{
    			ret = (NoticeInfo)records.get(position);
    		}
    	}
		
		return ret;
	}
	
	public synchronized void setFilterType(int filterType){
		this.filterType = filterType;
	}
	
	/**
	 * Replaces the list by reference and the display mode together; showNames true selects the
	 * name/description layout in getView.
	 */
	public synchronized void setRecords(List records ,boolean showName) {
		this.records = records;
		showNames = showName;
	}
	
	public boolean isShowNames(){
		return showNames;
	}
	
	public synchronized int getFilterType(){
		return filterType;
	}

	@Override
	public synchronized int getCount() {
		// With a filter, the count is the number of records whose level equals filterType,
		// matching the positions findRecord accepts.
		int ret = 0 ;
		if(records == null) return ret;
		
		if(filterType == 0){
			ret = records.size();
		}else{
			for(int i = 0 ; i < records.size() ; i ++){
				if(((NoticeInfo) records.get(i)).level == filterType){
					ret ++;
				}
			}
		}
		
		return ret;
	}

	@Override
	public Object getItem(int position) {
		return findRecord(records,position,filterType);
	}

	@Override
	public long getItemId(int id) {
		return id;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = null;

		if (convertView == null ) {
			this.holder = new CallLogHolder(this);
			rowView = LayoutInflater.from(this.context).inflate(R.layout.call_log_item, null);
			this.holder.iconView = (ImageView) rowView.findViewById(R.id.call_log_icon_id);
			this.holder.nameView = (TextView) rowView.findViewById(R.id.contact_name_id);
			this.holder.stateView = (TextView) rowView.findViewById(R.id.contact_state_id);
			this.holder.extraView = (TextView) rowView.findViewById(R.id.contact_app_id);
			this.holder.timeView = (TextView) rowView.findViewById(R.id.call_log_time_id);
			this.holder.rowLayout = (RelativeLayout) rowView.findViewById(R.id.log_item_layout_id);

			rowView.setTag(this.holder);
		}else{
			rowView = convertView;
			this.holder = (CallLogHolder) rowView.getTag();
		}
		
		if (this.records == null || this.records.size() <= 0 || this.records.size() <= position) return null;

		NoticeInfo record = findRecord(records,position,filterType);
		
		if (record == null || this.holder == null) return null;
		
		String name = record.url;
		
		// Name mode hides icon and time. The name line uses url plus the tag in parentheses when a
		// tag exists, and the state line falls back from description to label or the empty-title
		// string.
		if (this.showNames) {
			holder.iconView.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.GONE);
			if(name != null){
				String displayName = name;
				
				if(!TextUtils.isEmpty(record.getTag())){
					displayName = name +"(" + record.getTag() +")";
				}
				
				holder.nameView.setText(Html.fromHtml(displayName));
				String text = null;
				if (record.description != null) {
					text = record.description.toString();
				}
				
				if(! TextUtils.isEmpty(text)){
					holder.stateView.setText(Html.fromHtml(text));
				}else{
					if(record.url == null){
						holder.stateView.setText(R.string.empty_title_id);
					}else{
						holder.stateView.setText(record.label);
					}
				}
			}else{
				// Without a url, the description or label moves up into the name line and the
				// state line shows the empty-title string.
				String text = null;
				if (record.description != null) {
					text = record.description.toString();
				}
				
				if(! TextUtils.isEmpty(text)){
					holder.nameView.setText(Html.fromHtml(text));
				}else{
					if(record.url == null){
						holder.nameView.setText(R.string.empty_title_id);
					}else{
						holder.nameView.setText(record.label);
					}
				}
				
				holder.stateView.setText(R.string.empty_title_id);
			}
		} else {
			holder.iconView.setVisibility(View.VISIBLE);
			holder.timeView.setVisibility(View.VISIBLE);
			// A recycled row may hold another level's colours; extraView keeps the layout's.
			holder.nameView.setTextColor(holder.extraView.getTextColors());
			holder.stateView.setTextColor(holder.extraView.getTextColors());
			holder.timeView.setTextColor(holder.extraView.getTextColors());
			// Levels 1 to 4 choose an icon and level-specific colours; any other level clears the
			// icon.
			switch (record.level) {
			case 1:
				holder.iconView.setImageResource(R.drawable.green);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.greyish));
				holder.stateView.setTextColor(context.getResources().getColor(R.color.greyish_brown));
				holder.timeView.setTextColor(context.getResources().getColor(R.color.greyish_brown));
				break;
			case 2:
				holder.iconView.setImageResource(R.drawable.ic_status_available);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.orange));
				holder.stateView.setTextColor(context.getResources().getColor(R.color.reddish));
				holder.timeView.setTextColor(context.getResources().getColor(R.color.reddish));
				break;
			case 3:
				holder.iconView.setImageResource(R.drawable.orange);
				holder.nameView.setTextColor(context.getResources().getColor(R.color.color_orange));
				break;
			case 4:
				holder.iconView.setImageResource(R.drawable.ic_status_available);
				break;
			default:
				holder.iconView.setImageDrawable(null);
				break;
			}
			// getMode supplies the count appended to the name as "(n)" when it is above 1, e.g.
			// "name(3)".
			int callCount = record.getMode();
			// A label starting with "-" gets placeholder texts and its click listener removed, so
			// a recycled row cannot keep another record's handler.
			if (record.label.startsWith("-")) {
				holder.stateView.setText(R.string.empty_title_id);
				name = rowView.getResources().getString(R.string.empty_click_id);
				holder.rowLayout.setOnClickListener(null);
			} else{
				if(TextUtils.isEmpty(name)){
					name = record.label;
					holder.stateView.setText(R.string.empty_title_id);
				}else{
					holder.stateView.setText(record.label);
				}
				
				// The listener stores the filtered position, not the record, and looks the record
				// up again when tapped.
				holder.rowLayout.setOnClickListener(new InviteClickListener(this,position));
			}
			holder.timeView.setText(TimeFormatter.format(record.updateTime,context));
			if (callCount > 1)
				holder.nameView.setText(name + "(" + callCount + ")");
			else
				holder.nameView.setText(name);
		}

		return rowView;
	}
	
}
