/*
 * Caches the child views of one released-goods row so MyGoodsAdapter looks them up once per
 * inflated row.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.ImageView;
import android.widget.TextView;

// 视图控件类
class MyGoodsViewHolder {
	MyGoodsViewHolder(MyGoodsAdapter  adapter) {
		 this.adapter = adapter;
	 }
	final MyGoodsAdapter  adapter;
	
	public ImageView imageView;
	public TextView detailView;
	public TextView priceView;
	public TextView timeView;
	
	public ImageView soldMark;
}
