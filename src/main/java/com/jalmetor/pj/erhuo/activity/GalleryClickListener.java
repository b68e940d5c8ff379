/*
 * Handles the popup's gallery button: opens the multi-image chooser limited to one picture under
 * request code 100, which the fragment's onActivityResult handles, then closes the popup.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

class GalleryClickListener implements View.OnClickListener{
	
	final UserCenterFragment fragment;
	
	GalleryClickListener(UserCenterFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(fragment.context, MultiImageChooserActivity.class);
		intent.putExtra("MaxSize", 1);
		fragment.startActivityForResult(intent, 100);
		
		fragment.popupWindow.dismiss();
		fragment.popupContent.clearAnimation();
	}

}
