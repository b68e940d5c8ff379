/*
 * Holds the looked-up child views of one goods row so that adapters can skip repeated view
 * lookups. The adapter sets these package-visible fields, and the class does nothing beyond
 * keeping them.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

/**
 * Row views of a goods list, kept in the row's tag. GoodsAdapter fills the first set of names and
 * TypeDetailGoodsAdapter the second; both use avatar.
 */
class GoodsViewHolder {

	/**
	 * Used by both row layouts, unlike the two field groups below.
	 */
	CircleImageView avatar;

	// GoodsAdapter (item_goods)
	TextView nameView;
	TextView schoolView;
	TextView timeView;
	TextView detailView;
	TextView priceView;
	TextView currentPriceView;
	TextView commentView;
	ImageView medalView;
	ImageView realNameView;
	ImageView imageView1;
	ImageView imageView2;
	ImageView imageView3;
	ImageView imageView4;
	ImageView imageView5;
	ImageView imageView6;
	HorizontalScrollView imageScrollView;
	View imageLayout;

	// TypeDetailGoodsAdapter (es_goods_item_layout)
	TextView userName;
	TextView school;
	TextView time;
	TextView detail;
	TextView price;
	TextView currentPrice;
	TextView comment;
	ImageView medal;
	ImageView realNameBadge;
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	ImageView image6;
	HorizontalScrollView imageScroll;
	View imageRow;

	/**
	 * Typed as BaseAdapter so that one holder class can serve either goods adapter. It is set at
	 * construction and never changed.
	 */
	final BaseAdapter adapter;

	GoodsViewHolder(BaseAdapter adapter) {
		this.adapter = adapter;
	}

}
