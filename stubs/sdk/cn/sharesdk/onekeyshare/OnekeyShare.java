// Stand-in for ShareSDK's OnekeyShare: offers the apps on this device that take shared text,
// sends the content to the one picked and reports how it ended to the app's listener, all on
// the main thread.
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {

	/**
	 * The action code reported for a share.
	 */
	static final int ACTION_SHARE = 9;

	private String title;
	private String text;
	private String url;
	private String platform;
	private ShareContentCustomizeCallback customizeCallback;
	private PlatformActionListener callback;

	private Context context;
	private List<ResolveInfo> targets;

	public void setTitle(String title) {
		this.title = title;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Names the platform reported back instead of the picked app's name.
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
		this.customizeCallback = callback;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	// What follows only shapes the real SDK's own pages and sign-in; a text share has no use for it.

	public void setComment(String comment) {
	}

	public void setTitleUrl(String titleUrl) {
	}

	/**
	 * The image is dropped here, whereas the real OnekeyShare sends it along with the text.
	 */
	public void setImageUrl(String imageUrl) {
	}

	public void setSilent(boolean silent) {
	}

	public void setTheme(OnekeyShareTheme theme) {
	}

	public void setDialogMode() {
	}

	public void disableSSOWhenAuthorize() {
	}

	public void show(Context context) {
		this.context = context;
		PackageManager pm = context.getPackageManager();
		targets = pm.queryIntentActivities(new Intent(Intent.ACTION_SEND).setType("text/plain"), 0);
		if (targets.isEmpty()) {
			callback.onError(new Platform(platform), ACTION_SHARE,
					new ActivityNotFoundException("no app takes shared text"));
			return;
		}
		String[] names = new String[targets.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = targets.get(i).loadLabel(pm).toString();
		}
		new AlertDialog.Builder(context)
				.setTitle("分享到")
				.setItems(names, new SharePickListener(this))
				.setOnCancelListener(new ShareCancelListener(this))
				.show();
	}

	final void share(int which) {
		ResolveInfo target = targets.get(which);
		String name = platform != null ? platform
				: target.loadLabel(context.getPackageManager()).toString();
		Platform picked = new Platform(name);
		Platform.ShareParams params = new Platform.ShareParams();
		params.setText(text);
		if (customizeCallback != null) {
			customizeCallback.onShare(picked, params);
		}
		String content = params.getText();
		if (url != null && !content.contains(url)) {
			content = content + " " + url;
		}
		Intent send = new Intent(Intent.ACTION_SEND)
				.setType("text/plain")
				.setClassName(target.activityInfo.packageName, target.activityInfo.name)
				.putExtra(Intent.EXTRA_SUBJECT, title)
				.putExtra(Intent.EXTRA_TEXT, content);
		try {
			context.startActivity(send);
		} catch (ActivityNotFoundException e) {
			callback.onError(picked, ACTION_SHARE, e);
			return;
		}
		// Success is reported as soon as the chosen app opens, whatever the user then does there.
		// ShareSDK reports completion only after the platform takes the share.
		callback.onComplete(picked, ACTION_SHARE, new HashMap<String, Object>());
	}

	final void cancel() {
		callback.onCancel(new Platform(platform), ACTION_SHARE);
	}
}
