// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation;

import android.content.Context;

// What every ad loader of the stand-in shares: a load keeps its config and the listener that the
// service answers through.
public class MMAdLoader<L> {
    public final Context context;
    public final String positionId;
    public MMAdConfig config;
    public L listener;

    public MMAdLoader(Context context, String positionId) {
        this.context = context;
        this.positionId = positionId;
    }

    public void onCreate() {
    }

    public void load(MMAdConfig config, L listener) {
        this.config = config;
        this.listener = listener;
    }
}
