/*
 * Holds the thumbnail and selection-mark views of one grid cell, looked up once per inflation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.ImageView;

class ImageGridViewHolder {

	final ImageGridAdapter adapter;

	ImageGridViewHolder(ImageGridAdapter adapter) {
		this.adapter = adapter;
	}

	ImageView thumbnail;
	ImageView selectedMark;
}
