/*
 * Plain holder that MyConsultAdapter.getView fills once per inflated comment row, with the avatar,
 * three text views, three image row containers and nine image slots.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.view.CircleImageView;

/**
 * Holds the child views of one comment row so getView looks them up only once per inflated view.
 * image1 to image9 are bound in that order.
 */
class MyConsultViewHolder {

	/**
	 * The holder keeps this back reference but never reads it itself.
	 */
	final MyConsultAdapter  adapter;
	MyConsultViewHolder(MyConsultAdapter  adapter) {
		 this.adapter = adapter;
	 }
	public CircleImageView avatar;
	public TextView userName;
	public TextView content;
	public TextView time;
	
	/**
	 * The adapter shows imageRow1 for one to three images, adds imageRow2 from four and imageRow3
	 * from seven.
	 */
	View imageRow1;
	View imageRow2;
	View imageRow3;
	
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	ImageView image6;
	ImageView image7;
	ImageView image8;
	ImageView image9;
}
