// Stand-in for ShareSDK's OnekeyShare: the share dialog closed without a pick.
package cn.sharesdk.onekeyshare;

import android.content.DialogInterface;

class ShareCancelListener implements DialogInterface.OnCancelListener {

	final OnekeyShare share;

	ShareCancelListener(OnekeyShare share) {
		this.share = share;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		share.cancel();
	}
}
