/*
 * Adapts the fragment's messages list to the message ListView. It holds no data of its own: the
 * count, the items and each row's content, time and avatar are read from fragment.messages at call
 * time, so the fragment has to call notifyDataSetChanged after it changes that list. Rows are
 * recycled through a holder kept in each view's tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.view.CircleImageView;

class PrivateMessageAdapter extends BaseAdapter {

    final PrivateMessageFragment fragment;

    private LayoutInflater inflater;

    public PrivateMessageAdapter(PrivateMessageFragment fragment) {
        super();
        this.fragment = fragment;
        this.inflater = LayoutInflater.from(fragment.context);
    }

    @Override
    public int getCount() {
        return fragment.messages.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id changes whenever items shift in the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrivateMessageViewHolder holder;
        // A new row is inflated and its three child views are looked up only when no recycled view
        // is passed in; otherwise the holder saved in the tag is reused.
        if (convertView == null) {
            holder = new PrivateMessageViewHolder(this);
            convertView = inflater.inflate(R.layout.item_list_message, null);
            holder.headImage = (CircleImageView) convertView
                    .findViewById(R.id.message_item_avatar);
            holder.contentText = (TextView) convertView
                    .findViewById(R.id.message_item_content);
            holder.timeText = (TextView) convertView
                    .findViewById(R.id.message_item_time);
            convertView.setTag(holder);
        } else {
            holder = (PrivateMessageViewHolder) convertView.getTag();
        }
        holder.contentText.setText(fragment.messages.get(position).getContent());
        holder.timeText.setText(fragment.messages.get(position).getTime());
        fragment.displayImage(holder.headImage, fragment.messages.get(position)
                .getHead_images());
        return convertView;

    }
}
