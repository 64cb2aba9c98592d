// Stand-in for Xiaomi's game center SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the game center through what it keeps.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

public class MiCommplatform {
    private static MiCommplatform sInstance;
    public Activity permissionActivity;
    public Activity userAgreedActivity;
    public Activity loginActivity;
    public OnLoginProcessListener loginListener;
    public Activity realNameActivity;
    public OnRealNameVerifyProcessListener realNameListener;
    public Activity exitActivity;
    public OnExitListner exitListener;

    public static MiCommplatform getInstance() {
        if (sInstance == null) {
            sInstance = new MiCommplatform();
        }
        return sInstance;
    }

    public void requestPermission(Activity activity) {
        permissionActivity = activity;
    }

    public void onUserAgreed(Activity activity) {
        userAgreedActivity = activity;
    }

    /**
     * Only stores the activity and listener; the real SDK runs its own login screens and later
     * calls finishLoginProcess.
     */
    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        loginActivity = activity;
        loginListener = listener;
    }

    public void realNameVerify(Activity activity, OnRealNameVerifyProcessListener listener) {
        realNameActivity = activity;
        realNameListener = listener;
    }

    public void miAppExit(Activity activity, OnExitListner listener) {
        exitActivity = activity;
        exitListener = listener;
    }
}
