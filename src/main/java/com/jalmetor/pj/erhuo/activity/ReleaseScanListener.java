/*
 * Media scan completion callback for ReleaseActivity that takes no action when a scan finishes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ReleaseScanListener implements MediaScannerConnection.OnScanCompletedListener {

	final ReleaseActivity activity;

	ReleaseScanListener(ReleaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {

	}
}
