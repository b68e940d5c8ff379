/*
 * Submit button for the note screen: hides the input, collapses the emoji panel if it is shown,
 * then picks the submit call by the activity's tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseNoteSubmitClickListener implements View.OnClickListener {

	final ReleaseNoteActivity activity;
	
	ReleaseNoteSubmitClickListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		Utils.hideInput(activity.context);
		if (activity.emojiShown) {
			activity.emojiShown = false;
			activity.emojiContainer.setVisibility(View.GONE);
		}
		// A tag of exactly "1" submits a comment; null or any other tag submits a new topic.
		if (activity.tag == null || !activity.tag.equals("1")) {
			activity.submitTopic();
		} else {
			activity.submitComment();
		}
	}
	
}
