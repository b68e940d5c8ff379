/*
 * Reacts to picture uploads started from ReleaseActivity. Each successful result appends the
 * returned image_h and image_l values to the shared picPaths and picUrls lists and updates the
 * progress text. Each failure posts a 10002 message for ReleaseHandler to toast. A status of 1
 * with progress 0 posts 10001 to redraw the pictures and closes the progress display.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Message;

import com.jalmetor.pj.erhuo.bean.Picture;
import com.jalmetor.pj.erhuo.bean.PictureBean;
import com.jalmetor.pj.erhuo.network.UploadListener;

class ReleaseUploadListener implements UploadListener<PictureBean> {

	final ReleaseActivity activity;
	/**
	 * This value is used only to show the total in the progress text.
	 */
	private final int totalCount;

	ReleaseUploadListener(ReleaseActivity activity, int totalCount) {
		this.activity = activity;
		this.totalCount = totalCount;
	}

	@Override
	public void onStatusChanged(int status, int progress) {
		// Only progress 0 triggers the redraw, and other progress values under status 1 are
		// ignored.
		if (status == 1) {
			if (progress == 0) {
				activity.handler.sendEmptyMessage(10001);
				activity.dismissProgress();
			}
		} else if (status == 2) {
			activity.showProgress("上传" + (progress + 1) + "张");
		} else {
			activity.dismissProgress();
		}
	}

	@Override
	public void onResult(int status, PictureBean result, int index) {
		if (status == 1) {
			if (!result.getResult().equals("")
					&& result.getResult().equals("1")) {
				Picture picture = new Picture();
				picture = result.getData();
				ReleaseActivity.picPaths.add(picture.getImage_h());
				ReleaseActivity.picUrls.add(picture.getImage_l());
				// The index is shown 1-based, so index 1 of 3 uploads reads "上传2/3张".
				activity.showProgress(
						"上传" + (index + 1) + "/" + totalCount + "张");
			} else {
				Message msg = new Message();
				msg.what = 10002;
				String message;
				// An empty server message falls back to the default upload-failure text.
				if (result.getMsg().equals("")) {
					message = "上传失败";
				} else {
					message = result.getMsg();
				}
				msg.obj = message;
				activity.handler.sendMessage(msg);
			}
		} else {
			Message msg = new Message();
			msg.what = 10002;
			msg.obj = "上传失败";
			activity.handler.sendMessage(msg);
		}
	}
}
