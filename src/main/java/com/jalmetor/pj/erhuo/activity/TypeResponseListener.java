/*
 * Applies the server type list to FoundFragment. On result "1" it keeps the raw list and rebuilds
 * typeList from the server ids, taking icons and names from local arrays. Any other result, or an
 * exception, falls back to useDefaultTypes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.Type;
import com.jalmetor.pj.erhuo.bean.TypeBean;
import com.jalmetor.pj.erhuo.common.Utils;

class TypeResponseListener implements Response.Listener<TypeBean> {

	final FoundFragment fragment;

	TypeResponseListener(FoundFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(TypeBean bean) {
		try {
			if (bean.getResult() == null 
					|| bean.getResult().equals("")) {
					Utils.toast(fragment.context, bean.getMsg());
					fragment.useDefaultTypes();
			} else if (bean.getResult().equals("1")) {
				fragment.serverTypeList = bean.getData();
				fragment.typeList.clear();
				for (int i = 0; i < fragment.serverTypeList.size(); i++) {
					Type type = new Type();
					// Only the id is used; icon and name come from index type_id - 1. An id of "4"
					// therefore gets the fourth local icon and name, whatever the server calls it.
					int type_id = Integer.parseInt(fragment.serverTypeList.get(i).getType_id());
					type.setType_id(type_id+"");
					type.setImg(fragment.typeIconRes[type_id-1]);
					type.setType(fragment.typeNames[type_id-1]);
					fragment.typeList.add(type);
				}
				// An empty server list leaves typeList empty, so refreshTypeViews hides all five
				// slots, and these two sections go as well.
				if (fragment.serverTypeList.size() == 0) {
					fragment.topSectionView.setVisibility(View.GONE);
					fragment.bottomSectionView.setVisibility(View.GONE);
				}
				fragment.refreshTypeViews();
			} else {
				Utils.toast(fragment.context, bean.getMsg());
				fragment.useDefaultTypes();
			}
		} catch (Exception e) {
			Utils.toast(fragment.context, "获取失败!");
			fragment.useDefaultTypes();
		}
	}
}
