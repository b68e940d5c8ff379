/*
 * Runnable that shows ReleaseNoteActivity's emoji container when run. It leaves emojiShown as it
 * is, so the caller has to keep that flag in step.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class ReleaseNoteShowEmojiRunnable implements Runnable {

	final ReleaseNoteActivity activity;

	ReleaseNoteShowEmojiRunnable(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only makes the emoji container visible; nothing else changes.
	 */
	@Override
	public void run() {
		activity.emojiContainer.setVisibility(View.VISIBLE);
	}
}
