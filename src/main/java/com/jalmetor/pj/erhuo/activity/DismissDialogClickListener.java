/*
 * Click listener that dismisses the detail activity's popup menu; it keeps no state beyond the
 * activity reference.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

/**
 * 关闭弹出菜单的Listener
 * 
 */
class DismissDialogClickListener implements View.OnClickListener {
    
    final FoundListDetailActivity activity;
    
    DismissDialogClickListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.popupMenu.dismiss();
    }
}
