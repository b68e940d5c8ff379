/*
 * Caches a grid cell's icon view in the cell's tag for reuse.
 */
package com.jalmetor.pj.erhuo.ui;

import android.widget.ImageView;

class EmojiViewHolder {
	final EmojiGridAdapter adapter;
	public ImageView icon;

	EmojiViewHolder(EmojiGridAdapter adapter) {
		this.adapter = adapter;
	}
}
