/*
 * Binds SearchResultActivity's goods list to search result cards. getCount and getItem read that
 * list directly, so notifyDataSetChanged must follow any change to it. getView inflates a card
 * once and keeps its views in a SearchResultGoodsViewHolder as the tag. On every bind it rewrites
 * all text, photo slots, badges and click listeners, because a recycled card still carries the
 * previous item's state. Taps go to SearchResultImageClickListener, GoodsCardClickListener and
 * GoodsUserClickListener, each built with this adapter and either the bound position or the
 * seller's user id.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Goods;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * Card adapter reading the activity's goods list on each call; a card shows seller, prices, up to
 * six photos, medal and real-name badge.
 */
class SearchResultGoodsAdapter extends BaseAdapter {
    /**
     * The activity supplies the goods list, the image loader, resources and display metrics; the
     * adapter keeps no data of its own.
     */
    final SearchResultActivity activity;

    public SearchResultGoodsAdapter(final SearchResultActivity activity) {
        super();
        this.activity = activity;
        // The inflater comes from the activity's context and is reused for every new card.
        this.inflater = LayoutInflater.from(activity.context);
    }
    private LayoutInflater inflater;
    @Override
    public int getCount() {
        return activity.goods.size();
    }
    @Override
    public Object getItem(int position) {
        return activity.goods.get(position);
    }
    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change whenever goods are inserted or removed.
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        SearchResultGoodsViewHolder holder = null;
        // First use inflates the card and caches its views in the tag; recycled cards skip the
        // lookups.
        if (convertView == null) {
            holder = new SearchResultGoodsViewHolder(this);
            // Inflating with no parent drops the root layout's own layout parameters; the list
            // gives the card default ones when it adds it.
            convertView = inflater.inflate(R.layout.name_card, null);            //根据自定义的Item布局加载布局
            holder.headImage = (ImageView) convertView.findViewById(R.id.user_head);                //头像
            holder.userName = (TextView) convertView.findViewById(R.id.user_name);                //用户名
            holder.time = (TextView) convertView.findViewById(R.id.created_at);                //时间
            holder.currentPrice = (TextView) convertView.findViewById(R.id.current_price);            //现价
            holder.price = (TextView) convertView.findViewById(R.id.original_price);                //原价
            holder.photo1 = (ImageView) convertView.findViewById(R.id.photo1);            //图片1
            holder.photo2 = (ImageView) convertView.findViewById(R.id.photo2);                //图片2
            holder.photo3 = (ImageView) convertView.findViewById(R.id.photo3);                //图片3
            holder.photo4 = (ImageView) convertView.findViewById(R.id.photo4);                //图片4
            holder.photo5 = (ImageView) convertView.findViewById(R.id.photo5);                //图片5
            holder.photo6 = (ImageView) convertView.findViewById(R.id.photo6);                //图片6
            holder.medalView = (ImageView) convertView.findViewById(R.id.medal);            //勋章
            holder.realNameView = (ImageView) convertView.findViewById(R.id.real_person);    //实名
            holder.detailView = (TextView) convertView.findViewById(R.id.detail);            //描述
            holder.schoolView = (TextView) convertView.findViewById(R.id.school_and_category);    //学校
            holder.commentView = (TextView) convertView.findViewById(R.id.comment_count);    //评论
            holder.imagesScroll = (HorizontalScrollView) convertView.findViewById(R.id.uploaded_images);    //图片
            // imagesContainer is kept as a plain View because only its size, visibility and click
            // listener are set per bind.
            holder.imagesContainer = convertView.findViewById(R.id.card_two);
            convertView.setTag(holder);
        } else {
            holder = (SearchResultGoodsViewHolder) convertView.getTag();
        }

        // Array order matches the image index, so image j goes to photo j+1.
        ImageView[] imageViews = {
                holder.photo1, holder.photo2, holder.photo3,
                holder.photo4, holder.photo5, holder.photo6
        };

        Goods goods = new Goods();
        goods = activity.goods.get(position);
        activity.displayImage(holder.headImage, goods.getHead_image());
        holder.userName.setText(goods.getUser_name());
        holder.time.setText(goods.getTime());
        // Both prices are shown as the rmb string resource followed by the raw price text, with no
        // number formatting.
        holder.price.setText(activity.getResources().getString(R.string.rmb) + goods.getPrice());
        holder.currentPrice.setText(activity.getResources().getString(R.string.rmb) + goods.getCurrent_price());
        holder.detailView.setText(goods.getDetail());
        holder.schoolView.setText(goods.getSchool());
        holder.commentView.setText(goods.getComment());
        //上传的图片
        holder.imagesScroll.setVisibility(View.VISIBLE);
        // Every slot is set each time, visible or GONE, because a recycled card may still show the
        // photos of its previous item. Only the first six images are shown.
        for (int j = 0; j < 6; j++) {
            // getImages is called several times per bind and must return a list, possibly an empty
            // one.
            if (j < goods.getImages().size()){
                imageViews[j].setVisibility(View.VISIBLE);
                activity.displayImage(imageViews[j], goods.getImages().get(j));
                // Each shown photo gets a new listener on every bind, carrying this card's
                // position, so a recycled card never reports its old item.
                imageViews[j].setOnClickListener(new SearchResultImageClickListener(this,position));
            }else{
                imageViews[j].setVisibility(View.GONE);
            }
        }
        int imagesCount = goods.getImages().size();
        if (imagesCount >0){
            // Width left beside the photos: 10 dp plus 90 dp per photo are taken off the screen
            // width. With 3 photos that is 280 dp; if dip2px scales by 3, a 1080 px screen leaves
            // 1080 - 840 = 240 px.
            int width = activity.metrics.widthPixels - Utils.dip2px(activity.context,10 + 90*imagesCount);
            // When the photos use the full width no space is left, so the container is hidden.
            if (width > 0){
                // The container takes the leftover width at a fixed height of 80 dp, and a tap on
                // it goes to GoodsCardClickListener for this position.
                holder.imagesContainer.setLayoutParams(new LinearLayout.LayoutParams(width,Utils.dip2px(activity.context,80)));
                holder.imagesContainer.setVisibility(View.VISIBLE);
                holder.imagesContainer.setOnClickListener(new GoodsCardClickListener(this, position));
            }else{
                holder.imagesContainer.setVisibility(View.GONE);
            }
        }
        // With no photos the whole scroll strip is hidden, overriding the VISIBLE set above.
        if(goods.getImages().size()==0){
            holder.imagesScroll.setVisibility(View.GONE);
        }
        // Index is the medal level minus one, so level 1 maps to one_star and level 8 to
        // eight_star.
        int medals[] = {
                R.drawable.one_star,
                R.drawable.two_star,
                R.drawable.three_star,
                R.drawable.four_star,
                R.drawable.five_star,
                R.drawable.six_star,
                R.drawable.seven_star,
                R.drawable.eight_star
        };
        //显示勋章
        if ((!goods.getMedal().equals("")) && Integer.parseInt(goods.getMedal()) > 0) {
            // Only a non-empty medal above zero shows the badge; medal "3" gives index 2,
            // three_star.
            holder.medalView.setVisibility(View.VISIBLE);
            // The drawable index is only valid for medal levels 1 to 8.
            holder.medalView.setImageResource(medals[Integer.parseInt(goods.getMedal()) - 1]);
        }
        else {
            // An empty or zero medal hides the badge, so a recycled card never keeps an earlier
            // item's medal.
            holder.medalView.setVisibility(View.GONE);
        }
        // Only the exact string "1" shows the real-name badge; null or any other value hides it.
        if ("1".equals(goods.getReal_name())) {
            holder.realNameView.setVisibility(View.VISIBLE);
        }
        else {
            holder.realNameView.setVisibility(View.GONE);
        }
        // The id is read at bind time; when the card is bound again, it gets a new listener
        // holding the new item's id.
        final String userId = goods.getUser_id();
        // The avatar opens the seller's profile with the user id taken when the card is bound.
        holder.headImage.setOnClickListener(new GoodsUserClickListener(this, userId));
        // The recycled or new view is returned, now fully bound to this position.
        return convertView;
    }}
