/*
 * Hides ReleaseNoteActivity's emoji panel on touch, turning emojiShown and the container off
 * together so the two stay in step. It sets focusedField to 1, where ReleaseNoteTitleTouchListener
 * sets 0.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the emoji panel and sets focusedField to 1. Returning false lets the view still handle
 * the touch.
 */
class ReleaseNoteContentTouchListener implements View.OnTouchListener {
	
	final ReleaseNoteActivity activity;

	ReleaseNoteContentTouchListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.emojiShown = false;
		activity.emojiContainer.setVisibility(View.GONE);
		activity.focusedField = 1;
		return false;
	}
	
}
