/*
 * Checks the state right after launch and the banner cleanup when the activity is destroyed. The
 * GL surface view is the first child of the content layout, with the agreement dialog above it.
 * The ad SDK is given the activity at launch, and once its init listener reports success every ad
 * loader exists, each bound to the application context rather than to the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.yiyujndzd.mi.R;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsAgreementAndMakesAdLoadersOnceTheAdSdkIsReady() {
        AppActivity activity = AppRun.launch().get();
        FrameLayout content = AppRun.content(activity);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        TextView tips = content.getChildAt(1).findViewById(R.id.agreement_text);
        assertEquals(activity.getString(R.string.privacy_tips), tips.getText().toString());

        assertSame(activity, MiMoNewSdk.context);
        MiMoNewSdk.initListener.onSuccess();
        assertSame(activity.getApplication(), AppActivity.mAdBanner.context);
        assertSame(activity.getApplication(), AppActivity.mmAdFeedNativeBanner.context);
        assertSame(activity.getApplication(), AppActivity.mmAdFeedNativeInter.context);
        assertSame(activity.getApplication(), AppActivity.mVerFullScreenInterstitialAd.context);
        assertSame(activity.getApplication(), AppActivity.mAdRewardVideo.context);
        // The native interstitial loader uses the position id held in m_szNativeInterPosition.
        assertEquals(AppActivity.m_szNativeInterPosition, AppActivity.mmAdFeedNativeInter.positionId);
    }

    @Test
    public void destroyingTheActivityDestroysTheLoadedBanner() {
        ActivityController<AppActivity> controller = AppRun.launch();
        MiMoNewSdk.initListener.onSuccess();
        // Showing the banner starts the load whose listener the test answers with a banner, so
        // there is a loaded banner for destroy to reach.
        AppActivity.SetShowBanner(true);
        MMBannerAd banner = new MMBannerAd();
        AppActivity.mAdBanner.listener.onBannerAdLoaded(Collections.singletonList(banner));
        assertFalse(banner.destroyed);

        // Drives the activity through pause, stop and destroy, after which the banner loaded
        // earlier must be destroyed.
        controller.pause().stop().destroy();
        assertTrue(banner.destroyed);
    }
}
