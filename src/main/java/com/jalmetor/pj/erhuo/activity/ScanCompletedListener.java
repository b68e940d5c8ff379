/*
 * Media scanner completion callback for the identification screen; a completed scan triggers no
 * action.
 */
package com.jalmetor.pj.erhuo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final IdentificationActivity activity;

	ScanCompletedListener(IdentificationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		
	}
}
