// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final int errorCode;

    public MMAdError(int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "MMAdError{errorCode=" + errorCode + "}";
    }
}
