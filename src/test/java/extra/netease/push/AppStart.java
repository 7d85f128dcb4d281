/*
 * Drives the push path end to end with the helpers of MyPushClientReceiverTest and prints what it
 * produces instead of asserting: each posted notification with the intent a tap would send, then
 * the count left after the close broadcast.
 */
package extra.netease.push;

import static com.netease.pushclient.PushClientReceiver.*;
import static extra.netease.push.MyPushClientReceiverTest.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.service.notification.StatusBarNotification;

import org.cocos2dx.lua.AppActivity;
import org.cocos2dx.lua.CppInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app in Robolectric and plays the push service's part for -Dmessage, as the README says. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
	@Test
	public void start() {
		// Setting up the activity first loads the native library, which the CppInterface call
		// below needs.
		Robolectric.buildActivity(AppActivity.class).setup();
		CppInterface.onUnisdkInitDone();
		// The app is put in the background because the tests show that a message sent while the
		// game is in front posts nothing.
		appIn(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
		send(new Intent(ACTION_NEW_DEVID).putExtra(EXTRA_DEVID, "device-1"));
		// Run with -Dmessage set to choose the text; the ext becomes "ext Push".
		sendMessage("Push", System.getProperty("message", "Hello"));

		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		for (StatusBarNotification sbn : manager.getActiveNotifications()) {
			Notification n = sbn.getNotification();
			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			System.out.println(n.extras.getString(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT)
					+ "; a tap opens " + tap.getComponent().getClassName() + " " + tap.getExtras());
		}
		send(new Intent(CLOSE));
		System.out.println("after CLOSE_OTHER_NOTIFY: " + manager.getActiveNotifications().length + " notifications");
	}
}
