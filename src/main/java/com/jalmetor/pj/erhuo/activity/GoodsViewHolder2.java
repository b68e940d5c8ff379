package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

class GoodsViewHolder2 {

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
	final GoodsAdapter2 adapter;

	GoodsViewHolder2(GoodsAdapter2 adapter) {
		this.adapter = adapter;
	}

}
