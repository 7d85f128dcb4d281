/*
 * Loads the native cocos2dlua library once, when the class is first initialized.
 */
package org.cocos2dx.lua;

import android.app.Activity;

/** The launch activity: it loads the native game library that CppInterface calls. */
public class AppActivity extends Activity {
    static {
        System.loadLibrary("cocos2dlua");
    }
}
