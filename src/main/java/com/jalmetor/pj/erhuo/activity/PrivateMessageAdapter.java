package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

/**
 * Adapter over the fragment's messages list with no copy of its own, so notifyDataSetChanged must
 * follow any change to that list.
 */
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
        // Ids are list positions, not message ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PrivateMessageViewHolder holder;
        // New rows are inflated and looked up once; recycled rows reuse the holder stored as the
        // view's tag.
        if (convertView == null) {
            holder = new PrivateMessageViewHolder(this);
            convertView = inflater.inflate(2130903107, null);
            holder.headImage = (CircleImageView) convertView
                    .findViewById(2131296657);
            holder.contentText = (TextView) convertView
                    .findViewById(2131296661);
            holder.timeText = (TextView) convertView
                    .findViewById(2131296662);
            convertView.setTag(holder);
        } else {
            holder = (PrivateMessageViewHolder) convertView.getTag();
        }
        // Every field is set on every call, so a recycled row never shows a previous message.
        holder.contentText.setText(fragment.messages.get(position).getContent());
        holder.timeText.setText(fragment.messages.get(position).getTime());
        fragment.displayImage(holder.headImage, fragment.messages.get(position)
                .getHead_images());
        return convertView;

    }
}
