package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class PersonalPageClickListener2 implements View.OnClickListener {

	final GoodsAdapter adapter;
	
	PersonalPageClickListener2(GoodsAdapter adapter) {
		this.adapter = adapter;
	}

@Override
public void onClick(View arg0) {
	Intent intent = new Intent();
	// Sends the activity's emptyText field as the userId extra, using whatever value it holds when
	// the click happens.
	intent.putExtra("userId", this.adapter.activity.emptyText);
	intent.setClass(this.adapter.activity.context, PersonalPageActivity.class);
	this.adapter.activity.startActivity(intent);
	}
}
