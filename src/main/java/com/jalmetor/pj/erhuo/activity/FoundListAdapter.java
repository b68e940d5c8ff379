/*
 * List adapter that renders the fragment's found list. It reads that list on every call, so
 * changes show once the fragment notifies the adapter. Rows are inflated once and reused through a
 * view holder kept in the row's tag. Each bind loads the image through the fragment and fills the
 * text fields, turning empty counts into "0".
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Found;

/**
 * 发现列表适配器
 * 
 */
class FoundListAdapter extends BaseAdapter {
    
    final FoundFragment fragment;
    
    private LayoutInflater inflater;
    
    // 构造函数
    public FoundListAdapter(FoundFragment fragment) {
        super();
        
        this.fragment = fragment;
        inflater = LayoutInflater.from(fragment.context);
    }
    
    @Override
    public int getCount() {
        // The count is read live from the fragment's list, so that list must not be null while the
        // adapter is attached.
        return fragment.foundList.size();
    }
    
    @Override
    public Object getItem(int position) {
        return fragment.foundList.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FoundViewHolder holder;
        // A null convertView means there is no row to recycle, so one is inflated and its children
        // are cached in a new holder; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new FoundViewHolder(this);
            // Inflating with a null parent means the root layout params of the item layout are not
            // applied.
            convertView = inflater.inflate(R.layout.x_item_found, null);
            holder.image = (ImageView) convertView.findViewById(R.id.found_image);
            holder.title = (TextView) convertView.findViewById(R.id.found_title_textview);
            holder.detail = (TextView) convertView.findViewById(R.id.found_detail_textview);
            holder.today = (TextView) convertView.findViewById(R.id.found_today_count);
            holder.scans = (TextView) convertView.findViewById(R.id.found_scans_textview);
            holder.topic = (TextView) convertView.findViewById(R.id.found_topic_textview);
            convertView.setTag(holder);
        } else {
            holder = (FoundViewHolder) convertView.getTag();
        }
        
        // 显示图片
        fragment.displayImage(holder.image, fragment.foundList.get(position).getImage());
        
        holder.title.setText(fragment.foundList.get(position).getTitle());
        holder.detail.setText(fragment.foundList.get(position).getDetail());
        
        String today = fragment.foundList.get(position).getToday();
        // An empty value shows "0"; a non-empty one such as "5" is shown after a string resource
        // prefix. A null value throws here, and so do the scans and topic checks below.
        if (today.equals("")) {
            holder.today.setText("0");
        } else {
            holder.today.setText(fragment.getResources().getString(
                    R.string.found_today_second)
                    + today);
        }
        
        String scans = fragment.foundList.get(position).getScans();
        if (scans.equals("")) {
            holder.scans.setText("0");
        } else {
            holder.scans.setText(scans);
        }
        
        String topic = fragment.foundList.get(position).getTopic();
        if (topic.equals("")) {
            holder.topic.setText("0");
        } else {
            holder.topic.setText(topic);
        }
        
        return convertView;
    }
    
}
