/*
 * Fills the goods-editing form from a detail response. When the result is "1", the images are
 * appended to the shared URL lists, and the prices, detail, school and category are copied into
 * activity fields. The widgets are then set from those fields and the image strip is redrawn.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GoodsDetailBean;
import com.jalmetor.pj.erhuo.common.Utils;

class LoadGoodsDetailListener implements Response.Listener<GoodsDetailBean> {

	final UpdateGoodsActivity activity;

	LoadGoodsDetailListener(UpdateGoodsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(GoodsDetailBean response) {
		activity.dismissProgress();
		try {
			// Any result other than "1" shows the server's msg instead.
			if (response.getResult() != null
					&& !response.getResult().equals("")
					&& response.getResult().equals("1")) {
				activity.goodsDetail = response.getData();

				// Full-size and thumbnail lists are filled together, so that
				// DeleteImageClickListener can remove one position from both.
				UpdateGoodsActivity.imageUrls.addAll(activity.goodsDetail.getImages());
				UpdateGoodsActivity.thumbUrls.addAll(activity.goodsDetail.getImage_s());

				activity.price = activity.goodsDetail.getPrice();
				activity.currentPrice = activity.goodsDetail.getCurrent_price();
				activity.detail = activity.goodsDetail.getDetail();
				activity.schoolName = activity.goodsDetail.getSchool();
				activity.schoolId = activity.goodsDetail.getSchool_id();
				activity.typeName = activity.goodsDetail.getSort();
				activity.typeId = activity.goodsDetail.getSort_id();
				// Selection flags are set only for non-empty ids; a null id throws here and ends
				// in the catch below.
				if (activity.typeId.length() > 0) {
					activity.typeSelected = true;
				}
				if (activity.schoolId.length() > 0) {
					activity.schoolSelected = true;
				}
				activity.typeText.setText(activity.typeName);
				activity.schoolText.setText(activity.schoolName);
				// priceEdit takes currentPrice and currentPriceEdit takes price, the same pairing
				// the text watchers copy back, and setText makes those watchers recompute the
				// validity flags.
				activity.priceEdit.setText(activity.currentPrice);
				activity.currentPriceEdit.setText(activity.price);
				activity.nameEdit.setText(activity.detail);

				activity.refreshImages();// 刷新图片列表

				if (UpdateGoodsActivity.imageUrls != null && UpdateGoodsActivity.imageUrls.size() > 0)
					activity.imageScroll.setVisibility(View.VISIBLE);
			} else {
				Utils.toast(activity.context, response.getMsg());
			}

		} catch (Exception e) {
			// Any exception while reading the response, such as a null field, ends in this generic
			// failure toast.
			Utils.toast(activity.context, "获取失败!");
		}

	}

}
