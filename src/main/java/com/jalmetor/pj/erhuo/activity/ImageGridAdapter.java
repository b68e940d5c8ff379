/*
 * Feeds MultiImageChooserActivity's grid with one cell per path in activity.imagePaths. Each cell
 * shows the file as a thumbnail and a mark for whether that position is selected. Views are
 * recycled through an ImageGridViewHolder kept in the view tag. Thumbnail loading is skipped while
 * the activity's loadThumbnails flag is off, which ImageScrollListener sets during fast scrolls.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.jalmetor.pj.erhuo.R;

public class ImageGridAdapter extends BaseAdapter {

	final MultiImageChooserActivity activity;

	public ImageGridAdapter(MultiImageChooserActivity activity, Context context) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null path list yields an empty grid rather than failing.
		return this.activity.imagePaths != null ? this.activity.imagePaths
				.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Items are identified only by their position; the path is read from activity.imagePaths
		// where it is needed.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageGridViewHolder holder;

		if (convertView == null) {
			holder = new ImageGridViewHolder(this);
			convertView = this.activity.getLayoutInflater().inflate(
					R.layout.multiple_thumbnail, null);
			// Cells are thumbnailSize wide and 20 pixels shorter, so a size of 200 gives a 200 by
			// 180 cell.
			convertView.setLayoutParams(new AbsListView.LayoutParams(
					MultiImageChooserActivity.thumbnailSize,
					MultiImageChooserActivity.thumbnailSize - 20));
			holder.thumbnail = (ImageView) convertView
					.findViewById(R.id.thumbnail);
			holder.selectedMark = (ImageView) convertView
					.findViewById(R.id.selected_mark);
			convertView.setTag(holder);
		} else {
			holder = (ImageGridViewHolder) convertView.getTag();
		}

		// With loading off, a recycled cell keeps its previous bitmap until the idle refresh calls
		// notifyDataSetChanged.
		if (this.activity.loadThumbnails) {
			this.activity.displayImage(holder.thumbnail,
					"file://" + this.activity.imagePaths.get(position));
		}

		// Both branches set the background because a recycled cell may still show the mark of
		// another position.
		if (this.activity.isChecked(position)) {
			holder.selectedMark.setBackgroundResource(R.drawable.area_selected);
		} else {
			holder.selectedMark
					.setBackgroundResource(R.drawable.area_not_selected);
		}

		return convertView;
	}

}
