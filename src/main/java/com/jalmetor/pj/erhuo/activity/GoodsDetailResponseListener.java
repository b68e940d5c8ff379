/*
 * Applies a goods-detail response to GoodsDetailActivity. On result "1" it copies the detail's
 * fields into the activity, starts the image banner and fills the text views. It also sets the
 * medal, real-name and collect icons. Otherwise it toasts the server message. An exception part
 * way through becomes a fixed toast, and whatever was already applied stays in place.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GoodsDetailBean;
import com.jalmetor.pj.erhuo.common.Utils;

class GoodsDetailResponseListener implements Response.Listener<GoodsDetailBean> {
	final GoodsDetailActivity activity;

	GoodsDetailResponseListener(GoodsDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsDetailBean response) {
		try {
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				// imageTitles is the list that ImagePreviewClickListener hands to the image
				// viewer. Its first entry becomes the share image; with no images, shareImageUrl
				// is left as it was.
				activity.goodsDetail = response.getData();
				activity.imageTitles = activity.goodsDetail.getImages();
				activity.imageUrlList = activity.goodsDetail.getImage_s();
				if (activity.imageTitles.size() > 0) {
					activity.shareImageUrl = activity.imageTitles.get(0);
				}
				activity.startBanner();

				activity.headImage = activity.goodsDetail.getHead_image();
				activity.sellerUserId = activity.goodsDetail.getUser_id();
				activity.userName = activity.goodsDetail.getUser_name();
				activity.goodsTime = activity.goodsDetail.getTime();
				activity.goodsPrice = activity.goodsDetail.getPrice();
				activity.currentPrice = activity.goodsDetail.getCurrent_price();
				activity.detail = activity.goodsDetail.getDetail();
				activity.school = activity.goodsDetail.getSchool();
				// hasMedal is true only for a medal that parses to a positive number, so "" and
				// "0" both give false. A non-numeric value throws and ends in the catch.
				if (activity.goodsDetail.getMedal().equals("")) {
					activity.hasMedal = false;
				} else if (Integer.parseInt(activity.goodsDetail.getMedal()) > 0) {
					activity.hasMedal = true;
				} else {
					activity.hasMedal = false;
				}
				// The same pattern applies to real name, which is true only when the value parses
				// to exactly 1.
				if (activity.goodsDetail.getReal_name().equals("")) {
					activity.isRealName = false;
				} else if (Integer.parseInt(activity.goodsDetail.getReal_name()) == 1) {
					activity.isRealName = true;
				} else {
					activity.isRealName = false;
				}

				activity.displayImage(activity.goodsImage, activity.headImage);
				activity.shareLink = activity.goodsDetail.getWeb_url();
				activity.scanCount = activity.goodsDetail.getScan();
				// A deal value of "1" sets the flag, and the TAG_BROADCAST broadcast handled by
				// ActivityBroadcastReceiver can also set it later.
				activity.isSellerBlocked = activity.goodsDetail.getDeal()
						.equals("1");
				activity.contactText.setText(activity.getResources().getString(R.string.contact) + activity.scanCount);
				activity.titleText.setText(activity.userName);
				activity.priceText.setText(activity.goodsTime);
				activity.descriptionText.setText(activity.getResources().getString(R.string.price) + activity.currentPrice);
				activity.sellerText.setText(activity.getResources().getString(R.string.price) +activity.goodsPrice);
				activity.timeText.setText(activity.detail);
				activity.addressText.setText(activity.school);
				activity.leftImage
						.setVisibility(activity.hasMedal ? View.VISIBLE
								: View.GONE);
				// This is the same table GoodsAdapter uses: medal value m selects medalIcons[m −
				// 1], so "1" shows detail_medals_yellow_star. It is read only when hasMedal is
				// true, which guarantees m ≥ 1.
				int[] medalIcons = new int[] {
						R.drawable.detail_medals_yellow_star,
						R.drawable.detail_medals_star_2,
						R.drawable.detail_medals_star_3,
						R.drawable.detail_medals_star_4,
						R.drawable.detail_medals_star_5,
						R.drawable.detail_medals_star_6,
						R.drawable.detail_medals_star_7,
						R.drawable.detail_medals_star_download, };
				if (activity.hasMedal) {
					activity.leftImage.setImageResource(medalIcons[Integer
							.parseInt(activity.goodsDetail.getMedal()) - 1]);
				}
				activity.rightImage
						.setVisibility(activity.isRealName ? View.VISIBLE
								: View.GONE);
				// Collect state "2" sets isCollectAction and shows the collected icon; any other
				// value shows the uncollected icon.
				activity.isCollectAction = activity.goodsDetail
						.getCollect_state().equals("2") ? true : false;
				if (activity.isCollectAction) {
					activity.collectButton
							.setImageResource(R.drawable.goods_detail_collect);
				} else {
					activity.collectButton
							.setImageResource(R.drawable.goods_detail_uncollect);
				}
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			Utils.toast(activity.context, "获取失败!");
		}
	}
}
