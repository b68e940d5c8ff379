/*
 * Runnable that advances HandNightActivity's currentIndex and then sends an empty message to the
 * activity's handler.
 */
package com.jalmetor.pj.erhuo.activity;

class HandNightBannerAutoScrollTask implements Runnable {

	final HandNightActivity activity;
	
	HandNightBannerAutoScrollTask(HandNightActivity activity) {
		this.activity = activity;
	}

    @Override
    public void run() {
        // Locks on adPager, so other code that synchronizes on the same pager never sees the index
        // change without the message that follows it.
        synchronized (this.activity.adPager)
        {   
        	
        	// Advances with wrap-around. For example, with 3 images index 2 becomes 0. An empty
        	// image list makes % throw.
        	this.activity.currentIndex = (this.activity.currentIndex + 1) % this.activity.adImageViews.size();
            
            this.activity.handler.obtainMessage().sendToTarget();
        }
        
    }

}
