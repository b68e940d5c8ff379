/*
 * Fills the deal detail screen from a DealDetailBean reply. A result of "1" copies the receiver,
 * prices, order number, time, status, school, remark and image into the views, and keeps the deal
 * and shop id on the activity. Any other result toasts the server's msg, and an exception while
 * filling shows a generic failure toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.DealDetailBean;
import com.jalmetor.pj.erhuo.common.Utils;

class DealDetailResponseListener implements Response.Listener<DealDetailBean> {
	final DealDetailActivity activity;

	DealDetailResponseListener(DealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(DealDetailBean response) {
		activity.dismissProgress();
		try {
			// Only the exact string "1" counts as success. A null or empty result goes to the else
			// branch and shows msg.
			if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
				// receiverName, receiverAddress and receiverPhone take name, address and tel in that order,
				// and the text views below read them back.
				activity.dealDetail = response.getData();
				activity.receiverName = activity.dealDetail.getName();
				activity.receiverAddress = activity.dealDetail.getAddress();
				activity.receiverPhone = activity.dealDetail.getTel();
				activity.tvReceiver.setText(activity.receiverName);
				activity.tvPhone.setText(activity.receiverPhone);
				activity.tvAddress.setText(activity.receiverAddress);
				activity.tvDetail.setText(activity.dealDetail.getDetail());
				// Each price is shown as the recruit_pay string followed by the raw price text
				// from the bean.
				activity.tvOriginalPrice.setText(activity.getResources().getString(R.string.recruit_pay) + activity.dealDetail.getPri_price());
				activity.tvDealPrice.setText(activity.getResources().getString(R.string.recruit_pay) + activity.dealDetail.getPrice());
				activity.tvOrderNumber.setText(activity.dealDetail.getOrder_number());
				activity.tvOrderTime.setText(activity.dealDetail.getTime());

				// An empty status is read as 0, which hits the default branch and leaves tvStatus
				// as it was. A non-numeric status throws NumberFormatException, which is caught
				// below.
				String status = activity.dealDetail.getStatus();
				if (status.equals("")) {
					status = "0";
				}
				// Several codes share a label: 2 and 8 show deal_status_2, 4 and 6 show
				// deal_status_4, 9 and 10 show deal_status_8, and 11 shows deal_status_9. Codes
				// outside 1 to 11 change nothing.
				switch (Integer.parseInt(status)) {
				case 1:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_1));
					break;
				case 2:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_2));
					break;
				case 3:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_3));
					break;
				case 4:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_4));
					break;
				case 5:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_5));
					break;
				case 6:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_4));
					break;
				case 7:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_7));
					break;
				case 8:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_2));
					break;
				case 9:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_8));
					break;
				case 10:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_8));
					break;
				case 11:
					activity.tvStatus.setText(activity.getResources().getString(R.string.deal_status_9));
					break;
				default:
					break;
				}
				// GoodsDetailClickListener reads shopId to open the goods page.
				activity.shopId = activity.dealDetail.getShop_id();

				activity.tvSchool.setText(activity.dealDetail.getSchool());
				activity.tvRemark.setText(activity.dealDetail.getMark());

				activity.displayImage(activity.ivPhoto, activity.dealDetail.getImages());
			} else {
				Utils.toast(activity.context, response.getMsg());
			}
		} catch (Exception e) {
			// Any throw above ends here, e.g. from a null data or status. Views set before the
			// throw keep their new text.
			Utils.toast(activity.context, "获取失败!");
		}
	}
}
