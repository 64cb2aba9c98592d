// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation.bannermimo;

import android.content.Context;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdLoader;

import java.util.List;

public class MMAdBanner extends MMAdLoader<MMAdBanner.BannerAdListener> {
    public MMAdBanner(Context context, String positionId) {
        super(context, positionId);
    }

    public interface BannerAdListener {
        void onBannerAdLoadError(MMAdError error);

        void onBannerAdLoaded(List<MMBannerAd> ads);
    }
}
