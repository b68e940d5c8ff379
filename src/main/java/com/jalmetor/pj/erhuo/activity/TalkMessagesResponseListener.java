/*
 * Merges a page of chat messages into the talk screen. Rows already shown are saved in
 * newMessages, the list is rebuilt as the fetched rows followed by the saved ones, and the pull
 * view is reset on every path.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.MessageBean;
import com.jalmetor.pj.erhuo.common.Utils;

class TalkMessagesResponseListener implements Response.Listener<MessageBean> {
	final TalkActivity activity;
	
	TalkMessagesResponseListener(TalkActivity t) {
		activity = t;
	}

	@Override
	public void onResponse(MessageBean response) {
		try {
			if(response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				// For example, with 10 rows shown and 10 fetched, messages becomes the 10 fetched
				// rows followed by the 10 earlier ones, 20 in all.
				activity.newMessages.clear();
				if (activity.messages.size() > 0) {
					activity.newMessages.addAll(activity.messages);
				}
				if (response.getData() != null) {
					activity.messages.clear();
					activity.message = response.getData();
					// pageCount is replaced with the value from each response.
					activity.pageCount = activity.message.getPagecount();
					activity.messages.addAll(activity.message.getMessagecontent());
					if (activity.newMessages.size() > 0) {
						activity.messages.addAll(activity.newMessages);
					}
					activity.messageAdapter.notifyDataSetChanged();
					// autoRefresh is a one-shot flag set by an incoming message or a successful
					// send. It scrolls to the last row once and then clears.
					if (activity.autoRefresh) {
						activity.autoRefresh = false;
						activity.listView.setSelection(activity.messages.size());
					}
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
