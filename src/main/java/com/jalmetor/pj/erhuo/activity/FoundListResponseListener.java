/*
 * Merges a page of notes from the server into the detail activity's note list and refreshes the
 * adapter. On result "1", page size decides whether auto-fetch and the footer stay on. Every path,
 * failure included, finishes the pull view's load-more and refresh states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.NoteBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * 发现列表详情加载笔记的响应Listener
 * 
 */
class FoundListResponseListener implements Response.Listener<NoteBean> {
    
    final FoundListDetailActivity activity;
    
    FoundListResponseListener(FoundListDetailActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(NoteBean response) {
        try {
            if (response.getResult() != null
                    && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                
                // Page 1 means a fresh load, so the old notes are cleared before adding; pageIndex
                // is only read here.
                if (activity.pageIndex == 1) {
                    activity.noteList.clear();
                }
                
                activity.noteList.addAll(response.getData());
                activity.noteAdapter.notifyDataSetChanged();
                
                // A page with fewer than 10 items is treated as the last page. With 7 items,
                // auto-fetch and the footer are switched off; with 10 they stay on.
                if (response.getData().size() < 10) {
                    activity.pullDownView.enableAutoFetchMore(false, 1);
                    activity.pullDownView.setHideFooter();
                } else {
                    activity.pullDownView.enableAutoFetchMore(true, 1);
                    activity.pullDownView.setShowFooter();
                }
                
                activity.pullDownView.notifyDidMore();
                
                activity.pullDownView.RefreshComplete();
                
            } else {
                Utils.toast(activity.context, response.getMsg());
                activity.pullDownView.notifyDidMore();
                activity.pullDownView.RefreshComplete();
                
            }
        } catch (Exception e) {
            Utils.toast(activity.context, "\u83b7\u53d6\u5931\u8d25!");
            activity.pullDownView.notifyDidMore();
            activity.pullDownView.RefreshComplete();
        }
    }
}
