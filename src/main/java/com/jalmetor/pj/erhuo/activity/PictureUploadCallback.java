/*
 * Turns upload callbacks for identification photos into handler messages. A successful result adds
 * the large image path to the shared imagePaths list and sends 10001; failures send 10002 with a
 * failure text to be shown as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Message;

import com.jalmetor.pj.erhuo.bean.Picture;
import com.jalmetor.pj.erhuo.bean.PictureBean;
import com.jalmetor.pj.erhuo.network.UploadListener;

class PictureUploadCallback implements UploadListener<PictureBean> {
	final IdentificationActivity activity;

	PictureUploadCallback(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStatusChanged(int status, int index) {
		activity.dismissProgress();
		// Only status 3 is reported as a failure; any other status change just closes the progress
		// dialog.
		if (status == 3) {
			Message message = new Message();
			message.what = 10002;
			message.obj = "上传失败";
			activity.handler.sendMessage(message);
		}
	}

	@Override
	public void onResult(int result, PictureBean bean, int index) {
		activity.dismissProgress();
		if (result == 1) {
			// If the upload succeeded but the bean's result is not "1", no message is sent and the
			// screen stays as it was.
			if (!bean.getResult().equals("") && bean.getResult().equals("1")) {
				Picture picture = bean.getData();

				IdentificationActivity.imagePaths.add(picture.getImage_l());
				activity.handler.sendEmptyMessage(10001);
			}
		} else {
			Message message = new Message();
			message.what = 10002;
			message.obj = "上传失败";
			activity.handler.sendMessage(message);
		}
	}
}
