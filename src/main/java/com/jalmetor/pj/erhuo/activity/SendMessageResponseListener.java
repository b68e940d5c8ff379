/*
 * Handles the server reply to a sent message. The progress dialog is always dismissed first. A
 * result of "1" clears the input and reloads the conversation; any other result shows the server's
 * own message.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class SendMessageResponseListener implements Response.Listener<GetBaseBean> {
	final TalkActivity activity;
	
	SendMessageResponseListener(TalkActivity t) {
		activity = t;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		try {
			// Any exception here, such as one from a null response, ends in the catch, which shows
			// a fixed toast.
			if(response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				activity.inputEdit.setText("");
				activity.startId = "";
				activity.pageIndex = -10;
				activity.autoRefresh = true;
				activity.messages.clear();
				activity.loadMessages();
			}else{
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "发送失败!");
		}
	}
}
