/*
 * Fills a list with school names from ChoiceSchoolActivity's schoolList. It inflates one row
 * layout per new view and reuses the ItemHolder stored in the tag of a recycled view.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

/**
 * List adapter that reads activity.schoolList live, so that list must not change without notifying
 * the adapter.
 */
class ChoiceSchoolAdapter extends BaseAdapter{
	final ChoiceSchoolActivity activity;
	
	/**
	 * Created once from the activity's context in the constructor and reused for every new row.
	 */
	private LayoutInflater inflater;

	public ChoiceSchoolAdapter(ChoiceSchoolActivity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(activity.context);
	}

	@Override
	public int getCount() {
		return activity.schoolList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.schoolList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Position doubles as the item id; ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		// Recycled rows reuse their holder, so findViewById runs only once per row view.
		if (convertView == null) {
			holder = new ItemHolder(this);
			// Inflated with no parent, so the layout parameters on the row's root are not applied
			// here; the list supplies its own when it adds the row.
			convertView = inflater
					.inflate(R.layout.list_school, null);

			holder.nameView = (TextView)convertView.findViewById(R.id.school_name);

			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		
		// Every call sets the text, so a recycled row never shows a previous school name.
		holder.nameView.setText(activity.schoolList.get(position).getSchool());
		
		return convertView;
	}
}
