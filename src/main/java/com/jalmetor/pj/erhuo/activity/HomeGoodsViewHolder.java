/*
 * Holds one home goods row's child views. HomeGoodsAdapter fills it when it inflates a row and
 * reads it back from the row's tag when the row is reused; the class itself has no logic.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

class HomeGoodsViewHolder {

	CircleImageView headImage;
	TextView userName;
	TextView schoolText;
	TextView timeText;
	TextView detailText;
	TextView priceText;
	TextView currentPriceText;
	TextView commentText;
	ImageView medalImage;
	ImageView realNameIcon;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	ImageView image6;
	HorizontalScrollView imageScroll;
	View imageArea;
	/**
	 * Set at construction and never changed.
	 */
	final HomeGoodsAdapter adapter;

	HomeGoodsViewHolder(HomeGoodsAdapter adapter) {
		this.adapter = adapter;
	}

}
