/*
 * Test helper holding only static methods. launch uses Robolectric to drive AppActivity through
 * create, start and resume and make it visible. startWithAds also answers the ad SDK's init.
 * scripts reads what was sent to the JS engine from Robolectric's captured log.
 */
package org.cocos2dx.javascript;

import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

// Starts AppActivity as Android does and reads what reached the engine.
final class AppRun {
    private AppRun() {
    }

    static ActivityController<AppActivity> launch() {
        return Robolectric.buildActivity(AppActivity.class).setup();
    }

    // A started activity whose ad SDK init has been answered with success.
    static AppActivity startWithAds() {
        AppActivity activity = launch().get();
        MiMoNewSdk.initListener.onSuccess();
        return activity;
    }

    static FrameLayout content(AppActivity activity) {
        return activity.findViewById(android.R.id.content);
    }

    // The scripts handed to Cocos2dxJavascriptJavaBridge.evalString, in order.
    static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // Only items logged under the bridge's tag are read, in the order they were logged, so
        // other logging never appears among the scripts.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Cocos2dxJavascriptJavaBridge.TAG)) {
            scripts.add(item.msg);
        }
        return scripts;
    }
}
