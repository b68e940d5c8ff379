/*
 * Renders TopicDetailActivity's topics as rows with avatar, user name, floor label, emoji-rendered
 * content, time and up to nine thumbnails in three rows. Row 0 gets a top badge and the top string
 * instead of a floor number. Rows are recycled through a TopicViewHolder tag, so each getView call
 * sets every visibility, text and listener again. Tapping an image opens ViewPagerActivity, and
 * tapping the avatar opens the user's personal page.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.TopicInfo;
import com.jalmetor.pj.erhuo.common.EmojiParser;
import com.jalmetor.pj.erhuo.common.ParseEmojiMsgUtil;
import com.jalmetor.pj.erhuo.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

class TopicListAdapter extends BaseAdapter {

	private LayoutInflater mInflater;
	/**
	 * Supplies the topics list, context, resources, startActivity and displayImage used below, and
	 * the click listeners reach it through this field.
	 */
	final TopicDetailActivity activity;

	public TopicListAdapter(TopicDetailActivity activity) {
		super();
		this.activity = activity;
		mInflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.topics.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.topics.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TopicViewHolder holder = null;
		// Views are looked up only when a row is first inflated; recycled rows take them from the
		// tag.
		if (convertView == null) {
			holder = new TopicViewHolder(this);
			convertView = mInflater.inflate(R.layout.es_topic_item_layout, null);
			holder.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
			holder.topBadge = (TextView) convertView.findViewById(R.id.top_badge);
			holder.userName = (TextView) convertView.findViewById(R.id.user_name);
			holder.floorNumber = (TextView) convertView.findViewById(R.id.floor_number);
			holder.content = (TextView) convertView.findViewById(R.id.content);
			holder.time = (TextView) convertView.findViewById(R.id.time);
			holder.divider = convertView.findViewById(R.id.divider);
			holder.imageRow1 = convertView.findViewById(R.id.photos_row1);
			holder.imageRow2 = convertView.findViewById(R.id.photos_row2);
			holder.imageRow3 = convertView.findViewById(R.id.photos_row3);
			holder.photo1 = (ImageView) convertView.findViewById(R.id.photo1);
			holder.photo2 = (ImageView) convertView.findViewById(R.id.photo2);
			holder.photo3 = (ImageView) convertView.findViewById(R.id.photo3);
			holder.photo4 = (ImageView) convertView.findViewById(R.id.photo4);
			holder.photo5 = (ImageView) convertView.findViewById(R.id.photo5);
			holder.photo6 = (ImageView) convertView.findViewById(R.id.photo6);
			holder.photo7 = (ImageView) convertView.findViewById(R.id.photo7);
			holder.photo8 = (ImageView) convertView.findViewById(R.id.photo8);
			holder.photo9 = (ImageView) convertView.findViewById(R.id.photo9);
			convertView.setTag(holder);
		} else {
			holder = (TopicViewHolder) convertView.getTag();
		}
		activity.displayImage(holder.avatar, activity.topics.get(position).getHead_image());
		// Position 0 shows the badge and the top label and hides the divider; every other row
		// shows its position as the floor number, so row 3 reads "3" and shows the divider.
		if (position == 0) {
			holder.topBadge.setVisibility(View.VISIBLE);
			String topString = activity.getResources().getString(R.string.top);
			holder.floorNumber.setText(topString == null ? "" : topString);
			holder.divider.setVisibility(View.GONE);
		} else {
			holder.topBadge.setVisibility(View.GONE);
			holder.floorNumber.setText(position + "");
			holder.divider.setVisibility(View.VISIBLE);
		}
		String content = activity.topics.get(position).getContent();
		// Content goes through two steps: EmojiParser converts the raw text, then
		// ParseEmojiMsgUtil builds the CharSequence shown, and a null result shows empty text.
		String result = EmojiParser.getInstance(activity.context).parseEmoji(content);
		CharSequence charSequence = ParseEmojiMsgUtil.getExpressionString(activity.context, result);
		holder.content.setText(charSequence == null ? "" : charSequence);
		String time = activity.topics.get(position).getTime();
		holder.time.setText(time == null ? "" : time);
		List<String> imagesUrls = activity.topics.get(position).getImages();
		// These arrays let the rows and thumbnails be handled by index, with photo1 to photo9 in
		// order.
		View[] imageRows = { holder.imageRow1, holder.imageRow2, holder.imageRow3 };
		ImageView[] imageViews = { holder.photo1, holder.photo2, holder.photo3, holder.photo4, holder.photo5, holder.photo6, holder.photo7, holder.photo8, holder.photo9 };
		if (imagesUrls != null && imagesUrls.size() > 0) {
			// three images per row
			imageRows[0].setVisibility(View.VISIBLE);
			// The image count sets the rows shown: 1 to 3 images show one row, 4 to 6 show two,
			// and 7 or more show all three, so 5 images show rows 1 and 2.
			if (imagesUrls.size() > 6) {
				imageRows[1].setVisibility(View.VISIBLE);
				imageRows[2].setVisibility(View.VISIBLE);
			} else if (imagesUrls.size() > 3 && imagesUrls.size() <= 6) {
				imageRows[1].setVisibility(View.VISIBLE);
				imageRows[2].setVisibility(View.GONE);
			} else {
				imageRows[1].setVisibility(View.GONE);
				imageRows[2].setVisibility(View.GONE);
			}
			// Exactly nine slots are visited, so URLs past the ninth are never displayed, though
			// they are still passed to the viewer.
			for (int i = 0; i < 9; i++) {
				if (i < imagesUrls.size()) {
					imageViews[i].setVisibility(View.VISIBLE);
					activity.displayImage(imageViews[i], imagesUrls.get(i));
					// Each image gets its own copy of the full URL list plus its index, so the
					// viewer receives every image and the tapped position.
					ArrayList<String> listUrls = new ArrayList<String>();
					listUrls.addAll(imagesUrls);
					imageViews[i].setOnClickListener(new ImageViewerClickListener(this,listUrls, i));
				} else {
					// Unused slots are INVISIBLE rather than GONE, so they keep their space in the
					// row, and clickable is switched off so taps don't reach a listener left from
					// an earlier binding.
					imageViews[i].setVisibility(View.INVISIBLE);
					imageViews[i].setClickable(false);
				}
			}
		} else {
			// With a null or empty image list, all three rows are hidden.
			for (int i = 0; i < imageRows.length; i++) {
				imageRows[i].setVisibility(View.GONE);
			}
		}
		String user_name = activity.topics.get(position).getUser_name();
		holder.userName.setText(user_name == null ? "" : user_name);
		String userid = activity.topics.get(position).getUser_id();
		// The avatar listener is replaced on every bind, so a recycled row opens the current
		// topic's user.
		holder.avatar.setOnClickListener(new TopicUserClickListener(this, userid));
		return convertView;
	}
}
