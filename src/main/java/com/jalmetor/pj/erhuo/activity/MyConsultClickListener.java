/*
 * Popup menu item listener that dismisses the menu first and then opens the consult list screen,
 * so the menu is closed when that screen starts.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

/**
 * 我的咨询列表按钮的点击事件
 * 
 */
class MyConsultClickListener implements View.OnClickListener {
    
    final FoundListDetailActivity activity;
    
    MyConsultClickListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.popupMenu.dismiss();
        Intent intent = new Intent(activity.context, MyConsultActivity.class);
        activity.startActivity(intent);
    }
}
