// Stand-in for the XG push SDK (Tencent): the app's handler for a push message as it arrives.
package com.tencent.android.tpush;

public interface XGPushNotifactionCallback {

	void handleNotify(XGNotifaction notifaction);
}
