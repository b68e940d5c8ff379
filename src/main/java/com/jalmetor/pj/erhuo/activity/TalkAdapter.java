/*
 * Adapter for a talk screen's chat list; it reads the activity's messages list on every call. Each
 * row shows an optional time label and either a left or a right bubble with an avatar, chosen by
 * the message type. Recycled rows keep their views in a TalkViewHolder stored as the row's tag, so
 * every branch sets visibility explicitly to undo what the row showed before.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.MessageContent;
import com.jalmetor.pj.erhuo.view.CircleImageView;

class TalkAdapter extends BaseAdapter {
	final TalkActivity activity;
	private LayoutInflater inflater;
	
	public TalkAdapter(TalkActivity t) {
		activity = t;
		// activity.context must be set before this adapter is built.
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.messages.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TalkViewHolder holder;
		if(convertView == null) {
			holder = new TalkViewHolder(TalkAdapter.this);
			convertView = inflater.inflate(R.layout.layout_talk_item, null);
			holder.timeView = (TextView) convertView.findViewById(R.id.time);
			holder.rightContentView = (TextView) convertView.findViewById(R.id.right_content);
			holder.leftContentView = (TextView) convertView.findViewById(R.id.left_content);
			holder.rightAvatarView = (CircleImageView) convertView.findViewById(R.id.right_avatar);
			holder.leftAvatarView = (CircleImageView) convertView.findViewById(R.id.left_avatar);
			holder.rightBubbleLayout = convertView.findViewById(R.id.right_content_layout);
			holder.leftBubbleLayout = convertView.findViewById(R.id.left_content_layout);
			
			convertView.setTag(holder);
		}else{
			holder = (TalkViewHolder) convertView.getTag();
		}
		// A null entry returns the row untouched, so it keeps whatever the recycled view last
		// showed.
		MessageContent messageContent = activity.messages.get(position);
		if(messageContent != null) {
			// A missing or empty time hides the label rather than leaving a blank line.
			if(messageContent.getTime() != null && !messageContent.getTime().equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(messageContent.getTime());
			}else{
				holder.timeView.setVisibility(View.GONE);
			}
			if(messageContent.getType() != null && !messageContent.getType().equals("")) {
				// Type "1" goes on the left and any other non-empty type goes on the right. The
				// avatar image is loaded through the activity's displayImage.
				if(messageContent.getType().equals("1")) {
					holder.rightBubbleLayout.setVisibility(View.GONE);
					holder.leftBubbleLayout.setVisibility(View.VISIBLE);
					holder.leftContentView.setVisibility(View.VISIBLE);
					holder.leftAvatarView.setVisibility(View.VISIBLE);
					holder.leftContentView.setText(messageContent.getContent());
					activity.displayImage(holder.leftAvatarView, messageContent.getHead_image());
				}else{
					holder.leftBubbleLayout.setVisibility(View.GONE);
					holder.rightBubbleLayout.setVisibility(View.VISIBLE);
					holder.rightContentView.setVisibility(View.VISIBLE);
					holder.rightAvatarView.setVisibility(View.VISIBLE);
					holder.rightContentView.setText(messageContent.getContent());
					activity.displayImage(holder.rightAvatarView, messageContent.getHead_image());
				}
			}else{
				// With no type, both bubbles are hidden and only the time label can show.
				holder.rightBubbleLayout.setVisibility(View.GONE);
				holder.leftBubbleLayout.setVisibility(View.GONE);
			}
			// Listeners are set again on every bind. The left avatar always opens currentUserId's
			// profile and the right one opens receiverId's, whatever message the row holds.
			holder.leftAvatarView.setOnClickListener(new OpenPartnerProfileClickListener(TalkAdapter.this));
			holder.rightAvatarView.setOnClickListener(new OpenSenderProfileClickListener(TalkAdapter.this));
		}
		return convertView;
	}

}
