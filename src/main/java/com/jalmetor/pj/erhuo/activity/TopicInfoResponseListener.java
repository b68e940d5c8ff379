/*
 * Applies a page of topic entries to the topic detail screen. Page 1 empties the list first, and
 * the first entry's title becomes the header text after emoji parsing. Entries are then appended
 * to the adapter's list, and auto fetch stays on only while full pages of 10 arrive.
 */
package com.jalmetor.pj.erhuo.activity;

import android.text.SpannableString;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.TopicInfoBean;
import com.jalmetor.pj.erhuo.common.EmojiParser;
import com.jalmetor.pj.erhuo.common.ParseEmojiMsgUtil;
import com.jalmetor.pj.erhuo.common.Utils;

class TopicInfoResponseListener implements Response.Listener<TopicInfoBean> {
	final TopicDetailActivity activity;
	
	TopicInfoResponseListener(TopicDetailActivity t) {
		activity = t;
	}

	@Override
	public void onResponse(TopicInfoBean response) {
		try {
			if(response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				// Clearing and notifying right away empties the visible list even if the rest of
				// this handler fails.
				if (activity.pageNumber == 1) {
					activity.topics.clear();
					activity.topicAdapter.notifyDataSetChanged();
				}
				if (response.getData() != null && response.getData().size() > 0) {
					// The header follows the first entry of every page, not only page 1. searchKey
					// keeps the raw title from before emoji parsing.
					activity.searchKey = response.getData().get(0).getTitle();
					String parsedKeyString = EmojiParser
							.getInstance(activity.context).parseEmoji(activity.searchKey);
					SpannableString spannableKeyString = ParseEmojiMsgUtil
							.getExpressionString(activity.context, parsedKeyString);
					activity.headerText.setText(spannableKeyString);
				}
				// A null data list throws here and is handled by the catch, which toasts and
				// resets the pull view.
				activity.topics.addAll(response.getData());
				activity.topicAdapter.notifyDataSetChanged();
				// For example, 4 entries hide the footer and stop auto fetch, while 10 keep both
				// on.
				if(response.getData().size() < 10) {
					activity.pullDownView.enableAutoFetchMore(false, 1);
					activity.pullDownView.setHideFooter();
				}else{
					activity.pullDownView.enableAutoFetchMore(true, 1);
					activity.pullDownView.setShowFooter();
				}
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			}else{
				Utils.toast(activity.context, response.getMsg());
				activity.pullDownView.notifyDidMore();
				activity.pullDownView.RefreshComplete();
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
			activity.pullDownView.notifyDidMore();
			activity.pullDownView.RefreshComplete();
		}
	}

}
