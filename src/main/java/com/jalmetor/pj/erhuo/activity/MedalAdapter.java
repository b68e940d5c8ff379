/*
 * Binds the activity's medalDetails list to medal rows, each showing a name, a description and an
 * action button whose look and clickability follow the medal's state. Rows are recycled: a new row
 * is inflated once and its child views are cached in a MedalViewHolder set as the view tag, so
 * later calls only rebind data.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.MedalDetail;

class MedalAdapter extends BaseAdapter {

	final MyMedalActivity  activity;

	public MedalAdapter(MyMedalActivity  activity) {
		super();
		this.activity = activity;
		// Built once from the activity's context; getView reuses it for every row it inflates.
		inflater = LayoutInflater.from(activity.context);
	}

	// 布局视图
	private LayoutInflater inflater;

	@Override
	public int getCount() {
		// Reads the activity's list directly, so changes there show after notifyDataSetChanged.
		return activity.medalDetails.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.medalDetails.get(position);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup parent) {
		MedalViewHolder holder;
		if (v == null) {
			// 从缓冲池中获取子视图，如果第一次获取返回model控件布局
			holder = new MedalViewHolder(this);
			v = inflater.inflate(R.layout.medal_listview_item, null);

			holder.nameView = (TextView) v
					.findViewById(R.id.medal_listview_title);
			holder.iconView = (ImageView) v
					.findViewById(R.id.medal_listview_image);
			holder.descView = (TextView) v
					.findViewById(R.id.goods_listview_item_detail);

			
			holder.actionButton = (Button) v.findViewById(R.id.medal_listview_apply);
			
			v.setTag(holder);
		} else {
			holder = (MedalViewHolder) v.getTag();
		}

		MedalDetail medalDetail = activity.medalDetails.get(i);

		// A type that is not a number makes the parse below throw NumberFormatException.
		String type = medalDetail.getType();
		
		
		// Listeners are made anew on each bind because a recycled row may now show another
		// position.
		holder.iconView.setOnClickListener(new MedalHelpClickListener(this, i));
		holder.actionButton.setOnClickListener(new MedalButtonClickListener(this, type));
		
		// The type string selects entry type - 1 in medalLevelColors and the medal strings, so type
		// "3" reads index 2. A missing or empty type is 0 and shows no name or description.
		int medalType = Integer.parseInt((type == null || type.equals("")) ? "0" : type);
		
		// The description is string vN and the name vN_name for medal type N (each run of ids goes
		// on by one).
		if (medalType > 0) {
			holder.descView.setText(activity.getResources().getString(
					R.string.v1 + medalType - 1));
			holder.nameView.setText(activity.getResources().getString(
					R.string.v1_name + medalType - 1));
			holder.nameView.setTextColor(activity.getResources().getColor(
					activity.medalLevelColors[medalType - 1]));
		} else {
			// Both texts are cleared because a recycled row may still hold a previous medal's
			// text.
			holder.descView.setText("");
			holder.nameView.setText("");
		}

		/*
			勋章申请状态 (1：已过期，2：审核中，其它：可以申请)
		 */
		String state = medalDetail.getState();
	
		if ((state != null && state.equals("1"))) {

			holder.actionButton
					.setBackground(activity.getResources().getDrawable(R.drawable.medal_normal_button));
			holder.actionButton.setText(activity.getResources()
					.getString(R.string.medal_overdue));
			// setClickable(false) comes after the listener was set during this bind, since setting
			// a click listener makes the view clickable again.
			holder.actionButton.setClickable(false);
			
		} else if((state != null && state.equals("2"))) {

			holder.actionButton
					.setBackground(activity.getResources().getDrawable(R.drawable.medal_normal_button));
			holder.actionButton.setText(activity
					.getResources().getString(R.string.medal_waiting_verify));
			holder.actionButton.setClickable(false);
		}else {
			holder.actionButton
					.setBackground(activity.getResources().getDrawable(R.drawable.medal_active_button));
			holder.actionButton.setText(activity
					.getResources().getString(R.string.medal_apply));
			// Background, text and clickability are all reset here because a recycled row may come
			// from an expired or pending medal.
			holder.actionButton.setClickable(true);
		}
		

		return v;
	}
}
