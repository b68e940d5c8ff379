/*
 * Share callback that, only for the single platform name it checks, replaces the share text with
 * the activity's share text followed by its link; other platforms keep the parameters they were
 * given.
 */
package com.jalmetor.pj.erhuo.activity;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.Platform.ShareParams;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;

/**
 * 定制分享的内容
 * 
 */
class ShareTextCustomizer implements ShareContentCustomizeCallback {
    
    final GoodsDetailActivity activity;
    
    ShareTextCustomizer(GoodsDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onShare(Platform platform, ShareParams paramsToShare) {
        if ("SinaWeibo".equals(platform.getName())) {
            paramsToShare
                    .setText(activity.shareText + activity.shareLink);
        }
    }
}
