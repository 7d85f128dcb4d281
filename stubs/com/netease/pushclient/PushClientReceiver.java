/* Stand-in for the push client SDK's receiver: the push service is not here, its messages come as these broadcasts. */
package com.netease.pushclient;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.push.utils.NotifyMessage;

public abstract class PushClientReceiver extends BroadcastReceiver {
	public static final String ACTION_NEW_DEVID = "com.netease.push.action.client.NEW_DEVID";
	public static final String ACTION_NOTIFY_MESSAGE = "com.netease.push.action.client.NOTIFY_MESSAGE";
	public static final String EXTRA_DEVID = "devid";
	public static final String EXTRA_TITLE = "title";
	public static final String EXTRA_MESSAGE = "message";
	public static final String EXTRA_EXT = "ext";

	protected boolean forceShowMsgOnFront;

	public abstract void onGetNewDevId(Context context, String devId);

	public abstract void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage);

	@Override
	public void onReceive(Context context, Intent intent) {
		if (ACTION_NEW_DEVID.equals(intent.getAction())) {
			onGetNewDevId(context, intent.getStringExtra(EXTRA_DEVID));
		} else if (ACTION_NOTIFY_MESSAGE.equals(intent.getAction())) {
			onReceiveNotifyMessage(context, new NotifyMessage(intent.getStringExtra(EXTRA_TITLE),
					intent.getStringExtra(EXTRA_MESSAGE), intent.getStringExtra(EXTRA_EXT)));
		}
	}

	public boolean isBackground(Context context) {
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
			if (process.processName.equals(context.getPackageName())) {
				return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
			}
		}
		return true;
	}

	public boolean canMsgShow(Context context) {
		return isBackground(context);
	}
}
