package com.jalmetor.pj.erhuo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan results are ignored; this only fills the scanner callback.
 */
class ScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
	final IdentificationActivity outer;

	ScanCompletedListener(IdentificationActivity outer) {
		this.outer = outer;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		
	}
}
