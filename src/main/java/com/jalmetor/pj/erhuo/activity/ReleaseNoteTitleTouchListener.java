/*
 * Hides ReleaseNoteActivity's emoji panel on touch, turning emojiShown and the container off
 * together so the two stay in step. It sets focusedField to 0, where
 * ReleaseNoteContentTouchListener sets 1.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.MotionEvent;
import android.view.View;

/**
 * Closes the emoji panel and sets focusedField to 0. Returning false lets the view still handle
 * the touch.
 */
class ReleaseNoteTitleTouchListener implements View.OnTouchListener {
	
	final ReleaseNoteActivity activity;
	
	ReleaseNoteTitleTouchListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.emojiShown = false;
		activity.emojiContainer.setVisibility(View.GONE);
		activity.focusedField = 0;
		return false;
	}
	
}
