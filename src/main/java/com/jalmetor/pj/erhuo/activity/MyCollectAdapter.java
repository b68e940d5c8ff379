/*
 * Binds MyCollectActivity's goods list to rows of the goods_info layout: image, detail, price,
 * time and a sold badge. The adapter reads activity.goods directly on every call, so the list must
 * not be null, and any change to it needs notifyDataSetChanged, as the callbacks do. Row views are
 * recycled through a MyCollectViewHolder stored in the tag.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

class MyCollectAdapter extends BaseAdapter {

	final MyCollectActivity activity;
	private LayoutInflater inflater;
	public MyCollectAdapter(MyCollectActivity activity) {
		this.activity = activity;
		// The inflater is built from activity.context, so the activity must set context before it
		// creates the adapter.
		this.inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return this.activity.goods.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.goods.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MyCollectViewHolder holder;
		if (convertView == null) {
			holder = new MyCollectViewHolder(this);
			// Inflated with no parent, so the layout parameters of the layout's root are not
			// applied.
			convertView = this.inflater.inflate(R.layout.goods_info, null);
			holder.image = (ImageView) convertView.findViewById(R.id.image);
			holder.detail = (TextView) convertView.findViewById(R.id.detail);
			holder.price = (TextView) convertView.findViewById(R.id.price);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.soldBadge = (ImageView) convertView
					.findViewById(R.id.sold_badge);
			convertView.setTag(holder);
		} else {
			holder = (MyCollectViewHolder) convertView.getTag();
		}

		// Each bind reloads the image through the activity, so a recycled row is pointed at the
		// current goods entry.
		this.activity.displayImage(holder.image, this.activity.goods
				.get(position).getImage());
		holder.detail.setText(this.activity.goods.get(position).getDetail());
		holder.price.setText(this.activity.goods.get(position).getPrice());
		holder.time.setText(this.activity.goods.get(position).getTime());

		String sold = this.activity.goods.get(position).getSold();
		// Only the string "1" shows the badge; null or any other value hides it. Both cases are
		// set because the row may be recycled.
		holder.soldBadge.setVisibility(sold != null && sold.equals("1") ? View.VISIBLE
				: View.GONE);

		return convertView;
	}
}
