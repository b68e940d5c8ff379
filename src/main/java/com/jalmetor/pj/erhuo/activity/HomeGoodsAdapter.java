/*
 * Binds each entry of HomeFragment's goodsList to a list row. A row shows the seller's avatar,
 * name and school, the time, both prices, the detail and comment text, up to six thumbnails, a
 * medal icon and a real-name badge. Child views are looked up once per new row and kept in a
 * HomeGoodsViewHolder, and each bind resets every view that can differ between items. Taps on a
 * thumbnail, on the filler area beside the thumbnails and on the avatar go to listeners built on
 * each bind with the current position or user id.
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
 * Binds fragment.goodsList rows; each row view keeps its HomeGoodsViewHolder in the tag.
 */
class HomeGoodsAdapter extends BaseAdapter {
	final HomeFragment fragment;
	/**
	 * Built once from the fragment's context and reused for every new row.
	 */
	private LayoutInflater inflater;

	public HomeGoodsAdapter(HomeFragment fragment) {
		super();
		this.fragment = fragment;
		inflater = LayoutInflater.from(fragment.context);
	}

	@Override
	public int getCount() {
		// The list is read live, so goodsList must not change without the adapter being notified.
		return fragment.goodsList.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.goodsList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		HomeGoodsViewHolder holder;
		// Inflate and look up children only for a new row; recycled rows reuse the holder from the
		// tag.
		if (view == null) {
			holder = new HomeGoodsViewHolder(this);
			// Inflated with no parent, so the layout parameters on the XML root are not applied
			// here; the list assigns its own when it adds the row.
			view = inflater.inflate(R.layout.goods_list_item, null);
			holder.headImage = (CircleImageView) view.findViewById(R.id.head_image);
			holder.userName = (TextView) view.findViewById(R.id.user_name);
			holder.timeText = (TextView) view.findViewById(R.id.time_text);
			holder.currentPriceText = (TextView) view.findViewById(R.id.current_price_text);
			holder.priceText = (TextView) view.findViewById(R.id.price_text);
			holder.image1 = (ImageView) view.findViewById(R.id.goods_image1);
			holder.image2 = (ImageView) view.findViewById(R.id.goods_image2);
			holder.image3 = (ImageView) view.findViewById(R.id.goods_image3);
			holder.image4 = (ImageView) view.findViewById(R.id.goods_image4);
			holder.image5 = (ImageView) view.findViewById(R.id.goods_image5);
			holder.image6 = (ImageView) view.findViewById(R.id.goods_image6);
			holder.medalImage = (ImageView) view.findViewById(R.id.medal_image);
			holder.realNameIcon = (ImageView) view.findViewById(R.id.real_name_icon);
			holder.detailText = (TextView) view.findViewById(R.id.detail_text);
			holder.schoolText = (TextView) view.findViewById(R.id.school_text);
			holder.commentText = (TextView) view.findViewById(R.id.comment_text);
			holder.imageScroll = (HorizontalScrollView) view.findViewById(R.id.images_scroll);
			holder.imageArea = view.findViewById(R.id.image_area);
			view.setTag(holder);
		} else {
			holder = (HomeGoodsViewHolder) view.getTag();
		}

		// Six fixed slots, so images past the sixth are never shown.
		ImageView[] goodsImages = { holder.image1, holder.image2, holder.image3, holder.image4, holder.image5,
				holder.image6 };

		Goods mGoods = new Goods();
		// Every bind below reads this entry, so position must be a valid index into goodsList.
		mGoods = fragment.goodsList.get(position);
		// The avatar loads through the fragment's displayImage, the same path the thumbnails use,
		// and is set on every bind.
		fragment.displayImage(holder.headImage, mGoods.getHead_image());
		holder.userName.setText(mGoods.getUser_name());
		holder.timeText.setText(mGoods.getTime());
		// Both prices are the currency symbol from resources followed by the stored value, with no
		// formatting; for example, price "30" shows as the symbol then 30.
		holder.priceText.setText(fragment.getResources().getString(R.string.rmb_symbol) + mGoods.getPrice());
		holder.currentPriceText.setText(fragment.getResources().getString(R.string.rmb_symbol) + mGoods.getCurrent_price());

		holder.detailText.setText(mGoods.getDetail());
		holder.schoolText.setText(mGoods.getSchool());
		holder.commentText.setText(mGoods.getComment());

		// Made visible first because a recycled row may have hidden it; it is hidden again below
		// if this item has no images.
		holder.imageScroll.setVisibility(View.VISIBLE);

		// Every slot is reset on each bind, since a recycled row may still show another item's
		// images.
		for (int i = 0; i < 6; i++) {
			if (i < mGoods.getImages().size()) {
				goodsImages[i].setVisibility(View.VISIBLE);
				fragment.displayImage(goodsImages[i], mGoods.getImages().get(i));
				// A new listener per bind keeps the click tied to this position, not a recycled
				// row's old one.
				goodsImages[i].setOnClickListener(new HomeGoodsImageClickListener(this, position));
			} else {
				goodsImages[i].setVisibility(View.GONE);
			}
		}

		int imageNum = mGoods.getImages().size();
		if (imageNum > 0) {
			// Each image takes 80 dp plus a 10 dp gap, with a 10 dp margin: 3 images reserve
			// (10+80)*3+10 = 280 dp. The image area fills the rest of the screen width and opens
			// the item when tapped.
			int width = fragment.displayMetrics.widthPixels
					- Utils.dip2px(fragment.context, (10 + 80) * imageNum + 10);
			// When the images already fill the width there is no room left, so the filler area is
			// hidden.
			if (width > 0) {
				// The height is fixed at 80 dp, the same per-image size used in the width sum. For
				// example, if dip2px gives 840 px for the 280 dp of three images on a display 1080
				// px wide, the filler gets 240 px.
				LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(width, Utils.dip2px(fragment.context, 80));
				holder.imageArea.setLayoutParams(imageParams);
				holder.imageArea.setVisibility(View.VISIBLE);

				// A new listener on each bind keeps the filler tied to this row's position after
				// the row is recycled.
				holder.imageArea.setOnClickListener(new GoodsRowClickListener(this, position));
			} else {
				holder.imageArea.setVisibility(View.GONE);
			}
		}
		// With no images the whole scroll row is hidden.
		if (mGoods.getImages().size() == 0) {
			holder.imageScroll.setVisibility(View.GONE);
		}
		// Not focusable, so the horizontal scroll does not take focus from the list row.
		holder.imageScroll.setFocusable(false);
		holder.imageScroll.setFocusableInTouchMode(false);

		// Medal is 1-based into this array: "1" shows first_step, "8" technology_expert; empty or
		// zero hides the icon, and a non-numeric value throws.
		int[] medal = { R.drawable.first_step, R.drawable.generous, R.drawable.good_face, R.drawable.good_mind,
				R.drawable.innovation, R.drawable.princess, R.drawable.steve_jobs, R.drawable.technology_expert };
		if (!mGoods.getMedal().equals("") && Integer.parseInt(mGoods.getMedal()) > 0) {
			holder.medalImage.setVisibility(View.VISIBLE);
			// The medal string is parsed again here to pick the drawable; for example, medal "3"
			// selects medal[2], good_face.
			holder.medalImage.setImageResource(medal[Integer.parseInt(mGoods.getMedal()) - 1]);
		} else {
			holder.medalImage.setVisibility(View.GONE);
		}
		// Only exactly "1" shows the real-name icon.
		if (mGoods.getReal_name().equals("1")) {
			holder.realNameIcon.setVisibility(View.VISIBLE);
		} else {
			holder.realNameIcon.setVisibility(View.GONE);
		}
		final String user_id = mGoods.getUser_id();
		// Recreated on every bind so a recycled row opens the current item's user.
		holder.headImage.setOnClickListener(new UserAvatarClickListener(this, user_id));

		return view;
	}

}
