/*
 * Shows one page of a category grid with up to eight slots. onCreateView gathers the eight cells,
 * icons and labels into parallel arrays, sizes the icons from gridWidth, fills the first itemCount
 * slots from types starting at pageIndex * 8, and hides the rest. Each visible cell gets a
 * TypeClickListener holding the absolute index. At click time the listener reads context and types
 * from this fragment, so the constructor must supply them before the view is created.
 */
package com.jalmetor.pj.erhuo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.activity.ImageFragment;
import com.jalmetor.pj.erhuo.bean.Type;

import java.util.List;

/**
 * Data arrives only through the second constructor. The no-argument one leaves types null and
 * itemCount 0, which hides every cell and sizes the icons to 0.
 */
@SuppressLint("ValidFragment")
public class TypeGridFragment extends ImageFragment {

	/**
	 * Number of filled slots on this page. Cells from itemCount up to 7 are hidden.
	 */
	private int itemCount;
	private int pageIndex;
	/**
	 * Package-private because TypeClickListener builds its intent with it.
	 */
	Context context;
	/**
	 * 第0列项目单元
	 */
	private ImageView typeIcon0;
	private ImageView typeIcon1;
	private ImageView typeIcon2;
	private ImageView typeIcon3;
	private ImageView typeIcon4;
	private ImageView typeIcon5;
	private ImageView typeIcon6;
	/**
	 * 第7列项目单元
	 */
	private ImageView typeIcon7;
	private TextView typeLabel0;
	private TextView typeLabel1;
	private TextView typeLabel2;
	private TextView typeLabel3;
	private TextView typeLabel4;
	private TextView typeLabel5;
	private TextView typeLabel6;
	/**
	 * 第7列项目单元
	 */
	private TextView typeLabel7;
	/**
	 * 第0列项目单元
	 */
	private View typeCell0;
	private View typeCell1;
	private View typeCell2;
	private View typeCell3;
	private View typeCell4;
	private View typeCell5;
	private View typeCell6;
	/**
	 * 第7列项目单元
	 */
	private View typeCell7;

	private ImageView[] typeIcons;
	private TextView[] typeLabels;
	private View[] typeCells;

	/**
	 * The full type list across all pages, not just this page. TypeClickListener indexes it with
	 * the absolute position.
	 */
	List<Type> types;

	/**
	 * Used as a pixel size for the icon layout params.
	 */
	private int gridWidth;

	public TypeGridFragment() {
	}

	/**
	 * One page shows up to 8 types. itemCount must be 0..8, and pageIndex * 8 + itemCount must not
	 * exceed types.size().
	 */
	public TypeGridFragment(Context context, int itemCount, int pageIndex,
			List<Type> types, int gridWidth) {
		super();
		this.context = context;
		this.itemCount = itemCount;
		this.pageIndex = pageIndex;
		this.types = types;
		this.gridWidth = gridWidth;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.a_type_grid, container, false);
		// wedgit
		this.typeCell0 = v.findViewById(R.id.typeCell0);
		this.typeCell1 = v.findViewById(R.id.typeCell1);
		this.typeCell2 = v.findViewById(R.id.typeCell2);
		this.typeCell3 = v.findViewById(R.id.typeCell3);
		this.typeCell4 = v.findViewById(R.id.typeCell4);
		this.typeCell5 = v.findViewById(R.id.typeCell5);
		this.typeCell6 = v.findViewById(R.id.typeCell6);
		this.typeCell7 = v.findViewById(R.id.typeCell7);
		// Array order must match slot numbers, because slot i uses typeCells[i], typeIcons[i] and
		// typeLabels[i] together.
		typeCells = new View[] { typeCell0, typeCell1, typeCell2, typeCell3,
				typeCell4, typeCell5, typeCell6, typeCell7 };
		// img
		this.typeIcon0 = (ImageView) v.findViewById(R.id.typeIcon0);
		this.typeIcon1 = (ImageView) v.findViewById(R.id.typeIcon1);
		this.typeIcon2 = (ImageView) v.findViewById(R.id.typeIcon2);
		this.typeIcon3 = (ImageView) v.findViewById(R.id.typeIcon3);
		this.typeIcon4 = (ImageView) v.findViewById(R.id.typeIcon4);
		this.typeIcon5 = (ImageView) v.findViewById(R.id.typeIcon5);
		this.typeIcon6 = (ImageView) v.findViewById(R.id.typeIcon6);
		this.typeIcon7 = (ImageView) v.findViewById(R.id.typeIcon7);
		this.typeIcons = new ImageView[] { this.typeIcon0, this.typeIcon1,
				this.typeIcon2, this.typeIcon3, this.typeIcon4, this.typeIcon5,
				this.typeIcon6, this.typeIcon7 };
		for (int i = 0; i < this.typeIcons.length; i++) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) typeIcons[i].getLayoutParams();
			// Icons are square, one seventh of gridWidth each. For example, gridWidth 700 gives
			// 100 px. The cast needs each icon's parent to be a LinearLayout.
			lp.width = this.gridWidth / 7;
			// Integer division truncates. For example, gridWidth 720 gives 102, not 102.86.
			lp.height = this.gridWidth / 7;
			// The params object is changed in place, and setting it again makes the new size take
			// effect.
			typeIcons[i].setLayoutParams(lp);
		}
		// label
		this.typeLabel0 = (TextView) v.findViewById(R.id.typeLabel0);
		this.typeLabel1 = (TextView) v.findViewById(R.id.typeLabel1);
		this.typeLabel2 = (TextView) v.findViewById(R.id.typeLabel2);
		this.typeLabel3 = (TextView) v.findViewById(R.id.typeLabel3);
		this.typeLabel4 = (TextView) v.findViewById(R.id.typeLabel4);
		this.typeLabel5 = (TextView) v.findViewById(R.id.typeLabel5);
		this.typeLabel6 = (TextView) v.findViewById(R.id.typeLabel6);
		this.typeLabel7 = (TextView) v.findViewById(R.id.typeLabel7);
		this.typeLabels = new TextView[] { this.typeLabel0, this.typeLabel1,
				this.typeLabel2, this.typeLabel3, this.typeLabel4,
				this.typeLabel5, this.typeLabel6, this.typeLabel7 };

		// An itemCount above 8 would run past the eight-slot arrays.
		for (int i = 0; i < this.itemCount; i++) {
			// Slot i on page p is types[p * 8 + i]. For example, page 2, slot 3 is index 19.
			Type item = this.types.get(this.pageIndex * 8 + i);
			// getImg is used directly as a drawable resource id.
			this.typeIcons[i].setImageResource(item.getImg());
			this.typeLabels[i].setText(item.getType());
		}
		// 隐藏未填充数据的项目格
		if (this.itemCount != 8) {
			// With itemCount 5, cells 5, 6 and 7 are hidden. The enclosing check only skips a loop
			// that would not run when itemCount is 8.
			for (int i = this.itemCount; i < 8; i++) {
				typeCells[i].setVisibility(View.GONE);
			}
		}
		// 添加点击监听器
		for (int i = 0; i < this.typeCells.length; i++) {
			// Same formula as the fill loop, so a click opens the type shown in that slot. For
			// example, page 1, slot 0 is index 8.
			int typeIndex = 8 * this.pageIndex + i;
			// Cells hidden above get no listener, so slots past itemCount cannot look up an index
			// beyond this page's types.
			if (this.typeCells[i].getVisibility() == View.VISIBLE) {
				this.typeCells[i].setOnClickListener(new TypeClickListener(this, typeIndex));
			}
		}

		return v;
	}

}
