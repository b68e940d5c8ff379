/*
 * Reacts to the version-check reply. When the server's version is newer than the installed one,
 * MainActivity shows the update dialog with the release notes and the download URL. A refusal
 * toasts the server message. Any exception, including a version part that is not a number, toasts
 * a generic failure.
 */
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

				// Installed 1.2 against server 1.10 compares 2 with 10 at the second part, which
				// gives a negative order and shows the dialog. Installed 1.2 against 1.2.0
				// compares as equal and shows nothing.
				if (compareVersions(this.activity.getVersionName(),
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

	/**
	 * Compares dotted versions part by part as numbers, a missing part as 0, so 1.10 is newer than
	 * 1.9. A part that is no number throws.
	 */
	private static int compareVersions(String a, String b) {
		// The dot is escaped because split takes a regular expression, where a bare dot matches
		// any character.
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int order = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0,
					i < y.length ? Integer.parseInt(y[i]) : 0);
			if (order != 0) {
				return order;
			}
		}
		return 0;
	}
}
