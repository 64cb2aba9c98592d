/*
 * Keeps one lazily created wrapper that holds the last context and GL surface view it was given.
 * Callers reach it through getInstance, so whatever init and setGLSurfaceView store stays with
 * that one object for the life of the process.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

// AppActivity hands the wrapper its context, its GL view and every lifecycle call. This project
// registers no SDK service with it, so the lifecycle calls end here.
public class SDKWrapper {
    private static SDKWrapper mInstance;
    private Context mainActive;
    private GLSurfaceView mGLSurfaceView;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * a context set through init is still there when setGLSurfaceView or a lifecycle method runs.
     */
    public static SDKWrapper getInstance() {
        if (mInstance == null) {
            mInstance = new SDKWrapper();
        }
        return mInstance;
    }

    public void init(Context context) {
        mainActive = context;
    }

    /**
     * Overwrites the context that init stored, so if both are called, the context passed last is
     * the one kept.
     */
    public void setGLSurfaceView(GLSurfaceView view, Context context) {
        mGLSurfaceView = view;
        mainActive = context;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onBackPressed() {
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public void onDestroy() {
    }

    public void onNewIntent(Intent intent) {
    }

    public void onPause() {
    }

    public void onRestart() {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onStart() {
    }

    public void onStop() {
    }
}
