/*
 * Feeds one emoji grid page from a prepared list, rendering each cell as the delete button, a
 * blank filler or a normal emoji icon. Cells are inflated once and reused through a holder stored
 * in the view tag.
 */
package com.jalmetor.pj.erhuo.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.MsgEmojiModle;

import java.util.List;

public class EmojiGridAdapter extends BaseAdapter {

	private List<MsgEmojiModle> emojis;

	private int emojiCount = 0;
	private LayoutInflater inflater;

	public EmojiGridAdapter(Context context, List<MsgEmojiModle> emojis) {
		this.inflater = LayoutInflater.from(context);
		this.emojis = emojis;
		// The count is fixed here, so items added to the list later are not shown.
		this.emojiCount = emojis.size();
	}

	@Override
	public int getCount() {
		return emojiCount;
	}

	@Override
	public Object getItem(int position) {
		return this.emojis.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View cellView, ViewGroup parent) {
		
		MsgEmojiModle emoji = emojis.get(position);
		if (cellView == null) {
			EmojiViewHolder holder = new EmojiViewHolder(this);
			
			cellView = inflater.inflate(R.layout.a_emoji_grid_cell, null);
			holder.icon = (ImageView) cellView.findViewById(R.id.imgEmoji);
			cellView.setTag(holder);
		}

		EmojiViewHolder holder = (EmojiViewHolder)cellView.getTag();
		// 删除按钮单独处理
		if (emoji.getId() == R.drawable.v_faceimg_del) {
			cellView.setBackgroundDrawable(null);
			holder.icon.setImageResource(emoji.getId());
		} else if (TextUtils.isEmpty(emoji.getCharacter())) {
			// 空表情填充
			cellView.setBackgroundDrawable(null);
			// Clearing the image matters for recycled cells that last showed an emoji.
			holder.icon.setImageDrawable(null);
		} else {
			// 普通表情
			holder.icon.setTag(emoji);
			holder.icon.setImageResource(emoji.getId());
		}
		
		return cellView;
	}

}
