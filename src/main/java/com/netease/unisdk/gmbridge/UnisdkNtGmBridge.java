/*
 * Static entry points for opening web pages, setting display and debug options and handling push
 * intents; each method returns immediately without acting on its arguments.
 */
package com.netease.unisdk.gmbridge;

import android.content.Context;
import android.content.Intent;

public class UnisdkNtGmBridge {
    public static void ntOpenGMSite(Context context, String url, String content) {

    }

    public static void ntOpenDevGMSite(Context context, String url, String content) {

    }

    public static void setIndexPage(String indexPage) {

    }

    public static void setFullscreen(boolean fullscreen) {

    }

    public static String getVersion() {
        return "0.0.0";
    }

    public static void setDebugMode(boolean debugMode) {

    }

    public static void handleNgPushMessage(Context context, Intent intent ) {

    }

    /**
     * Returns false for any intent, null included, so a check on it never reports a push message.
     */
    public static boolean isIntenthasNgPushMessage( Intent intent ) {
        return false;
    }

    public static void openBrowser(Context context, String url) {

    }
}
