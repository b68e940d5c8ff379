/*
 * Tracks a batch image upload for the goods form. Each successful result appends the returned URLs
 * to the shared lists and updates the progress text. Failures post a 10002 message to the
 * activity's handler, and status callbacks open or close the progress dialog.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Message;

import com.jalmetor.pj.erhuo.bean.Picture;
import com.jalmetor.pj.erhuo.bean.PictureBean;
import com.jalmetor.pj.erhuo.network.UploadListener;

class UploadPictureListener implements UploadListener<PictureBean> {

	/**
	 * totalCount is the batch size and serves as the denominator: position 1 of 3 shows "上传2/3张".
	 */
	private final int totalCount;
	final UpdateGoodsActivity activity;

	UploadPictureListener(UpdateGoodsActivity activity, int count) {
		this.activity = activity;
		totalCount = count;
	}

	@Override
	public void onStatusChanged(int status, int progress) {
		// Status 1 with progress 0 posts 10001 so the images are redrawn, then closes the dialog;
		// status 2 shows the one-based image number; any other status just closes it.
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
	public void onResult(int flag, PictureBean response, int position) {
		if (flag == 1) {
			if (!response.getResult().equals("")
					&& response.getResult().equals("1")) {
				Picture pic = new Picture();
				pic = response.getData();
				// Full-size and thumbnail URLs are appended as a pair, so both lists keep the same
				// positions.
				UpdateGoodsActivity.imageUrls.add(pic.getImage_h());
				UpdateGoodsActivity.thumbUrls.add(pic.getImage_l());
				activity.showProgress("上传" + (position + 1) + "/" + totalCount + "张");
			} else {
				// Errors go through the handler rather than being toasted here, with a fallback
				// text when msg is empty.
				Message message = new Message();
				message.what = 10002;
				message.obj = response.getMsg().equals("") ? "上传失败" : response
						.getMsg();
				activity.handler.sendMessage(message);
			}
		} else {
			Message message = new Message();
			message.what = 10002;
			message.obj = "上传失败";
			activity.handler.sendMessage(message);
		}
	}

}
