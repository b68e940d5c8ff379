/*
 * Supplies the score shop list rows from ScoreShoppingActivity's shopItems, reading that list on
 * every call rather than copying it. Each row shows an image, name, score and detail, and its
 * exchange button gets a listener that carries the row's shop id. Callers change shopItems and
 * then notify the adapter.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class ScoreShopAdapter extends BaseAdapter{
    final ScoreShoppingActivity activity;
    private LayoutInflater inflater;

    public ScoreShopAdapter(final ScoreShoppingActivity activity){
        super();
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity.context);
    }

    @Override
    public int getCount() {
        return activity.shopItems.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.shopItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ScoreShopViewHolder holder = null;
        // A new row has its child views found once and cached in a holder stored as the tag; a
        // recycled row takes that holder back from the tag.
        if (convertView == null){
            holder = new ScoreShopViewHolder(this);
            convertView = inflater.inflate(R.layout.shopping_list_item, null);
            holder.image = (ImageView)convertView.findViewById(R.id.shopping_item_image);
            holder.name = (TextView)convertView.findViewById(R.id.shopping_item_name);
            holder.score = (TextView)convertView.findViewById(R.id.shopping_item_score);
            holder.detail = (TextView)convertView.findViewById(R.id.shopping_item_detail);
            holder.exchangeButton = (Button)convertView.findViewById(R.id.shopping_item_button);
            convertView.setTag(holder);
        }else{
            holder = (ScoreShopViewHolder)convertView.getTag();
        }
        // Every field and the button listener are set on each bind, including on recycled views,
        // so nothing from an earlier row stays visible.
        activity.displayImage(holder.image, activity.shopItems.get(position).getImage());
        holder.name.setText(activity.shopItems.get(position).getName());
        holder.score.setText(activity.shopItems.get(position).getScore());
        holder.detail.setText(activity.shopItems.get(position).getDetail());
        final String shopId = activity.shopItems.get(position).getShop_id();
        holder.exchangeButton.setOnClickListener(new ExchangeClickListener(this,shopId));
        return convertView;
    }}
