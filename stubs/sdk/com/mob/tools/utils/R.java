// Stand-in for the Mob tools library ShareSDK uses: finds the app's string resource by name.
package com.mob.tools.utils;

import android.content.Context;

public class R {

	public static int getStringRes(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
