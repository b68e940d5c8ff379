/*
 * Implements MediaScannerConnection's completion callback for UserCenterFragment, keeping the
 * fragment in its only field.
 */
package com.jalmetor.pj.erhuo.activity;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Scan results are not needed; the callback is left empty.
 */
class UserCenterMediaScanListener implements MediaScannerConnection.OnScanCompletedListener{
	
	final UserCenterFragment fragment;

	UserCenterMediaScanListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		
	}
}
