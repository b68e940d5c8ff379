/*
 * Serves as the media-scan completion callback bound to the goods form; a finished scan leaves the
 * form's state unchanged.
 */
package com.jalmetor.pj.erhuo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
	final UpdateGoodsActivity activity;

	MediaScanListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
	}
}
