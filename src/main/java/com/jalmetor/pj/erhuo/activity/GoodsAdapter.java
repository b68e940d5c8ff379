/*
 * Renders HandNightActivity's goodsList as item_goods rows: seller avatar and name, time, two
 * prefixed prices, detail, school, comment, up to six thumbnails, a medal icon and a real-name
 * badge. Rows are recycled through a GoodsViewHolder kept as the view tag. Clicks go to three
 * listeners: thumbnails open the goods detail, image_layout goes to GoodsItemClickListener, and
 * the avatar goes to HandNightUserClickListener with the seller's user id.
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

class GoodsAdapter extends BaseAdapter {
	final HandNightActivity activity;

	private LayoutInflater inflater;

	public GoodsAdapter(HandNightActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// 获取控件的引用
		GoodsViewHolder holder;
		// The row is inflated and its views are looked up only when there is no recycled row;
		// otherwise the cached holder is reused.
		if (convertView == null) {
			holder = new GoodsViewHolder(this);
			convertView = inflater.inflate(R.layout.item_goods, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.goods_avatar);
			holder.nameView = (TextView) convertView.findViewById(R.id.user_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.goods_create_time);
			holder.currentPriceView = (TextView) convertView
					.findViewById(R.id.goods_current_price);
			holder.priceView = (TextView) convertView.findViewById(R.id.goods_price);
			holder.imageView1 = (ImageView) convertView.findViewById(R.id.goods_image11);
			holder.imageView2 = (ImageView) convertView.findViewById(R.id.goods_image12);
			holder.imageView3 = (ImageView) convertView.findViewById(R.id.goods_image13);
			holder.imageView4 = (ImageView) convertView.findViewById(R.id.goods_image14);
			holder.imageView5 = (ImageView) convertView.findViewById(R.id.goods_image15);
			holder.imageView6 = (ImageView) convertView.findViewById(R.id.goods_image16);
			holder.medalView = (ImageView) convertView.findViewById(R.id.goods_medal);
			holder.realNameView = (ImageView) convertView
					.findViewById(R.id.goods_real_name);
			holder.detailView = (TextView) convertView.findViewById(R.id.goods_detail);
			holder.schoolView = (TextView) convertView.findViewById(R.id.goods_school);
			holder.commentView = (TextView) convertView.findViewById(R.id.goods_comment);
			holder.imageScrollView = (HorizontalScrollView) convertView
					.findViewById(R.id.goods_image_scroll);
			holder.imageLayout = convertView.findViewById(R.id.goods_image_layout);

			convertView.setTag(holder);
		} else {
			holder = (GoodsViewHolder) convertView.getTag();
		}

		// The six thumbnail slots in order, so slot i shows the goods' i-th image.
		ImageView[] views = new ImageView[] { holder.imageView1,
				holder.imageView2, holder.imageView3, holder.imageView4,
				holder.imageView5, holder.imageView6 };
		Goods data = activity.goodsList.get(position);
		activity.displayImage(holder.avatar, data.getHead_image());
		holder.nameView.setText(data.getUser_name());
		holder.timeView.setText(data.getTime());
		holder.priceView.setText(activity.getResources().getString(R.string.price) + data.getPrice());
		holder.currentPriceView.setText(activity.getResources()
				.getString(R.string.price) + data.getCurrent_price());
		holder.detailView.setText(data.getDetail());
		holder.schoolView.setText(data.getSchool());
		holder.commentView.setText(data.getComment());
		// Slot i is shown only when the goods has more than i images, and images beyond the sixth
		// are not shown. Unused slots are set to GONE so a recycled row keeps no old images. Each
		// shown slot opens the detail for this position.
		for (int i = 0; i < 6; i++) {
			if (i < data.getImages().size()) {
				views[i].setVisibility(View.VISIBLE);
				activity.displayImage(views[i], data
						.getImages().get(i));
				views[i].setOnClickListener(new GoodsImageClickListener(this, position));
			} else {
				views[i].setVisibility(View.GONE);
			}
		}
		// image_layout takes the width left after the thumbnails: screen width minus dip2px(90 × n
		// + 10). With 3 images that is widthPixels − dip2px(280), at a height of 80 dp. If nothing
		// is left, it is hidden.
		int imageSize = data.getImages().size();
		// With zero images this block is skipped, so image_layout keeps the size and visibility it
		// had on the row's last use.
		if (imageSize > 0) {
			int imageLength = activity.metrics.widthPixels
					- Utils.dip2px(activity.context, 80 * imageSize + 10
							* imageSize + 10);
			if (imageLength > 0) {
				holder.imageLayout
						.setLayoutParams(new LinearLayout.LayoutParams(
								imageLength,
								Utils.dip2px(
										activity.context, 80.0F)));
				holder.imageLayout.setVisibility(View.VISIBLE);
				holder.imageLayout
						.setOnClickListener(new GoodsItemClickListener(this, position));
			} else {
				holder.imageLayout.setVisibility(View.GONE);
			}
		}
		// The horizontal image scroll view is visible only when there is at least one image.
		if (data.getImages().size() == 0) {
			holder.imageScrollView.setVisibility(View.GONE);
		} else {
			holder.imageScrollView.setVisibility(View.VISIBLE);
		}
		// A medal value m from 1 to 8 selects medalIcons[m − 1]; for example, "3" shows
		// detail_medals_star_3. An empty or non-positive value hides the medal.
		int[] medalIcons = new int[] { R.drawable.detail_medals_yellow_star,
				R.drawable.detail_medals_star_2, R.drawable.detail_medals_star_3,
				R.drawable.detail_medals_star_4, R.drawable.detail_medals_star_5,
				R.drawable.detail_medals_star_6, R.drawable.detail_medals_star_7,
				R.drawable.detail_medals_star_download, };
		if (!data.getMedal().equals("")
				&& Integer.parseInt(data.getMedal()) > 0) {
			holder.medalView.setVisibility(View.VISIBLE);
			holder.medalView
					.setImageResource(medalIcons[Integer.parseInt(data
							.getMedal()) - 1]);
		} else {
			holder.medalView.setVisibility(View.GONE);
		}
		// The badge is shown only for the exact string "1", and comparing on the literal also
		// copes with a null value.
		if ("1".equals(data.getReal_name())) {
			holder.realNameView.setVisibility(View.VISIBLE);
		} else {
			holder.realNameView.setVisibility(View.GONE);
		}

		holder.avatar.setOnClickListener(new HandNightUserClickListener(this, data.getUser_id()));
		return convertView;
	}
}
