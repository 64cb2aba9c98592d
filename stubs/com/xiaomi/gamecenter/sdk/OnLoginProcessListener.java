// Stand-in for Xiaomi's game center SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the game center through what it keeps.
package com.xiaomi.gamecenter.sdk;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

public interface OnLoginProcessListener {
    void finishLoginProcess(int code, MiAccountInfo account);
}
