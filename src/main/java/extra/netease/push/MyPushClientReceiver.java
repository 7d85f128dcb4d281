/*
 * Receives push broadcasts and posts the app's notifications, keeping the ids it posts in a
 * process-wide static list. A close action cancels every recorded notification and empties the
 * list, and any other action is handed to the superclass. For each notify message, a notification
 * is built with a random id. Tapping it reopens the app's launch activity with the message's
 * title, text, extra data and id. Sound and vibration follow the stored push settings.
 */
package extra.netease.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.netease.push.utils.AppInfo;
import com.netease.push.utils.NotifyMessage;
import com.netease.push.utils.PushSetting;
import com.netease.pushclient.PushClientReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class MyPushClientReceiver extends PushClientReceiver {
	public static final String TAG = "NGPush_" + MyPushClientReceiver.class.getSimpleName();
	/**
	 * One generator, seeded with the time the class loads, supplies every notification id in the
	 * process.
	 */
	private static final Random random = new Random(System.currentTimeMillis());
	/**
	 * Ids posted and not yet cleared by a close action; it is static, so all instances of this
	 * receiver share it.
	 */
	private static List<Integer> receiverIdList = new ArrayList<Integer>();
	
	@Override
	public void onGetNewDevId(Context context, String devId) {
		
		Log.d(TAG, "onGetNewDevId");
		Log.d(TAG, "regId:" + devId);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d(TAG, "intent:" + intent);
		
		String action = intent.getAction();
		
		Log.d(TAG, "push_action:"+receiverIdList.size());
		Log.d(TAG, "push_action:"+action);
		// Each recorded id is cancelled and the list is then emptied, so a second close action in
		// a row cancels nothing.
		if("com.netease.push.action.client.CLOSE_OTHER_NOTIFY".equals(action)){
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			for (Integer msgId : receiverIdList) {
				Log.d(TAG, "close msgId:" + msgId);
				notificationManager.cancel(msgId);
			}
			receiverIdList.clear();
		}else{
			super.onReceive(context, intent);
		}
	}

	@Override
	public void onReceiveNotifyMessage(Context context, NotifyMessage notifyMessage) {
		// Reset on every message, so the check below reduces to canMsgShow: a message is dropped
		// unless it returns true.
		this.forceShowMsgOnFront = false;
		Log.d(TAG, "onReceiveNotifyMessage");
		Log.d(TAG, "notifyMessage=" + notifyMessage);

		if (!forceShowMsgOnFront && !canMsgShow(context)) {
			Log.i(TAG, "abandon msg coz background:" + isBackground(context) + " canshow:" + canMsgShow(context));

		} else {
			NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
			AppInfo appInfo = PushSetting.getAppInfo(context);
			if(appInfo==null){ // fall back to this package when no push settings are stored
				appInfo = new AppInfo(context.getPackageName());
			}

			// The same msgId is the notification id, the PendingIntent request code and the
			// NOTIFICATION_NOTIFYID extra, which ties a tap back to its notification.
			int msgId = random.nextInt();

			// reopen the app's launch activity when the notification is tapped
			Intent intent = context.getPackageManager().getLaunchIntentForPackage(appInfo.mPackageName);
			// If the launch activity is already on top it is reused rather than recreated, and any
			// activities above it are cleared.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("NOTIFICATION_TITLE", notifyMessage.mTitle);
			intent.putExtra("NOTIFICATION_MESSAGE", notifyMessage.mMsg);
			intent.putExtra("NOTIFICATION_EXT", notifyMessage.mExt);
			intent.putExtra("NOTIFICATION_NOTIFYID", msgId);
			   // Request code msgId gives each notification its own PendingIntent and extras.
			   PendingIntent contentIntent = PendingIntent.getActivity(context,
						    msgId, intent, PendingIntent.FLAG_UPDATE_CURRENT);

						NotificationCompat.Builder mBuilder = 
						        new NotificationCompat.Builder(context);
				// The icon is found by name in the context's package, not through a generated R
				// class; an unknown name yields 0.
				int resID = context.getResources().getIdentifier("icon", "drawable",context.getPackageName());
						mBuilder.setSmallIcon(resID);
						mBuilder.setContentTitle(notifyMessage.mTitle);
						mBuilder.setContentText(notifyMessage.mMsg);

						// Sound on and vibrate off gives DEFAULT_SOUND (1); both on gives 3; both
						// off gives 0, so neither default applies.
						int defaults = 0;
						if(appInfo.mbEnableSound) {
							defaults |= Notification.DEFAULT_SOUND;
						}
						if(appInfo.mbEnableVibrate) {
							defaults |= Notification.DEFAULT_VIBRATE;
						}
						mBuilder.setDefaults(defaults);
						// Tapping removes the notification, but its id stays in receiverIdList
						// until a close action clears the list.
						mBuilder.setAutoCancel(true);
						mBuilder.setTicker(notifyMessage.mMsg);
						mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(notifyMessage.mMsg));
						mBuilder.setContentIntent(contentIntent);
						notificationManager.notify(msgId, mBuilder.build());
						
			receiverIdList.add(msgId);
			Log.d(TAG, "push_action:"+receiverIdList.size());
		}
	}
}
