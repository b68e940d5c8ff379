/*
 * Shows the found-notes list, reading rows from the static FoundListDetailActivity.noteList on
 * every call instead of holding its own list, so count and rows follow whatever that list holds.
 * Each row gets its avatar through Universal Image Loader with memory and disk caching, an
 * emoji-rendered title, user name, time, comment count and three flag icons. Rows are recycled
 * through a view holder, so every field is set or cleared on each bind; the header label appears
 * only on the first row.
 */
package com.jalmetor.pj.erhuo.ui;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.activity.FoundListDetailActivity;
import com.jalmetor.pj.erhuo.bean.Note;
import com.jalmetor.pj.erhuo.common.EmojiParser;
import com.jalmetor.pj.erhuo.common.ParseEmojiMsgUtil;
import com.jalmetor.pj.erhuo.view.CircleImageView;

import java.util.List;

public class FoundListAdapter extends BaseAdapter {

	private List<Note> notes;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Shared across calls and reassigned each time getView binds a row.
	 */
	FoundListViewHolder holder;

	protected ImageLoader imageLoader;
	private DisplayImageOptions.Builder optionsBuilder;
	protected DisplayImageOptions displayOptions;

	public FoundListAdapter(Context context, String tag) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);

		imageLoader = ImageLoader.getInstance();
		// Initializes the process-wide loader with default settings; displayImage below relies on
		// it.
		imageLoader.init(ImageLoaderConfiguration.createDefault(this.context));
		optionsBuilder = new DisplayImageOptions.Builder();
		optionsBuilder.cacheInMemory();
		optionsBuilder.cacheOnDisc();
		displayOptions = optionsBuilder.build();

	}

	@Override
	public int getCount() {
		// Zero covers both a null and an empty list, so the list view never indexes into null.
		if (FoundListDetailActivity.noteList == null
				|| FoundListDetailActivity.noteList.isEmpty()) {
			return 0;
		} else {
			return FoundListDetailActivity.noteList.size();
		}
	}

	@Override
	public Object getItem(int position) {
		// Items are not exposed here; callers read noteList by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {

			// Inflated without a parent, so the root's layout params from XML are not applied.
			convertView = this.inflater.inflate(R.layout.a_found_list_cell,
					null);
			holder = new FoundListViewHolder(this);
			// 大类标签
			holder.headerText = (TextView) convertView
					.findViewById(R.id.foundListTypeHeader);
			holder.avatar = (CircleImageView) convertView
					.findViewById(R.id.foundListAvatar);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.foundListTitle);
			holder.userName = (TextView) convertView
					.findViewById(R.id.foundListUserName);
			holder.timeText = (TextView) convertView
					.findViewById(R.id.foundListTime);
			holder.commentCount = (TextView) convertView
					.findViewById(R.id.foundListCommentCount);
			holder.picIcon = (ImageView) convertView
					.findViewById(R.id.foundListPicIcon);
			holder.jingIcon = (ImageView) convertView
					.findViewById(R.id.foundListJingIcon);
			holder.topIcon = (ImageView) convertView
					.findViewById(R.id.foundListTopIcon);
			convertView.setTag(holder);
		} else {
			holder = (FoundListViewHolder) convertView.getTag();
		}

		// 显示标签
		if (position == 0) {
			holder.headerText.setVisibility(View.VISIBLE);
		} else {
			holder.headerText.setVisibility(View.GONE);
		}

		// Re-read on each bind so rows match the same list getCount sized.
		notes = FoundListDetailActivity.noteList;
		// 填充数据
		// 头像
		holder.avatar.setVisibility(View.VISIBLE);

		// The image is requested only when the note has a non-empty image path; otherwise a
		// recycled row drops the image (and any pending load) of the note it showed before.
		if (notes.get(position).getImage() != null
				&& notes.get(position).getImage().length() > 0) {
			imageLoader.displayImage(notes.get(position).getImage(), holder.avatar,
					displayOptions);
		} else {
			imageLoader.cancelDisplayTask(holder.avatar);
			holder.avatar.setImageDrawable(null);
		}

		if (notes.get(position).getTitle() != null
				&& notes.get(position).getTitle().length() > 0) {
			// Two passes: EmojiParser rewrites the title first, then ParseEmojiMsgUtil builds the
			// styled span that is displayed.
			String content = EmojiParser.getInstance(context).parseEmoji(
					notes.get(position).getTitle());
			SpannableString spannableString = ParseEmojiMsgUtil
					.getExpressionString(context, content);
			holder.titleText.setText(spannableString);
		} else {
			holder.titleText.setText("");
		}

		// Name and time follow the same pattern: an empty string clears whatever a recycled row
		// showed.
		if (notes.get(position).getUser_name() != null
				&& notes.get(position).getUser_name().length() > 0) {
			holder.userName.setText(notes.get(position).getUser_name());
		} else {
			holder.userName.setText("");
		}

		if (notes.get(position).getTime() != null
				&& notes.get(position).getTime().length() > 0) {
			String cell_time = notes.get(position).getTime();
			holder.timeText.setText(cell_time);
		} else {
			holder.timeText.setText("");
		}

		// The comment count arrives as a string and falls back to "0" when missing or empty.
		if (notes.get(position).getComments() != null
				&& notes.get(position).getComments().length() > 0) {
			holder.commentCount.setText(notes.get(position).getComments());
		} else {
			holder.commentCount.setText("0");
		}

		// Each flag icon shows only for the exact string "1"; null or any other value hides it.
		if (notes.get(position).getTop() != null
				&& notes.get(position).getTop().equals("1")) {
			holder.topIcon.setVisibility(View.VISIBLE);
		} else {
			holder.topIcon.setVisibility(View.GONE);
		}

		if (notes.get(position).getPic() != null
				&& notes.get(position).getPic().equals("1")) {
			holder.picIcon.setVisibility(View.VISIBLE);
		} else {
			holder.picIcon.setVisibility(View.GONE);
		}

		if (notes.get(position).getJing() != null
				&& notes.get(position).getJing().equals("1")) {
			holder.jingIcon.setVisibility(View.VISIBLE);
		} else {
			holder.jingIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

}
