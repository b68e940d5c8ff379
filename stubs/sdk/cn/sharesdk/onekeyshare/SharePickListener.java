// Stand-in for ShareSDK's OnekeyShare: the pick of an app in the share dialog.
package cn.sharesdk.onekeyshare;

import android.content.DialogInterface;

class SharePickListener implements DialogInterface.OnClickListener {

	final OnekeyShare share;

	SharePickListener(OnekeyShare share) {
		this.share = share;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		share.share(which);
	}
}
