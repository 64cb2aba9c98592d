// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation.mimonew;

import android.content.Context;

import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;

public class MiMoNewSdk {
    public static Context context;
    // The service answers the init through this listener.
    public static IMediationConfigInitListener initListener;

    /**
     * Only context and listener are kept; appId, appName and config are ignored, whereas the real
     * SDK initializes with them.
     */
    public static void init(Context context, String appId, String appName, MIMOAdSdkConfig config,
                            IMediationConfigInitListener listener) {
        MiMoNewSdk.context = context;
        initListener = listener;
    }
}
