package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.DownBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 检测版本请求回调
 */
class VersionCheckCallback implements Response.Listener<DownBean> {
	final MainActivity activity;
	VersionCheckCallback(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onResponse(DownBean data) {
		try {
			if (data.getResult() != null && !data.getResult().equals("")
					&& data.getResult().equals("1")) {

				if (this.activity.getVersionName().compareTo(
						data.getData().getVersion()) < 0) {
					this.activity.showUpdateDialog(data.getData().getContent(),
							data.getData().getDownload_url());
				}
			} else {
				Utils.toast(this.activity.context, data.getMsg());
			}

		} catch (Exception e) {
			Utils.toast(this.activity.context, "获取版本失败！");
		}
	}
}
