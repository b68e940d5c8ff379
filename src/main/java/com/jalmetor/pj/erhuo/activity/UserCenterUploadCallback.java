/*
 * Upload listener for the user-center head image. Both callbacks hide the fragment's progress
 * first, then report to uploadHandler. They send message 10001 after a successful upload, or 10002
 * carrying a fixed text on failure.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Message;

import com.jalmetor.pj.erhuo.bean.Picture;
import com.jalmetor.pj.erhuo.bean.PictureBean;
import com.jalmetor.pj.erhuo.network.UploadListener;

class UserCenterUploadCallback implements UploadListener<PictureBean>{
	
	final UserCenterFragment fragment;
	
	UserCenterUploadCallback(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onStatusChanged(int status, int statusId) {
		fragment.hideProgress();
		// Status 3 is treated as a failed upload.
		if (status == 3) {
			// A new Message is filled with what and obj and sent to the fragment's handler, which
			// handles it on that handler's thread.
			Message msg = new Message();
			msg.what = 10002;
			msg.obj = "上传失败";
			fragment.uploadHandler.sendMessage(msg);
		}
	}

	@Override
	public void onResult(int status, PictureBean response, int statusId) {
		fragment.hideProgress();
		// Status 1 is success; any other status reaching onResult is reported as a failure.
		if (status == 1) {// 成功
			// A result other than "1" sends neither success nor failure message.
			if (!response.getResult().equals("")) {
				if (response.getResult().equals("1")) {
					Picture picture = response.getData();
					
					// Queues the uploaded image URL; the handler then sends it as the new head
					// image.
					fragment.uploadedPaths.add(picture.getImage_l());
					fragment.uploadHandler.sendEmptyMessage(10001);
				}
			}

		} else {
			Message msg = new Message();
			msg.what = 10002;
			msg.obj = "上传失败";
			fragment.uploadHandler.sendMessage(msg);
		}
	}
}
