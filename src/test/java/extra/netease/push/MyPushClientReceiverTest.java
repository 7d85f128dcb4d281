/*
 * Tests the app's push receiver by sending it the broadcasts that the stub receiver turns into
 * callbacks, then checking the notifications Robolectric records. The static helpers fake the
 * app's running state, deliver broadcasts and read the receiver's log, and AppStart reuses them.
 * Message tests call appIn first, because posting depends on whether the app is in front.
 */
package extra.netease.push;

import static com.netease.pushclient.PushClientReceiver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.service.notification.StatusBarNotification;

import com.netease.push.utils.PushSetting;
import com.netease.xjzdy.uc.R;

import org.cocos2dx.lua.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class MyPushClientReceiverTest {
	/**
	 * The stub receiver defines no constant for this action, so it is spelled out here and shared
	 * with AppStart.
	 */
	static final String CLOSE = "com.netease.push.action.client.CLOSE_OTHER_NOTIFY";
	private final Context context = RuntimeEnvironment.getApplication();
	private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Makes the shadow ActivityManager report one process named after the package, replacing any
	 * other list, so the stub's isBackground finds it and answers from its importance.
	 */
	static void appIn(int importance) {
		Context context = RuntimeEnvironment.getApplication();
		RunningAppProcessInfo process = new RunningAppProcessInfo(context.getPackageName(), 1, null);
		process.importance = importance;
		shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
	}

	/**
	 * Idling the main looper runs the queued receiver before this returns, so a test can assert
	 * straight after sending.
	 */
	static void send(Intent intent) {
		RuntimeEnvironment.getApplication().sendBroadcast(intent);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The ext is derived from the title, so T1 gives "ext T1" and each tap intent can be matched
	 * to its own message.
	 */
	static void sendMessage(String title, String text) {
		send(new Intent(ACTION_NOTIFY_MESSAGE).putExtra(EXTRA_TITLE, title).putExtra(EXTRA_MESSAGE, text).putExtra(EXTRA_EXT, "ext " + title));
	}

	/**
	 * True if any line logged under the receiver's tag starts with prefix; ShadowLog keeps lines
	 * until cleared.
	 */
	private static boolean logged(String prefix) {
		return ShadowLog.getLogsForTag(MyPushClientReceiver.TAG).stream().anyMatch(item -> item.msg.startsWith(prefix));
	}

	@Test
	public void backgroundMessagesPostNotificationsThatReopenTheLaunchActivityWithTheirOwnMessage() {
		appIn(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
		sendMessage("T1", "text T1");
		sendMessage("T2", "text T2");

		StatusBarNotification[] posted = manager.getActiveNotifications();
		assertEquals(2, posted.length);
		for (StatusBarNotification sbn : posted) {
			Notification n = sbn.getNotification();
			String title = n.extras.getString(Notification.EXTRA_TITLE);
			// Titles map back to their texts, so T1 gives "text T1"; the empty-string
			// concatenations below compare CharSequence values as plain strings.
			String text = "text " + title;
			assertEquals(text, "" + n.extras.get(Notification.EXTRA_TEXT));
			assertEquals(text, "" + n.extras.get(Notification.EXTRA_BIG_TEXT));
			assertEquals(text, "" + n.tickerText);
			assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
			// No settings are stored in this test, so both sound and vibrate are expected.
			assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, n.defaults);
			assertTrue((n.flags & Notification.FLAG_AUTO_CANCEL) != 0);

			Intent tap = shadowOf(n.contentIntent).getSavedIntent();
			assertEquals(AppActivity.class.getName(), tap.getComponent().getClassName());
			assertEquals(title, tap.getStringExtra("NOTIFICATION_TITLE"));
			assertEquals(text, tap.getStringExtra("NOTIFICATION_MESSAGE"));
			assertEquals("ext " + title, tap.getStringExtra("NOTIFICATION_EXT"));
			// The tap intent must carry the id the notification was posted with; 0 is only
			// getIntExtra's default for a missing extra.
			assertEquals(sbn.getId(), tap.getIntExtra("NOTIFICATION_NOTIFYID", 0));
		}
	}

	@Test
	public void aMessageWhileTheGameIsInFrontIsDropped() {
		appIn(RunningAppProcessInfo.IMPORTANCE_FOREGROUND);
		sendMessage("T1", "text T1");

		assertEquals(0, manager.getActiveNotifications().length);
	}

	@Test
	public void storedSettingsTurnSoundOrVibrateOff() {
		appIn(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
		for (boolean sound : new boolean[] {false, true}) {
			// commit writes synchronously, so the receiver sees the new flags; without the package
			// key the stub PushSetting returns no settings.
			context.getSharedPreferences(PushSetting.PREFS, Context.MODE_PRIVATE).edit().putString("package", context.getPackageName())
					.putBoolean("sound", sound).putBoolean("vibrate", !sound).commit();
			manager.cancelAll();
			sendMessage("T1", "text T1");

			// sound false gives only DEFAULT_VIBRATE, sound true only DEFAULT_SOUND; cancelAll
			// above keeps the new notification at index 0.
			int expected = sound ? Notification.DEFAULT_SOUND : Notification.DEFAULT_VIBRATE;
			assertEquals(expected, manager.getActiveNotifications()[0].getNotification().defaults);
		}
	}

	@Test
	public void closeOtherNotifyCancelsEveryPostedNotificationOnce() {
		appIn(RunningAppProcessInfo.IMPORTANCE_BACKGROUND);
		sendMessage("T1", "text T1");
		sendMessage("T2", "text T2");

		send(new Intent(CLOSE));
		assertEquals(0, manager.getActiveNotifications().length);

		// With the log cleared, a second close must log no cancel, so notifications already
		// cancelled are not cancelled again.
		ShadowLog.clear();
		send(new Intent(CLOSE));
		assertFalse(logged("close msgId:"));
	}

	@Test
	public void aNewDeviceIdIsLogged() {
		send(new Intent(ACTION_NEW_DEVID).putExtra(EXTRA_DEVID, "device-1"));

		assertTrue(logged("regId:device-1"));
	}
}
