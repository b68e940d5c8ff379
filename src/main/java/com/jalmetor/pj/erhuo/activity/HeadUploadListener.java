/*
 * Handles the server reply to the head-image update request that uploadHead sends, and on success
 * updates the shown and stored head image.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 头像更改回调
 */
class HeadUploadListener implements Response.Listener<GetBaseBean>{
	
	final UserCenterFragment fragment;
	
	HeadUploadListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onResponse(GetBaseBean response) {
		try {
			// Only a result of "1" counts as success; any other result toasts the server's
			// message, and any exception, such as a null field, falls to the generic failure
			// toast.
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals(
							"1")) {
				Utils.toast(fragment.context, "头像上传成功");
				// pendingHeadPath was set by UploadResultHandler before uploadHead ran, so it is
				// the path the server just accepted.
				Utils.saveHeadUrl(fragment.context, fragment.pendingHeadPath);
				fragment.displayImage(fragment.headImage, fragment.pendingHeadPath);
				
				Intent intent = new Intent();
				// The "icon_receive" broadcast lets other registered receivers refresh the head
				// icon.
				intent.setAction("icon_receive");
				fragment.context.sendBroadcast(intent);
				
			} else {
				Utils.toast(fragment.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "信息获取失败!");
		}
	}

}
