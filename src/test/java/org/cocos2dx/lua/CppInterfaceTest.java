/*
 * Smoke test that calls every CppInterface callback once after the launch activity is set up; it
 * asserts nothing, so it passes as long as no call throws.
 */
package org.cocos2dx.lua;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CppInterfaceTest {
    @Test
    public void everyCallbackReachesTheNativeLibraryOnceTheLaunchActivityHasStarted() {
        // Setup must come first, since starting the activity loads the native library the
        // callbacks go to.
        Robolectric.buildActivity(AppActivity.class).setup();

        CppInterface.onUnisdkInitDone();
        CppInterface.onUnisdkLoginDone("userId", "username", "token", "challenge", "extra", "nickname", "realname",
                "idCardNumber", "province", "city", "gender", "deviceId", "mac", "service", "shieldedId", true);
        CppInterface.onUnisdkLogoutDone();
        CppInterface.onUnisdkNeedRelogin("msg");
        CppInterface.updateUserCenter();
        CppInterface.onUnisdkPayInit();
        CppInterface.onUnisdkPayUninit();
        CppInterface.onGetPayChannel("{}", "desc");
        CppInterface.onOrderCheckDone(1, "gameOrderId", "productId", "productName", "6.00", null);
    }
}
