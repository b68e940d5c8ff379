/*
 * Feeds a ListView from MyConsultActivity's comments list, one row per comment. getView inflates a
 * row layout once and caches its child views in a MyConsultViewHolder kept as the view's tag. On
 * every bind it then writes the avatar, content, time and user name, and sets the visibility of
 * the three image rows and nine image slots from the comment's image list. All image loading goes
 * through the activity's displayImage, so the adapter keeps no images itself.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over activity.comments. Each row shows avatar, name, content, time and up to nine
 * images laid out in three rows.
 */
class MyConsultAdapter extends BaseAdapter {
	
	/**
	 * The activity owns both the data list and the image loader; the adapter only reads from it.
	 */
	final MyConsultActivity  activity;
	public MyConsultAdapter(MyConsultActivity activity) {
		super();
		this.activity = activity;
		// The inflater is built once from the activity's context and reused for every new row.
		inflater = LayoutInflater.from(this.activity.context);
	}

	// 布局视图
	private LayoutInflater inflater;

	@Override
	public int getCount() {
		// Count and items read the activity's live list, so notifyDataSetChanged must be called
		// after that list changes.
		return this.activity.comments.size();
	}

	@Override
	public Object getItem(int position) {
		return this.activity.comments.get(position);
	}

	@Override
	public long getItemId(int i) {
		// Ids are plain positions, so they shift whenever comments are inserted or removed.
		return i;
	}

	@Override
	public View getView(int i, View v, ViewGroup parent) {
		MyConsultViewHolder holder;
		// A new row is inflated and its child views looked up once; a recycled row reuses the
		// holder stored in its tag.
		if (v == null) {
			// 从缓冲池中获取子视图，如果第一次获取返回model控件布局
			
			holder = new MyConsultViewHolder(this);
			// Inflating with no parent drops the root layout's own layout parameters; the list
			// supplies defaults when it adds the row.
			v = this.inflater.inflate(R.layout.consult_listview_item2, null);
			
			holder.avatar = (CircleImageView) v
					.findViewById(R.id.avatar);
			holder.userName = (TextView) v
					.findViewById(R.id.consult_listview_item_user_name);
			holder.content = (TextView) v
					.findViewById(R.id.consult_listview_item_content);
			holder.time = (TextView) v
					.findViewById(R.id.consult_listview_item_time);
			
			// The three row containers are kept as plain Views because only their visibility is
			// ever changed.
			holder.imageRow1 = v.findViewById(R.id.listview_item_first_line);
			holder.imageRow2 = v.findViewById(R.id.listview_item_double_first_line);
			holder.imageRow3 = v.findViewById(R.id.listview_item_double_second_line);
			
			holder.image1 = (ImageView) v.findViewById(R.id.listview_item_image_01);
			holder.image2 = (ImageView) v.findViewById(R.id.listview_item_image_02);
			holder.image3 = (ImageView) v.findViewById(R.id.listview_item_image_03);
			holder.image4 = (ImageView) v.findViewById(R.id.listview_item_image_11);
			holder.image5 = (ImageView) v.findViewById(R.id.listview_item_image_12);
			holder.image6 = (ImageView) v.findViewById(R.id.listview_item_image_13);
			holder.image7 = (ImageView) v.findViewById(R.id.listview_item_image_21);
			holder.image8 = (ImageView) v.findViewById(R.id.listview_item_image_22);
			holder.image9 = (ImageView) v.findViewById(R.id.listview_item_image_23);
			
			
			v.setTag(holder);
		} else {
			holder = (MyConsultViewHolder) v.getTag();
		}

		// The avatar is rebound on every call, so a recycled row never keeps the previous
		// comment's picture.
		activity.displayImage(holder.avatar,
				this.activity.comments.get(i).getHead_image());
		holder.content.setText(this.activity.comments.get(i).getContent());
		holder.time.setText(this.activity.comments.get(i).getTime());
		
		List<String> images = new ArrayList<String>();
		// The list from getImages is used directly and size() is called on it below, so every
		// comment must carry a list, possibly an empty one.
		images = this.activity.comments.get(i).getImages();
		
		
		// Every row and slot is set on each bind, because a recycled view may still show an
		// earlier comment's images.
		final View[] rows = {holder.imageRow1, holder.imageRow2, holder.imageRow3};
		final ImageView[] imageViews = {holder.image1, holder.image2, holder.image3,
				holder.image4, holder.image5, holder.image6,
				holder.image7, holder.image8, holder.image9};
		
		// Row visibility follows the image count. 0 hides every row, 1–3 shows row one, 4–6 shows
		// rows one and two, and 7 or more shows all three. For example, 5 images show two rows.
		if(images.size() <= 0) {
			for(int k=0; k<rows.length; k++) {
				// With no images the nine slots are left untouched, but hiding their rows keeps
				// any stale pictures off screen.
				rows[k].setVisibility(View.GONE);
			}
		} else {
			rows[0].setVisibility(View.VISIBLE);
			
			if(images.size() > 6){
				rows[1].setVisibility(View.VISIBLE);
				rows[2].setVisibility(View.VISIBLE);
			} else if(images.size() > 3 && images.size() <=6) {
				rows[1].setVisibility(View.VISIBLE);
				rows[2].setVisibility(View.GONE);
			} else {
				rows[1].setVisibility(View.GONE);
				rows[2].setVisibility(View.GONE);
			}
			
			// Slots past the image count become INVISIBLE rather than GONE, so they keep their
			// space in the row. Only the first nine images are ever shown.
			for(int j=0; j<9; j++) {
				if(j<images.size()) {
					imageViews[j].setVisibility(View.VISIBLE);
					activity.displayImage(imageViews[j], images.get(j));
				} else {
					imageViews[j].setVisibility(View.INVISIBLE);
					// Clearing clickable keeps a hidden slot from taking taps while it still holds
					// its space in the row.
					imageViews[j].setClickable(false);
				}
			}
		}
		
		holder.userName.setText(this.activity.comments.get(i).getUser_name());
		
		return v;
	}
}
