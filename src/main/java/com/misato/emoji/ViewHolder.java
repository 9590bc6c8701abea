/*
 * Holds a grid cell's icon view in the cell's tag, so EmojiGridAdapter.getView skips findViewById
 * when recycling.
 */
package com.misato.emoji;

import android.widget.ImageView;

/**
 * 表情显示视图
 *
 */
final class ViewHolder {
	public ImageView icon;
	final EmojiGridAdapter owner;
	
	ViewHolder(EmojiGridAdapter owner) {
		this.owner = owner;
	}
}
