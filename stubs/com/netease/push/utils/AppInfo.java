/* Stand-in for the push client SDK's settings of one app: sound and vibrate are on unless turned off. */
package com.netease.push.utils;

public class AppInfo {
	public String mPackageName;
	public boolean mbEnableSound = true;
	public boolean mbEnableVibrate = true;

	public AppInfo(String packageName) {
		mPackageName = packageName;
	}
}
