/*
 * Lets the user pick up to MaxSize images from every image in external storage, shown in a
 * three-column grid with the most recently modified first. Each tap toggles one grid position. The
 * chosen paths go into selectedPaths and each position's checked flag goes into checkedStates, and
 * the confirm label shows the count against the limit. selectClicked returns a copy of the chosen
 * paths, and cancelClicked returns RESULT_CANCELED.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

import java.util.ArrayList;

public class MultiImageChooserActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	private Cursor imageCursor;
	private GridView gridView;
	private int screenWidth;
	private DisplayMetrics metrics;
	/**
	 * Static, and replaced in onCreate by a third of the screen width. Example: 1080 px gives 360.
	 */
	static int thumbnailSize = 120;
	private Button confirmButton;

	Context context;
	ImageGridAdapter adapter;

	ArrayList<String> imagePaths;
	ArrayList<String> selectedPaths = new ArrayList<String>();
	/**
	 * Keyed by grid position rather than by path.
	 */
	private SparseBooleanArray checkedStates = new SparseBooleanArray();

	boolean loadThumbnails = true;

	private void setChecked(int position, boolean checked) {
		checkedStates.put(position, checked);
	}

	/**
	 * For a negative position no index matches, so the result is null and onItemClick ignores the
	 * tap.
	 */
	private String getPathAt(int position) {
		String selectedImage = null;
		int size = imagePaths.size();
		for (int i = 0; i <= size; i++) {
			if (i == position) {
				selectedImage = imagePaths.get(i);
				break;
			}
		}
		return selectedImage;
	}

	public boolean isChecked(int position) {
		// SparseBooleanArray returns false for a position never stored, so untouched images read
		// as not selected.
		return checkedStates.get(position);
	}

	public void cancelClicked(View view) {
		setResult(RESULT_CANCELED);
		finish();
	}

	private View backButton;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_multi_image_gather);
		context = this;

		backButton = findViewById(R.id.back_layout);
		backButton.setOnClickListener(new MultiImageCancelListener(this));

		selectedPaths.clear();
		metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		thumbnailSize = screenWidth / 3;
		// With no MaxSize extra, both values are 0, and every tap shows the limit toast.
		remaining = getIntent().getIntExtra("MaxSize", 0);
		maxSize = remaining;
		Display display = getWindowManager().getDefaultDisplay();
		int curWidth;
		// Display.getSize is used from API 13 on, and the older getWidth before that.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			Point size = new Point();
			display.getSize(size);
			curWidth = size.x;

		} else {
			curWidth = display.getWidth();
		}

		confirmButton = (Button) findViewById(R.id.confirm_btn);
		confirmButton.setOnClickListener(new MultiImageConfirmListener(this));
		confirmButton.setText("确认(" + selectedPaths.size() + "/" + maxSize + ")");

		gridView = (GridView) findViewById(R.id.thumbnail_grid);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		gridView.setColumnWidth(curWidth / 3);
		gridView.setNumColumns(3);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new ImageScrollListener(this));
		adapter = new ImageGridAdapter(this, this);
		gridView.setAdapter(adapter);

		// managedQuery ties the cursor to this activity's lifecycle. Each row's DATA column, the
		// file path, is copied into imagePaths in the sort order given here.
		imageCursor = managedQuery(
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null,
				"date_modified desc");
		imageCursor.moveToFirst();

		imagePaths = new ArrayList<String>();
		while (!imageCursor.isAfterLast()) {
			String path = imageCursor.getString(imageCursor
					.getColumnIndex(MediaStore.Images.Media.DATA));
			imagePaths.add(path);
			imageCursor.moveToNext();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		String imagePath = getPathAt(position);
		if (imagePath != null) {
			boolean isNewSelection = !isChecked(position);
			if (isNewSelection) {
				// Example: with maxSize 3 and three images already chosen, a fourth new tap only
				// shows the toast and changes nothing.
				if (selectedPaths.size() >= maxSize) {
					Utils.toast(this, "最多选择" + maxSize + "张图");
				} else if (selectedPaths.add(imagePath)) {
					remaining--;
					setChecked(position, isNewSelection);
					confirmButton.setText("确认(" + selectedPaths.size() + "/"
							+ maxSize + ")");
					adapter.notifyDataSetChanged();
				}
			} else if (selectedPaths.remove(imagePath)) {
				remaining++;
				setChecked(position, isNewSelection);
				confirmButton.setText("确认(" + selectedPaths.size() + "/"
						+ maxSize + ")");
				adapter.notifyDataSetChanged();
			}
		}
	}

	private int remaining = 0;
	private int maxSize = 0;

	public void selectClicked(View view) {
		Intent data = new Intent();
		// With nothing chosen, the caller gets the same result as cancelClicked.
		if (selectedPaths.isEmpty()) {
			setResult(RESULT_CANCELED);
		} else {
			ArrayList<String> selectedImages = new ArrayList<String>();
			selectedImages.addAll(selectedPaths);
			Bundle res = new Bundle();
			// The caller reads the paths under Files, as MultiImageConfirmListener sends them, and
			// the total image count under TOTALFILES.
			res.putStringArrayList("Files", selectedImages);
			if (imageCursor != null) {
				// TOTALFILES is the number of images in the whole gallery query, not the number
				// selected.
				res.putInt("TOTALFILES", imageCursor.getCount());
			}
			data.putExtras(res);
			setResult(RESULT_OK, data);
		}
		finish();
	}
}
