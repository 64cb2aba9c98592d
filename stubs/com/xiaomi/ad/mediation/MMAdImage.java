// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation;

// An image of a feed ad, as the service hands it over: its url.
public class MMAdImage {
    private final String url;

    public MMAdImage(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
