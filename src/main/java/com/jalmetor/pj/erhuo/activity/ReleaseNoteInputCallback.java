/*
 * Routes emoji keyboard input for ReleaseNoteActivity into the title edit when focusedField is 0,
 * and into the content edit otherwise. Inserted emoji are appended to the text, and delete removes
 * the text just before the cursor.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.SpannableString;

import com.jalmetor.pj.erhuo.ui.EmojiSelectListener;

class ReleaseNoteInputCallback implements EmojiSelectListener {

	final ReleaseNoteActivity activity;

	ReleaseNoteInputCallback(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDeleteClick() {
		int index;
		String text;
		if (activity.focusedField == 0) {
			index = activity.titleEdit.getSelectionStart();
			text = activity.titleEdit.getText().toString();
		}else {
			index = activity.contentEdit.getSelectionStart();
			text = activity.contentEdit.getText().toString();
		}
		// Nothing is deleted at the start of the field (index 0) or when there is no selection
		// (index -1).
		if (index > 0) {
			// an emoji token "[...]" right before the cursor is removed as a whole
			if ("]".equals(text.substring(index - 1, index))) {
				// This searches back for the start of the token. With "ab[smile]" and the cursor
				// at 9, "[" is found at 2, so characters 2 to 9 are deleted.
				int start = text.lastIndexOf("[", index - 1);
				// A "]" with no "[" before it is deleted as a single character.
				if (start < 0) {
					start = index - 1;
				}
				int end = index;
				if (activity.focusedField == 0) {
					activity.titleEdit.getText().delete(start, end);
				}else {
					activity.contentEdit.getText().delete(start, end);
				}
			} else {
				if (activity.focusedField == 0) {
					activity.titleEdit.getText().delete(index - 1, index);
				}else {
					activity.contentEdit.getText().delete(index - 1, index);
				}
			}
		}
	}

	@Override
	public void onEmojiInserted(SpannableString ss) {
		// Emoji are appended to the end of the text, not inserted at the cursor.
		if (ss != null) {
			if (activity.focusedField == 0) {
				activity.titleEdit.append(ss);
			}else {
				activity.contentEdit.append(ss);
			}
		}
	}

}
