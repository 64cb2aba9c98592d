package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.MMAdImage;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.yiyujndzd.mi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Every script the activity sends calls a method on the SdkController object of the JS window,
     * so each expected string is this prefix plus a call.
     */
    private static final String JS = "window['SdkController'].";
    private AppActivity activity;
    private FrameLayout content;

    @Before
    public void startWithAds() {
        // The flag is static, so it is reset here to stop a value left by an earlier test from
        // changing whether the native view counts as already added.
        AppActivity.m_bNativeAdsViewAdded = false;
        activity = AppRun.startWithAds();
        content = AppRun.content(activity);
    }

    /**
     * Returns the newest script sent. With no script sent yet, size() - 1 is -1 and get throws, so
     * call it only after an action that sends one.
     */
    private static String last() {
        List<String> scripts = AppRun.scripts();
        return scripts.get(scripts.size() - 1);
    }

    /**
     * Starts an interstitial load and answers it at once, as the service would, so the activity
     * holds a ready ad that ShowAd or a native fallback can show.
     */
    private static MMFullScreenInterstitialAd loadInterstitial() {
        AppActivity.PrepareInterstitial();
        MMFullScreenInterstitialAd ad = new MMFullScreenInterstitialAd();
        AppActivity.mVerFullScreenInterstitialAd.listener.onFullScreenInterstitialAdLoaded(ad);
        return ad;
    }

    @Test
    public void rewardVideoIsShownAndItsEventsReachJs() {
        // With no video loaded yet, showing a reward ad sends only the loading tip to JS.
        AppActivity.ShowAd("Reward", "t");
        assertEquals(JS + "OnShowTips(\"广告加载中,稍后再试\")", last());

        // Preloading the reward type starts the load, which gives mAdRewardVideo a listener to
        // answer. Once that listener delivers the ad, the next ShowAd shows it in this activity.
        AppActivity.PreloadAds("TypeReward");
        MMRewardVideoAd ad = new MMRewardVideoAd();
        AppActivity.mAdRewardVideo.listener.onRewardVideoAdLoaded(ad);
        AppActivity.ShowAd("Reward", "t");
        assertSame(activity, ad.shownIn);
        // The events are fired in the SDK's order: shown, reward, closed. In the expected list
        // each event is followed by an adlog report whose fields are separated by tabs. The
        // DelayPreload for the reward type comes after the reward report and before OnAdClose.
        ad.interactionListener.onAdShown(ad);
        ad.interactionListener.onAdReward(ad, new MMAdReward());
        ad.interactionListener.onAdClosed(ad);
        assertEquals(Arrays.asList(
                JS + "OnShowTips(\"广告加载中,稍后再试\")",
                JS + "OnSendReport(\"adlog\",\"show\tvtype\tvideo\")",
                JS + "OnAdReward(\"szRet\")",
                JS + "OnSendReport(\"adlog\",\"reward\tvtype\tvideo\")",
                JS + "DelayPreload(\"TypeReward\")",
                JS + "OnAdClose(\"szRet\")",
                JS + "OnSendReport(\"adlog\",\"close\tvtype\tvideo\")"), AppRun.scripts());

        // The video that was shown and closed is not shown again, so a further ShowAd falls back
        // to the loading tip.
        AppActivity.ShowAd("Reward", "t");
        assertEquals(JS + "OnShowTips(\"广告加载中,稍后再试\")", last());

        // A video that fails while shown is cleared, reloaded and closed for JS.
        AppActivity.mAdRewardVideo.listener.onRewardVideoAdLoaded(ad);
        AppActivity.ShowAd("Reward", "t");
        ad.interactionListener.onAdError(ad, new MMAdError(-1));
        assertNull(AppActivity.mRewardVideoAd.getValue());
        // Only the last two scripts are compared, because the earlier ones come from the first
        // show in this test.
        List<String> scripts = AppRun.scripts();
        assertEquals(Arrays.asList(JS + "DelayPreload(\"TypeReward\")", JS + "OnAdClose(\"szRet\")"),
                scripts.subList(scripts.size() - 2, scripts.size()));
    }

    @Test
    public void rewardLoadErrorOrEmptyLoadAsksForADelayedPreload() {
        // A load error and a load that delivers null are each handled as a failure. Each sends
        // exactly one DelayPreload for the reward type and nothing else.
        AppActivity.PrepareRewardVideo();
        AppActivity.mAdRewardVideo.listener.onRewardVideoAdLoadError(new MMAdError(-1));
        AppActivity.mAdRewardVideo.listener.onRewardVideoAdLoaded(null);
        assertEquals(Arrays.asList(JS + "DelayPreload(\"TypeReward\")", JS + "DelayPreload(\"TypeReward\")"),
                AppRun.scripts());
    }

    @Test
    public void interstitialIsShownOnceAndItsEventsReachJs() {
        MMFullScreenInterstitialAd ad = loadInterstitial();
        AppActivity.ShowAd("Interstitial", "t");
        assertSame(activity, ad.shownIn);
        ad.interactionListener.onAdShown(ad);
        // The held interstitial is cleared as soon as it is shown, not when it closes.
        assertNull(AppActivity.mInterstitialAd.getValue());
        ad.interactionListener.onAdClosed(ad);
        // Closing sends the DelayPreload for the interstitial type before the close report.
        assertEquals(Arrays.asList(
                JS + "OnSendReport(\"adlog\",\"show\tsuccess3\tinsertads3\")",
                JS + "DelayPreload(\"TypeInterstitial\")",
                JS + "OnSendReport(\"adlog\",\"close\tsuccess3\tinsertads3\")"), AppRun.scripts());

        // Resets the record so the next check can tell whether showAd ran again. It does not,
        // because the ad was cleared when it was shown.
        ad.shownIn = null;
        AppActivity.ShowAd("Interstitial", "t");
        assertNull(ad.shownIn);
    }

    @Test
    public void interstitialLoadErrorOrEmptyLoadAsksForADelayedPreloadAndReportsFail() {
        // Unlike the reward video, each interstitial failure also sends a fail adlog report after
        // its DelayPreload, and no ad is kept afterwards.
        AppActivity.PrepareInterstitial();
        AppActivity.mVerFullScreenInterstitialAd.listener.onFullScreenInterstitialAdLoadError(new MMAdError(-1));
        AppActivity.mVerFullScreenInterstitialAd.listener.onFullScreenInterstitialAdLoaded(null);
        String delay = JS + "DelayPreload(\"TypeInterstitial\")";
        String fail = JS + "OnSendReport(\"adlog\",\"fail\tsuccess3\tinsertads3\")";
        assertEquals(Arrays.asList(delay, fail, delay, fail), AppRun.scripts());
        assertNull(AppActivity.mInterstitialAd.getValue());
    }

    @Test
    public void nativeAdInfoReachesJsEscapedAndItsViewClosesOnTheCloseButton() {
        // ShowAd for Native starts the native feed load; the listener below is only there because
        // of this call. The view appears when the listener delivers an ad.
        AppActivity.ShowAd("Native", "t");
        // The title holds a quote, a backslash and a newline to test escaping. In the expected
        // script the quote becomes backslash-quote, the backslash becomes two backslashes and the
        // newline becomes backslash-n, which keeps the JS string literal whole.
        MMFeedAd ad = new MMFeedAd("say \"hi\" \\ now\nok", "desc", null,
                Collections.singletonList(new MMAdImage("http://img/1.png")));
        AppActivity.mmAdFeedNativeInter.listener.onFeedAdLoaded(Collections.singletonList(ad));

        // The fields are the first image url, the title and the description, each followed by a
        // tab, so the string ends in a tab. With a null icon, no icon field appears.
        assertEquals(JS + "OnNativeAdsInfo(\"http://img/1.png\tsay \\\"hi\\\" \\\\ now\\nok\tdesc\t\")", last());
        // The inflated native view is added to the content layout, and its click button is the
        // container the ad is registered on.
        assertSame(content, AppActivity.mView.getParent());
        assertSame(AppActivity.mView.findViewById(R.id.native_click_btn), ad.container);
        ad.interactionListener.onAdShown(ad);
        assertEquals(JS + "OnSendReport(\"adlog\",\"show\tsuccess1\tinsertads\")", last());
        // A second show and delivery while the view is already shown leaves it under the same
        // parent. Android's addView would throw for a view that already has a parent.
        AppActivity.ShowAd("Native", "t");
        AppActivity.mmAdFeedNativeInter.listener.onFeedAdLoaded(Collections.singletonList(ad));
        assertSame(content, AppActivity.mView.getParent());

        // The close button removes the view. OnAdClose for Native is the second-to-last script, so
        // one more script follows it.
        AppActivity.mView.findViewById(R.id.native_click_close_btn).performClick();
        assertNull(AppActivity.mView.getParent());
        List<String> scripts = AppRun.scripts();
        assertEquals(JS + "OnAdClose(\"Native\")", scripts.get(scripts.size() - 2));
    }

    @Test
    public void nativeLoadOrAdErrorFallsBackToALoadedInterstitial() {
        MMFullScreenInterstitialAd interstitial = loadInterstitial();
        // When the native load fails, the interstitial loaded beforehand is shown in its place.
        AppActivity.ShowAd("Native", "t");
        AppActivity.mmAdFeedNativeInter.listener.onFeedAdLoadError(new MMAdError(-1));
        assertSame(activity, interstitial.shownIn);

        // A fresh interstitial is needed here, because the first one was cleared when it was
        // shown. This time the native ad itself is delivered and then reports an error, which
        // leads to the same fallback.
        interstitial = loadInterstitial();
        MMFeedAd ad = new MMFeedAd("t", "d", null, null);
        AppActivity.PreloadAds("TypeNativeAds");
        AppActivity.mmAdFeedNativeInter.listener.onFeedAdLoaded(Collections.singletonList(ad));
        ad.interactionListener.onAdError(ad, new MMAdError(-2));
        assertSame(activity, interstitial.shownIn);
    }

    @Test
    public void bannerShowsHidesAndFlushes() {
        // Showing the banner adds its layout to the content view and starts a load whose config
        // places the banner in that layout's banner container.
        AppActivity.SetShowBanner(true);
        assertSame(content, AppActivity.m_BannerAdView.getParent());
        assertSame(AppActivity.m_BannerAdView.findViewById(R.id.native_banner_container),
                AppActivity.mAdBanner.config.bannerContainer);
        MMBannerAd banner = new MMBannerAd();
        AppActivity.mAdBanner.listener.onBannerAdLoaded(Collections.singletonList(banner));
        // The action listener is set only by the banner's show call, so firing it here also shows
        // that the loaded banner was shown.
        banner.actionListener.onAdShow();
        assertEquals(JS + "OnSendReport(\"adlog\",\"show\tbanner\tinsertads3\")", last());

        // Hiding removes the layout, destroys the loaded banner and tells JS that the banner
        // closed.
        AppActivity.SetShowBanner(false);
        assertNull(AppActivity.m_BannerAdView.getParent());
        assertTrue(banner.destroyed);
        assertEquals(JS + "OnAdClose(\"Banner\")", last());

        // Clearing the listener lets the non-null check below prove that FlushBanner started a new
        // load.
        AppActivity.mAdBanner.listener = null;
        AppActivity.FlushBanner();
        assertNotNull(AppActivity.mAdBanner.listener);
        assertSame(content, AppActivity.m_BannerAdView.getParent());
        // A banner load error removes the layout again.
        AppActivity.mAdBanner.listener.onBannerAdLoadError(new MMAdError(-1));
        assertNull(AppActivity.m_BannerAdView.getParent());
    }

    @Test
    public void nativeBannerInfoReachesJsAndAnErrorFallsBackToTheBanner() {
        AppActivity.PrepareBannerNativeAdvanceAds();
        MMFeedAd ad = new MMFeedAd("T", "D", new MMAdImage("icon"), Collections.singletonList(new MMAdImage("img")));
        AppActivity.mmAdFeedNativeBanner.listener.onFeedAdLoaded(Collections.singletonList(ad));
        // The native banner sends the icon url, the first image url, the title and the
        // description, each followed by a tab.
        assertEquals(JS + "OnNativeBannerInfo(\"icon\timg\tT\tD\t\")", last());
        assertSame(content, AppActivity.mView_banner.getParent());

        // The native banner's own close button removes its view and reports a Banner close to JS.
        AppActivity.mView_banner.findViewById(R.id.native_banner_click_close_btn).performClick();
        assertNull(AppActivity.mView_banner.getParent());
        assertTrue(AppRun.scripts().contains(JS + "OnAdClose(\"Banner\")"));

        // Clearing the banner listener first lets the next checks prove that a native banner load
        // error starts a plain banner load and shows its layout.
        AppActivity.mAdBanner.listener = null;
        AppActivity.PrepareBannerNativeAdvanceAds();
        AppActivity.mmAdFeedNativeBanner.listener.onFeedAdLoadError(new MMAdError(-1));
        assertNotNull(AppActivity.mAdBanner.listener);
        assertSame(content, AppActivity.m_BannerAdView.getParent());
    }

    @Test
    public void initerViewIsAddedOnceAndRemovedOnce() {
        // Calling show twice and hide twice changes the child count by exactly one, so repeated
        // calls neither add a second copy nor fail to remove the view.
        int before = content.getChildCount();
        AppActivity.setShowIniter(true);
        AppActivity.setShowIniter(true);
        assertSame(content, AppActivity.m_NativeAdvanceAdsAdView.getParent());
        assertEquals(before + 1, content.getChildCount());
        AppActivity.setShowIniter(false);
        AppActivity.setShowIniter(false);
        assertNull(AppActivity.m_NativeAdvanceAdsAdView.getParent());
        assertEquals(before, content.getChildCount());
    }

    @Test
    public void preloadStartsOnlyTheLoadItsTypeNamesAndReadyToLoadStartsTwo() {
        // Banner, native banner and unknown types start no load here, so every loader still has no
        // listener.
        AppActivity.PreloadAds("TypeBanner");
        AppActivity.PreloadAds("TypeNativeBanner");
        AppActivity.PreloadAds("unknown");
        assertNull(AppActivity.mmAdFeedNativeInter.listener);
        assertNull(AppActivity.mAdRewardVideo.listener);
        assertNull(AppActivity.mVerFullScreenInterstitialAd.listener);
        assertNull(AppActivity.mmAdFeedNativeBanner.listener);
        assertNull(AppActivity.mAdBanner.listener);

        AppActivity.PreloadAds("TypeNativeAds");
        assertNotNull(AppActivity.mmAdFeedNativeInter.listener);
        assertNull(AppActivity.mAdRewardVideo.listener);

        // ReadyToLoad marks the activity ready and starts both the reward load and the
        // interstitial load.
        AppActivity.ReadyToLoad();
        assertTrue(activity.isReady);
        assertNotNull(AppActivity.mAdRewardVideo.listener);
        assertNotNull(AppActivity.mVerFullScreenInterstitialAd.listener);

        assertFalse(activity.isLoadFinished);
        AppActivity.LoadFinished();
        assertTrue(activity.isLoadFinished);
    }
}
