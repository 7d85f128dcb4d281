/*
 * Native methods through which Java hands SDK events to C++: init, login, logout, relogin
 * requests, user-center updates, payment setup, pay channels and order checks. Calling any of them
 * before the native library that implements it is loaded throws UnsatisfiedLinkError.
 */
package org.cocos2dx.lua;

public class CppInterface {
    public static native void onUnisdkInitDone();
    /**
     * Sixteen login values are passed by position, so their order must match the native
     * implementation exactly.
     */
    public static native void onUnisdkLoginDone(String userId, String username, String token, String challenge,
                                                String extra, String nickname, String realname, String idCardNumber,
                                                String province, String city, String gender, String deviceId,
                                                String mac, String service, String shieldedId, boolean isLogoutSucceeded);
    public static native void onUnisdkLogoutDone();
    public static native void onUnisdkNeedRelogin(String msg);
    public static native void updateUserCenter();
    public static native void onUnisdkPayInit();
    public static native void onUnisdkPayUninit();
    public static native void onGetPayChannel(String json, String desc);
    public static native void onOrderCheckDone(int errorCode, String gameOrderId, String productId, String productName,
        String currencyAmount, String message);
}
