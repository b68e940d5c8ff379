/*
 * Opens TypeDetailActivity for the entry at a fixed index of the fragment's types list, passing
 * its type and type id as extras; the list is read at click time, not at construction.
 */
package com.jalmetor.pj.erhuo.ui;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.activity.TypeDetailActivity;

class TypeClickListener implements View.OnClickListener {

	final TypeGridFragment fragment;
	private final int index;

	TypeClickListener(TypeGridFragment fragment, int index) {
		this.fragment = fragment;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(fragment.context, TypeDetailActivity.class);
		intent.putExtra("type", fragment.types.get(index).getType());
		intent.putExtra("typeId", fragment.types.get(index).getType_id());
		fragment.startActivity(intent);
	}

}
