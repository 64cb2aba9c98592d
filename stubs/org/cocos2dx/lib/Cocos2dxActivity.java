// Stand-in for the Cocos2d-x engine (its Android library is not served by any registry here):
// only the members AppActivity uses. The engine's own start-up, renderer and JavaScript runtime are not part of it:
// the activity shows the view from onCreateView() as its content, and work for the GL thread
// runs on the UI thread.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onCreateView());
    }

    /**
     * Abstract here, so a subclass must supply the view; the engine's class provides a default
     * implementation.
     */
    public abstract Cocos2dxGLSurfaceView onCreateView();

    public void runOnGLThread(Runnable runnable) {
        runOnUiThread(runnable);
    }
}
