/*
 * Holds the avatar, three icon views and four text views of one topic row, together with the
 * MyTopicAdapter that created it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.ImageView;
import android.widget.TextView;

class MyTopicViewHolder {

	ImageView avatar;
	ImageView topIcon;
	ImageView picIcon;
	ImageView jingIcon;
	TextView title;
	TextView userName;
	TextView time;
	TextView comments;
	final MyTopicAdapter adapter;

	MyTopicViewHolder(MyTopicAdapter adapter) {
		this.adapter = adapter;
	}

}
