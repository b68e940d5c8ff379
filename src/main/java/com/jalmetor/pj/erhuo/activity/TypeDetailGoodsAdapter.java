/*
 * Binds each entry of TypeDetailActivity.goodsList to a goods card with avatar, user, prices,
 * text, up to six thumbnails, a medal and a real-name badge. getView inflates es_goods_item_layout
 * once per new row and caches its views in a GoodsViewHolder stored as the row tag. It then fills
 * those views from the Goods at that position. Click listeners are made on every bind: thumbnails
 * and the filler beside them open the goods detail, and the avatar opens the poster's personal
 * page. All images load through activity.displayImage.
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
import com.jalmetor.pj.erhuo.view.CircleImageView;

/**
 * Adapter over activity.goodsList. Rows are recycled, so each bind resets every view it may have
 * changed on an earlier item.
 */
class TypeDetailGoodsAdapter extends BaseAdapter {

	/**
	 * Created once in the constructor from the activity's context and reused for every row.
	 */
	private LayoutInflater mInflater;
	final TypeDetailActivity activity;

	public TypeDetailGoodsAdapter(TypeDetailActivity activity) {
		super();
		this.activity = activity;
		mInflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		// Reads goodsList straight from the activity, so the activity must call
		// notifyDataSetChanged after changing it.
		return activity.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are just positions, so they shift when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GoodsViewHolder holder = null;
		// A new row has its views looked up once and cached as the tag. A recycled row gets them
		// back through getTag, which assumes every convertView was made here.
		if (convertView == null) {
			holder = new GoodsViewHolder(this);
			// Inflated with a null parent, so layout params set on the item's root in XML are not
			// applied.
			convertView = mInflater.inflate(R.layout.es_goods_item_layout, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
			holder.userName = (TextView) convertView.findViewById(R.id.user_name);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.currentPrice = (TextView) convertView.findViewById(R.id.current_price);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.image1 = (ImageView) convertView.findViewById(R.id.image1);
			holder.image2 = (ImageView) convertView.findViewById(R.id.image2);
			holder.image3 = (ImageView) convertView.findViewById(R.id.image3);
			holder.image4 = (ImageView) convertView.findViewById(R.id.image4);
			holder.image5 = (ImageView) convertView.findViewById(R.id.image5);
			holder.image6 = (ImageView) convertView.findViewById(R.id.image6);
			holder.medal = (ImageView) convertView.findViewById(R.id.medal);
			holder.realNameBadge = (ImageView) convertView.findViewById(R.id.real_name_badge);
			holder.detail = (TextView) convertView.findViewById(R.id.detail);
			holder.school = (TextView) convertView.findViewById(R.id.school);
			holder.comment = (TextView) convertView.findViewById(R.id.comment);
			holder.imageScroll = (HorizontalScrollView) convertView.findViewById(R.id.horizontalScrollView1);
			holder.imageRow = convertView.findViewById(R.id.image_row);
			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}
		// At most six thumbnails are shown; further URLs are ignored.
		ImageView[] imageViews = { holder.image1, holder.image2, holder.image3, holder.image4, holder.image5, holder.image6 };
		Goods goodBean = new Goods();
		// getImages must be non-null, since its size is read several times below.
		goodBean = activity.goodsList.get(position);
		activity.displayImage(holder.avatar, goodBean.getHead_image());
		holder.userName.setText(goodBean.getUser_name());
		holder.time.setText(goodBean.getTime());
		// The raw value is appended to the qian_fu string, so a null price shows as the text null.
		holder.price.setText(activity.getResources().getString(R.string.qian_fu) + goodBean.getPrice());
		holder.currentPrice.setText(activity.getResources().getString(R.string.qian_fu) + goodBean.getCurrent_price());
		holder.detail.setText(goodBean.getDetail());
		holder.school.setText(goodBean.getSchool());
		holder.comment.setText(goodBean.getComment());
		// Shown again first, because a recycled row may have had the strip hidden by the no-image
		// case below.
		holder.imageScroll.setVisibility(View.VISIBLE);
		// Empty slots are GONE so the strip ends after the last image. Tapping any image opens
		// this row's goods detail.
		for (int i = 0; i < 6; i++) {
			if (i < goodBean.getImages().size()) {
				imageViews[i].setVisibility(View.VISIBLE);
				activity.displayImage(imageViews[i], goodBean.getImages().get(i));
				// Each bind sets a new listener, replacing the one left from the row's previous
				// item.
				imageViews[i].setOnClickListener(new TypeDetailImageClickListener(this, position));
			} else {
				imageViews[i].setVisibility(View.GONE);
			}
		}
		int count = goodBean.getImages().size();
		if (count > 0) {
			// the clickable filler takes the screen width left over after the 80dp images and their 10dp gaps
			int width = activity.metrics.widthPixels;
			// Example: 3 images need 3*80 + 3*10 + 10 = 280dp, which is 840px at 3x density. On a
			// 1080px-wide screen the filler gets 240px. If the images use the whole width, width7
			// ≤ 0 and the filler is hidden.
			int width5 = count * 80 + count * 10 + 10;
			// dip2px turns the dp total into pixels for this screen so it can be compared with
			// widthPixels.
			int width6 = Utils.dip2px(activity.context, width5);
			int width7 = width - width6;
			if (width7 > 0) {
				// The filler is 80dp tall to line up with the images; only its width varies.
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width7, Utils.dip2px(activity.context, 80.0F));
				holder.imageRow.setLayoutParams(layoutParams);
				holder.imageRow.setVisibility(View.VISIBLE);
				holder.imageRow.setOnClickListener(new TypeDetailRowClickListener(this, position));
			} else {
				holder.imageRow.setVisibility(View.GONE);
			}
		}
		// With no images the whole strip is hidden, which also covers a filler left from a
		// recycled row.
		if (goodBean.getImages().size() == 0) {
			holder.imageScroll.setVisibility(View.GONE);
		}
		int[] medals = { R.drawable.medal1, R.drawable.medal2, R.drawable.medal3, R.drawable.medal4, R.drawable.medal5, R.drawable.medal6, R.drawable.medal7, R.drawable.medal8 };
		// The medal is 1-based: "1" shows medal1 and "8" shows medal8, while "" or "0" hides it.
		// getMedal must be non-null and numeric, or this line throws.
		if (!goodBean.getMedal().equals("") && Integer.parseInt(goodBean.getMedal()) > 0) {
			holder.medal.setVisibility(View.VISIBLE);
			holder.medal.setImageResource(medals[Integer.parseInt(goodBean.getMedal()) - 1]);
		} else {
			holder.medal.setVisibility(View.GONE);
		}
		// The badge shows only when real_name parses to 1. Null, empty or any other number hides
		// it.
		if (goodBean.getReal_name() != null && !goodBean.getReal_name().equals("") && Integer.parseInt(goodBean.getReal_name()) == 1) {
			holder.realNameBadge.setVisibility(View.VISIBLE);
		} else {
			holder.realNameBadge.setVisibility(View.GONE);
		}
		// The user id is taken now and fixed in the listener, unlike the image listeners, which
		// read goodsList when tapped.
		String userid = activity.goodsList.get(position).getUser_id();
		holder.avatar.setOnClickListener(new TypeDetailUserClickListener(this, userid));
		return convertView;
	}

}
