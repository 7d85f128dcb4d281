/* Stand-in for the push client SDK's settings store: the app's SharedPreferences named PREFS. */
package com.netease.push.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PushSetting {
	public static final String PREFS = "push_setting";

	public static AppInfo getAppInfo(Context context) {
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		if (!prefs.contains("package")) {
			return null;
		}
		AppInfo appInfo = new AppInfo(prefs.getString("package", null));
		appInfo.mbEnableSound = prefs.getBoolean("sound", true);
		appInfo.mbEnableVibrate = prefs.getBoolean("vibrate", true);
		return appInfo;
	}
}
