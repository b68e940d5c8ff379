/*
 * Tracks a multi-picture upload for the note screen and reports through the activity's progress
 * dialog and noteHandler. In onStatusChanged, status 1 at position 0 sends the 10001 refresh and
 * closes progress, status 2 shows which picture is uploading, and any other status closes
 * progress. onResult appends each successful picture's image_h path to the static picPaths list
 * and sends a 10002 toast message for each failure.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Message;

import com.jalmetor.pj.erhuo.bean.Picture;
import com.jalmetor.pj.erhuo.bean.PictureBean;
import com.jalmetor.pj.erhuo.network.UploadListener;

class ReleaseNotePictureUploadListener implements UploadListener<PictureBean> {

	final ReleaseNoteActivity activity;
	/**
	 * Total number of pictures in this upload, used only in the "n/total" progress text.
	 */
	private final int pageCount;
	
	ReleaseNotePictureUploadListener(ReleaseNoteActivity activity, int pageCount) {
		this.activity = activity;
		this.pageCount = pageCount;
	}
	
	@Override
	public void onStatusChanged(int status, int position) {
		if (status == 1) {
			if (position == 0) {
				// 10001: refresh the picture views
				activity.noteHandler.sendEmptyMessage(10001);
				activity.dismissProgress();
			}
		} else if (status == 2) {
			activity.showProgress("上传" + (position + 1) + "张");
		} else {
			activity.dismissProgress();
		}
	}

	@Override
	public void onResult(int status, PictureBean response, int position) {
		if (status == 1) {
			// A result that is empty or anything but "1" counts as a failure.
			if (response.getResult().equals("") || !response.getResult().equals("1")) {
				Message message = new Message();
				// 10002: show message.obj as a toast
				message.what = 10002;
				if (response.getMsg().equals("")) {
					// Positions are 0-based, so position 0 is reported as picture 1.
					message.obj = "第" + (position + 1) + "上传失败";
				} else {
					message.obj = response.getMsg();
				}
				activity.noteHandler.sendMessage(message);
			} else {
				Picture picture = response.getData();
				ReleaseNoteActivity.picPaths.add(picture.getImage_h());
				activity.showProgress("上传" + (position + 1) + "/" + pageCount + "张");
			}
		} else {
			Message message = new Message();
			message.what = 10002;
			message.obj = "第" + (position + 1) + "上传失败";
			activity.noteHandler.sendMessage(message);
		}
	}

}
