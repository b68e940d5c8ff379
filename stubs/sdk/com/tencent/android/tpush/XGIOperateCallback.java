// Stand-in for the XG push SDK (Tencent): the callback registerPush reports its outcome to.
package com.tencent.android.tpush;

public interface XGIOperateCallback {

	void onSuccess(Object data, int flag);

	void onFail(Object data, int errCode, String msg);
}
