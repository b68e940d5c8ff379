/*
 * Caches the avatar, time and content views of one message row; the adapter keeps it in the row's
 * tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

class PrivateMessageViewHolder {
    public CircleImageView headImage;
    public TextView timeText;
    public TextView contentText;

    final PrivateMessageAdapter adapter;

    PrivateMessageViewHolder(PrivateMessageAdapter adapter) {
        this.adapter = adapter;
    }

}
