// Stand-in for the Cocos2d-x engine (its Android library is not served by any registry here):
// only the members AppActivity uses. There is no JavaScript runtime here: each script handed to the
// engine is logged under the tag "Cocos2dxJavascriptJavaBridge", so a run reads what reached it.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static final String TAG = "Cocos2dxJavascriptJavaBridge";

    public static void evalString(String script) {
        Log.i(TAG, script);
    }
}
