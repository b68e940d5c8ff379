/*
 * Receives panel clicks: an emoji span to insert, or a delete press.
 */
package com.jalmetor.pj.erhuo.ui;

import android.text.SpannableString;

public interface EmojiSelectListener {
	/**
	 * 表情点击
	 */
	public void onEmojiInserted(SpannableString spannableString);
	/**
	 * 删除按钮
	 */
	public void onDeleteClick();
}
