// Stand-in for the Cocos2d-x engine (its Android library is not served by any registry here):
// only the members AppActivity uses. A plain GLSurfaceView; no renderer is set.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
    public Cocos2dxGLSurfaceView(Context context) {
        super(context);
    }
}
