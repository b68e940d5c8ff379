/*
 * Starts a search from the home screen's input when the keyboard's search action fires. It hides
 * the keyboard, records analytics events and opens SearchResultActivity with the typed text.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.stats.agent.StatsAgent;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

	final HomeFragment fragment;
	
	SearchEditorActionListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			InputMethodManager imm = (InputMethodManager) this.fragment.searchInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(this.fragment.getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Only the two analytics events depend on non-empty text; the search screen opens even
			// when the input is empty.
			if (this.fragment.searchInput.getEditableText().toString() != null && this.fragment.searchInput.getEditableText().toString().length() > 0) {
				StatsAgent.onEvent(fragment.context, "click");
				StatsAgent.onEvent(fragment.context, "2huo_1");
			}
			Intent intent = new Intent();
			intent.putExtra("key", this.fragment.searchInput.getEditableText().toString());
			intent.setClass(this.fragment.getActivity(), SearchResultActivity.class);
			this.fragment.startActivity(intent);
			// Returning true marks the action handled; other actions return false and keep the
			// editor's default behavior.
			handled = true;
		}
		return handled;
	}
	
}
