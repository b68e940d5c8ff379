/*
 * Success callback for HomeFragment's category request. On result "1" it rebuilds the fragment's
 * typeItems from the returned ids, maps each id to the fragment's local icon and name, and lays
 * the items out in pages. A server refusal or any exception shows a toast and falls back to
 * showCategories.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.Type;
import com.jalmetor.pj.erhuo.bean.TypeBean;
import com.jalmetor.pj.erhuo.common.Utils;

/**
 * Builds the category grid from the type response; every failure path falls back to
 * showCategories.
 */
class HomeTypeResponseListener implements Response.Listener<TypeBean> {
	final HomeFragment fragment;

	HomeTypeResponseListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(TypeBean response) {
		try {
			// Only result "1" counts as success; the null and empty checks come first so a missing
			// result goes to the else branch instead of throwing.
			if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				fragment.typeList = response.getData();
				// Cleared first so that a repeated response replaces the items instead of adding
				// to them.
				fragment.typeItems.clear();
				for (int TypeIndex = 0; TypeIndex < fragment.typeList.size(); TypeIndex++) {
					Type type = new Type();
					// type_id is 1-based: id 3 picks imageResIds[2] and typeNames[2]; a
					// non-numeric or out-of-range id throws and is caught below.
					int id = Integer.parseInt(fragment.typeList.get(TypeIndex).getType_id());
					// The parsed number is stored back as text, so an id of "03" is saved as "3".
					type.setType_id(new StringBuilder(String.valueOf(id)).toString());
					type.setImg(fragment.imageResIds[id - 1]);
					type.setType(fragment.typeNames[id - 1]);

					fragment.typeItems.add(type);
				}
				// An empty list hides the container instead of building zero pages.
				if (fragment.typeItems.size() > 0) {
					fragment.setupCategoryPages(fragment.typeItems.size(), fragment.typeItems);
				} else {
					fragment.typeContainer.setVisibility(View.GONE);
				}
			} else {
				Utils.toast(fragment.context, response.getMsg());
				fragment.showCategories();
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "获取失败!");
			fragment.showCategories();
		}
	}

}
