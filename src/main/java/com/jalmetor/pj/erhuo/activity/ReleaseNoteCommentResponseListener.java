/*
 * Handles the comment reply for ReleaseNoteActivity. The progress display is closed first. On
 * result "1" it toasts success and returns RESULT_OK to the caller. Any other result toasts the
 * server's message.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

class ReleaseNoteCommentResponseListener implements
		Response.Listener<GetBaseBean> {

	final ReleaseNoteActivity activity;

	ReleaseNoteCommentResponseListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		activity.dismissProgress();
		// Any exception, such as a null response, is reported as a failed comment.
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Utils.toast(activity.context, "评论成功!");
				Intent intent = new Intent();
				// The empty intent carries no data, so the caller learns of success only through
				// RESULT_OK.
				activity.setResult(Activity.RESULT_OK, intent);
				activity.finish();
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "评论失败!");
		}
	}
}
