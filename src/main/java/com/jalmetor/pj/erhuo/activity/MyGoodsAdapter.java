/*
 * Binds the activity's goods list to rows showing image, detail, price, time and a sold mark. A
 * new row is inflated once and its views are cached in a MyGoodsViewHolder stored as the tag, so
 * recycled rows only rebind data.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class MyGoodsAdapter extends BaseAdapter {
// 自定义适配器
	final MyReleaseActivity  activity;
	
	public MyGoodsAdapter(MyReleaseActivity  activity) {
		super();
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity.context);
	}

	// 布局视图
	private LayoutInflater inflater;

	@Override
	public int getCount() {
		return this.activity.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.goods.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup parent) {
		MyGoodsViewHolder holder;
		if (v == null) {
			// 从缓冲池中获取子视图，如果第一次获取返回model控件布局
			holder = new MyGoodsViewHolder(this);
			v = inflater.inflate(R.layout.goods_listview_item, null);
			
			holder.imageView = (ImageView) v.findViewById(R.id.goods_listview_item_image);
			holder.detailView = (TextView) v.findViewById(R.id.goods_listview_item_detail);
			holder.priceView = (TextView) v.findViewById(R.id.goods_listview_item_price);
			holder.timeView = (TextView) v.findViewById(R.id.goods_listview_item_time);
			
			holder.soldMark = (ImageView) v.findViewById(R.id.myrelease_goods_listview_sold_mark);
			
			v.setTag(holder);
		} else {
			holder = (MyGoodsViewHolder) v.getTag();
		}

		// Image loading is left to the activity's displayImage, given the row's image view and the
		// item's image value.
		activity.displayImage(holder.imageView, this.activity.goods.get(i).getImage());
		
		holder.detailView.setText(this.activity.goods.get(i).getDetail());
		// The price text is the price_symbol string followed by the raw price value.
		holder.priceView.setText(this.activity.getResources().getString(R.string.price_symbol)
				+ this.activity.goods.get(i).getPrice());
		
		holder.timeView.setText(this.activity.goods.get(i).getTime());
		
		// Only a sold value of exactly "1" counts as sold; getSold must not return null or this
		// line throws.
		boolean sold = this.activity.goods.get(i).getSold().equals("1");
		
		// GONE is set explicitly so a recycled row does not keep a sold mark from an earlier item.
		holder.soldMark.setVisibility(sold ? View.VISIBLE : View.GONE);
		
		return v;
	}
}
