/*
 * Caches one chat row's views: the time label, plus a content text, an avatar and a bubble
 * container for each side, so TalkAdapter can switch sides on recycled rows.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

class TalkViewHolder {
	final TalkAdapter adapter;
	
	public TextView timeView;
	public TextView rightContentView;
	public TextView leftContentView;
	public CircleImageView rightAvatarView;
	public CircleImageView leftAvatarView;
	public View rightBubbleLayout;
	public View leftBubbleLayout;
	
	TalkViewHolder(TalkAdapter a) {
		adapter = a;
	}
}
