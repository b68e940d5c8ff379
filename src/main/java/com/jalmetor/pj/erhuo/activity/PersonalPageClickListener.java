/*
 * Click listener that opens the seller's personal page, passing the activity's sellerUserId as the
 * "userId" extra. The value is read at click time, so it reflects whatever the activity holds at
 * that moment.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * 进入个人主页Button的Listener
 * 
 */
class PersonalPageClickListener implements View.OnClickListener {
    
    final GoodsDetailActivity activity;
    
    // 构造函数
    PersonalPageClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        // 转向个人主页
        Intent intent = new Intent();
        intent.putExtra("userId", activity.sellerUserId);
        intent.setClass(activity.context, PersonalPageActivity.class);
        activity.startActivity(intent);
    }
    
}
