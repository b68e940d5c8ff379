/*
 * Broadcast receiver owned by UserCenterFragment that listens for the register, logout and login
 * actions. On logout it resets the fragment's header; on login it reloads the user info. The
 * fragment must pair each register with one unregister on its own context, because the receiver
 * does not track whether it is registered.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.jalmetor.pj.erhuo.common.Utils;

class UserCenterLoginReceiver extends BroadcastReceiver{
	
	final UserCenterFragment fragment;
	
	UserCenterLoginReceiver(UserCenterFragment fragment){
		this.fragment = fragment;
	}
	
	public void register() {
		 
        IntentFilter filter = new IntentFilter("register_receive");
        
        filter.addAction("logout_receive");
        filter.addAction("login_receive");
        // Uses the fragment's context, so register must run after onCreate sets it.
        fragment.context.registerReceiver(this, filter);
    }
	
	public void unregister() {
		 
        // Calling this without a prior register, or calling it twice, makes the platform throw
        // IllegalArgumentException.
        fragment.context.unregisterReceiver(this);
    }

	@Override
	public void onReceive(Context context, Intent intent) {
		// "register_receive" is received but changes nothing.
		if(!intent.getAction().equals("register_receive")){
			// The filter admits only three actions, so after the outer check one of these two
			// branches always matches.
			if(intent.getAction().equals("logout_receive")){
				// After logout, shows the stored head URL and clears the name.
				fragment.displayImage(fragment.headImage, Utils.getHeadUrl(fragment.context));
				fragment.nameText.setText("");
			}else if (intent.getAction().equals("login_receive")) {
				// The user id is read again before reloading, since the login may be a different
				// account.
				fragment.userId = Utils.getUserId(fragment.context);
				fragment.loadUserInfo();
			}
		}
	}

}
