// Stand-in for Xiaomi's ad mediation SDK (not served by any registry here): only the members
// AppActivity calls. It never answers by itself; a test plays the ad service through what it keeps.
package com.xiaomi.ad.mediation.feedad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;

import java.util.List;

// A feed ad as the service hands it over: title, description, icon and images.
public class MMFeedAd {
    private final String title;
    private final String description;
    private final MMAdImage icon;
    private final List<MMAdImage> imageList;
    public ViewGroup container;
    public ViewGroup content;
    public List<View> clickableViews;
    public FeedAdInteractionListener interactionListener;

    public MMFeedAd(String title, String description, MMAdImage icon, List<MMAdImage> imageList) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.imageList = imageList;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public MMAdImage getIcon() {
        return icon;
    }

    public List<MMAdImage> getImageList() {
        return imageList;
    }

    // The last argument is the video listener, which AppActivity leaves null.
    public void registerView(Context context, ViewGroup container, ViewGroup content, List<View> clickableViews,
                             List<View> creativeViews, FrameLayout.LayoutParams layoutParams,
                             FeedAdInteractionListener listener, Object videoListener) {
        // Only keeps the views and the listener, whereas the SDK's registerView binds the ad to
        // the container so that clicks and impressions reach the listener.
        this.container = container;
        this.content = content;
        this.clickableViews = clickableViews;
        interactionListener = listener;
    }

    public interface FeedAdInteractionListener {
        void onAdClicked(MMFeedAd ad);

        void onAdError(MMFeedAd ad, MMAdError error);

        void onAdShown(MMFeedAd ad);
    }
}
