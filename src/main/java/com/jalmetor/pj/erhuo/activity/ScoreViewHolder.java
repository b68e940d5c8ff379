package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

/**
 * Caches the three text views of one score row so ScoreListAdapter can rebind a reused row without
 * repeated findViewById calls.
 */
class ScoreViewHolder {
	
	final ScoreListAdapter adapter;
	
	ScoreViewHolder(ScoreListAdapter adapter0) {
		adapter = adapter0;
	}
	
	public TextView titleView;
	public TextView timeView;
	public TextView scoreView;
	
}
