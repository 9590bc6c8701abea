/*
 * Adapts one page list of EmojiItem objects to grid cells inflated from emoji_item, keeping each
 * cell's ImageView in a ViewHolder stored in the view tag so recycled cells skip the lookup. A
 * cell shows the delete key's icon, nothing for a padding item without a name, or the emoji
 * drawable with the item tagged on the icon.
 */
package com.misato.emoji;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.misato.R;

import java.util.List;

/**
 * 表情适配器
 *
 */
public final class EmojiGridAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List items;
	private int count = 0;
	
	public EmojiGridAdapter(Context context, List data) {
		inflater = LayoutInflater.from(context);
		this.items = data;
		// The count is taken once here, so later changes to the list are not reflected by
		// getCount.
		this.count = items.size();
	}

	public int getCount() {
		return count;
	}

	public Object getItem(int position) {
		return items.get(position);
	}
	
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 组装表情
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		EmojiItem item = (EmojiItem) items.get(position);
		
		if (convertView == null) {
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.emoji_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.item_icon);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(item.getResId() == R.drawable.face_del_icon_selector){
			convertView.setBackgroundDrawable(null);
			holder.icon.setImageResource(item.getResId());
        }else{
        	// Padding items from EmojiManager.loadEmojis have no name; clearing the image also
        	// blanks a recycled cell that last showed an emoji.
        	if(TextUtils.isEmpty(item.getName())){
                convertView.setBackgroundDrawable(null);
                holder.icon.setImageDrawable(null);
        	}else{
	        	holder.icon.setTag(item);
	        	holder.icon.setImageResource(item.getResId());
        	}
        }
		return convertView;
	}
}
