/*
 * Media scan completion callback for ReleaseNoteActivity that takes no action, so the scanned path
 * and URI are discarded.
 */
package com.jalmetor.pj.erhuo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ReleaseNoteScanListener implements MediaScannerConnection.OnScanCompletedListener {

	final ReleaseNoteActivity activity;

	ReleaseNoteScanListener(ReleaseNoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		
	}
}
