/*
 * Plain holder for the views of one search-result goods card and the adapter that created it. It
 * has no behaviour of its own, and every view field stays null until code outside the class
 * assigns it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

class SearchResultGoodsViewHolder {

	ImageView headImage;
	TextView userName;
	TextView schoolView;
	TextView time;
	TextView detailView;
	TextView price;
	TextView currentPrice;
	TextView commentView;
	ImageView medalView;
	ImageView realNameView;
	ImageView photo1;
	ImageView photo2;
	ImageView photo3;
	ImageView photo4;
	ImageView photo5;
	ImageView photo6;
	HorizontalScrollView imagesScroll;
	View imagesContainer;
	/**
	 * Set once by the constructor, so each holder stays tied to the adapter that built it.
	 */
	final SearchResultGoodsAdapter adapter;

	SearchResultGoodsViewHolder(SearchResultGoodsAdapter adapter) {
		this.adapter = adapter;
	}

}
