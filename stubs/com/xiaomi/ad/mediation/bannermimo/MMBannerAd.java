// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation.bannermimo;

public class MMBannerAd {
    public AdBannerActionListener actionListener;
    public boolean destroyed;

    public void show(AdBannerActionListener listener) {
        actionListener = listener;
    }

    /**
     * destroy only sets a flag, unlike the SDK, which frees the banner.
     */
    public void destroy() {
        destroyed = true;
    }

    public interface AdBannerActionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismissed();

        void onAdRenderFail(int code, String msg);
    }
}
