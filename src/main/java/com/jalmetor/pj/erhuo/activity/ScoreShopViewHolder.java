/*
 * Holds the child views of one score shop row so that getView finds them once and reuses them
 * through the row's tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ScoreShopViewHolder{
    final ScoreShopAdapter adapter;

    ScoreShopViewHolder(final ScoreShopAdapter adapter){
        this.adapter = adapter;
    }

    public ImageView image;
    public TextView name;
    public TextView score;
    public TextView detail;
    public Button exchangeButton;}
