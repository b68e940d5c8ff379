/*
 * Keeps the emoji panel in step with its pager, whose first and last pages are empty padding;
 * landing on either bounces back to the neighbouring real page.
 */
package com.jalmetor.pj.erhuo.ui;

import android.support.v4.view.ViewPager;

import com.jalmetor.pj.erhuo.R;

class EmojiPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final EmojiPanel panel;

	EmojiPageChangeListener(EmojiPanel emojiPanel) {
		this.panel = emojiPanel;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageSelected(int position) {
		
		// Pager item 1 is grid page 0, so onItemClick picks the right adapter.
		panel.currentPage = position - 1;
		panel.selectDot(position);
		
		if (position == panel.pageDots.size() - 1 || position == 0) {
			if (position == 0) {
				panel.pager.setCurrentItem(position + 1);
				panel.pageDots.get(1).setBackgroundResource(R.drawable.v_chat_page_dot2);
			} else {
				panel.pager.setCurrentItem(position - 1);
				panel.pageDots.get(position - 1).setBackgroundResource(R.drawable.v_chat_page_dot2);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

}
