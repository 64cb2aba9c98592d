// Stand-in for Xiaomi's game center SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the game center through what it keeps.
package com.xiaomi.gamecenter.sdk.entry;

// The signed-in account as the game center hands it over: its session id.
public class MiAccountInfo {
    private final String sessionId;

    public MiAccountInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
