/*
 * Opens a conversation for a tapped message, passing that message's content id and user id to
 * TalkActivity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class PrivateMessageItemClickListener implements AdapterView.OnItemClickListener {

    final PrivateMessageFragment fragment;

    PrivateMessageItemClickListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent intent = new Intent();
        intent.setClass(fragment.context, TalkActivity.class);
        // The list position is shifted down by one before it indexes messages, so position 1 reads
        // messages.get(0).
        intent.putExtra("contentId", fragment.messages.get(position - 1)
                .getContent_id());
        intent.putExtra("userId",
                fragment.messages.get(position - 1).getUser_id());
        fragment.startActivity(intent);
    }

}
