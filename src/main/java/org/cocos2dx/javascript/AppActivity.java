/*
 * Runs the Cocos2d-x game activity and ties it to the MiCommplatform account SDK and the MiMo
 * mediation ad SDK. onCreate inflates the ad overlay views, finds the window's content
 * FrameLayout, runs the user-agreement flow that leads to login and real-name checks, and starts
 * the ad SDK, whose success callback builds the ad loaders in InitAd. Public static methods load
 * and show reward, full-screen, banner and native ads. Each loaded ad is kept in a static
 * MutableLiveData slot that is cleared once the ad is shown. Results go back to script as
 * window['SdkController'] calls, which JsbCallBack evaluates on the GL thread.
 */
package org.cocos2dx.javascript;

import android.arch.lifecycle.MutableLiveData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.feedad.MMAdFeed;
import com.xiaomi.ad.mediation.feedad.MMFeedAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.internal.config.IMediationConfigInitListener;
import com.xiaomi.ad.mediation.mimonew.MIMOAdSdkConfig;
import com.xiaomi.ad.mediation.mimonew.MiMoNewSdk;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnRealNameVerifyProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.yiyujndzd.mi.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Implements OnLoginProcessListener because AgreeUserPermission passes this activity to miLogin as
 * the listener, so the login result arrives in finishLoginProcess.
 */
public class AppActivity extends Cocos2dxActivity implements OnLoginProcessListener {
    private static final String TAG = "eric";
    public static final int MSG_REPEATPAY = 10000;  // 重复支付
    public static final int MSG_UNREPEATPAY = 20000; // 正常支付
    public static final int MSG_LOGIN_SUCCESS = 30000; // 登录成功
    public static final int MSG_LOGIN_FAILED = 40000; // 登录失败
    public static final int MSG_DO_NOT_REPEAT_OPERATION = 70000; // 请勿重复操作

    /**
     * Assigned at the start of onCreate, and the static ad methods reach the UI thread, GL thread
     * and SDK calls through it, so none of them may run before onCreate. A second, non-root
     * instance also overwrites it before returning early.
     */
    static AppActivity m_Activity;
    /**
     * Written only on login code 0 in finishLoginProcess. UserQuitApp takes the miAppExit path
     * only when this is non-empty, and otherwise just calls finish().
     */
    private String session;
    /**
     * Feeds both setDebug and setStaging of the MiMo SDK config in onCreate, so the two settings
     * always change together.
     */
    boolean bIsDebug = false;
    boolean isStartCocos = false;
    boolean isReady = false;
    boolean isLoadFinished = false;
    /**
     * PreloadAds switches on these keys, and the load-failure and close callbacks send the reward
     * and interstitial keys back in DelayPreload calls. ShowAd does not use these keys; it matches
     * its own plain names such as "Reward".
     */
    static final String m_szTypeReward = "TypeReward";
    static final String m_szTypeNativeAds = "TypeNativeAds";

    static final String m_szTypeInterstitial = "TypeInterstitial";
    static final String m_szTypeInterstitialVideo = "TypeInterstitialVideo";
    static final String m_szTypeBanner = "TypeBanner";

    static final String m_szTypeNativeBanner = "TypeNativeBanner";  // 原生橫幅廣告類型

    static boolean m_bResumeSkipSplash = true;
    /**
     * This is the window's android.R.id.content layout, found in onCreate. Every overlay in this
     * class is added to it and removed from it. removeView on a view that is not a child does
     * nothing, which is why many paths remove first without checking.
     */
    static FrameLayout m_FrameLayout;
    static View m_NativeAdvanceAdsAdView; // 原生廣告view
    static View m_NativeAdvanceBannerAdView; // 原生橫幅view
    static FrameLayout.LayoutParams m_NativeAdvanceAdsAdViewLayoutParam; // 原生廣告layout
    static FrameLayout.LayoutParams m_NativeAdvanceBannerAdViewLayoutParam; // 原生橫幅layout
    /**
     * ShowNativeAdvanceAdsView checks and flips these flags so that the native view is added at
     * most once. Adding a view that already has a parent would throw IllegalStateException.
     */
    static boolean m_bNativeAdsViewAdded; // 原生廣告是否已經顯示
    static boolean m_bNativeBannerViewAdded; // 原生橫幅是否已經顯示

    // 小米
    static MMAdBanner mAdBanner; // 小米橫幅
    static MMAdRewardVideo mAdRewardVideo; // 小米獎勵廣告

    /**
     * A non-null value means a native ad has been loaded and not yet closed. The load callback
     * sets it, and the close button clears it.
     */
    static MutableLiveData<MMFeedAd> mFeedAdNativeInter; // 原生互動廣告
    static MutableLiveData<MMAdError> mAdErrorFeedNativeInter; // 原生互動廣告錯誤

    static MutableLiveData<MMFeedAd> mFeedAdNativeBanner; // 原生橫幅廣告
    static MutableLiveData<MMAdError> mAdErrorFeedNativeBanner; // 原生橫幅廣告錯誤

    static MMBannerAd mBannerAd; // 小米橫幅廣告
    static MMAdFeed mmAdFeedNativeInter;
    static MMAdFeed mmAdFeedNativeBanner;
    static MMAdFullScreenInterstitial mVerFullScreenInterstitialAd;
    /**
     * Set when a full-screen ad loads and reset to null in onAdShown. The show paths test for
     * non-null, so one loaded ad is shown at most once.
     */
    static MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd;

    /**
     * Set when a reward ad loads and reset to null in onAdShown or onAdError. ShowAd("Reward")
     * reads a null value as "still loading".
     */
    static MutableLiveData<MMRewardVideoAd> mRewardVideoAd;
    /**
     * Holds the last load error from either the full-screen loader or the reward loader. When a
     * load reports success with no ad, it gets an MMAdError built with -100.
     */
    static MutableLiveData<MMAdError> mAdError;

    /**
     * Both this field and the next are the same native_click_btn view found in onCreate.
     * registerView receives it as the container, as the content, and as the only clickable view.
     */
    static ViewGroup mAdContent; // 廣告內容顯示於原生view Inter
    static ViewGroup mAdViewContainer; // 廣告容器原生view Inter

    static View mView; // 原生互動廣告view Inter
    static ViewGroup m_BannerView; // 廣告View
    /**
     * These banner fields work the same way: both are native_banner_click_btn inside mView_banner.
     */
    static ViewGroup mAdContent_banner; // 廣告內容顯示於原生view Banner
    static ViewGroup mAdViewContainer_banner; // 廣告容器原生view Banner

    static View mView_banner; // 原生互動廣告view Banner

    /**
     * Full width, 200 px tall, pinned to the bottom. PrepareBanner uses it for the standard banner
     * overlay, and ShowNativeAdvanceAdsAdBanner uses it for the native banner view.
     */
    static FrameLayout.LayoutParams m_bannerAdViewLayoutParam; // 横幅布局参数
    static View m_BannerAdView; // 横幅显示

    /**
     * InitAd passes each of these position ids to the matching loader constructor.
     */
    static final String m_szInterPosition = "YOUR_INTER_POSITION_ID";   // 插屏廣告代碼
    static final String m_szBannerPosition = "YOUR_BANNER_POSITION_ID";    // 橫幅廣告代碼
    static final String m_szNativeBannerPosition = "YOUR_NATIVE_BANNER_POSITION_ID";  // 原生橫幅廣告代碼
    static final String m_szNativeInterPosition = "YOUR_NATIVE_INTER_POSITION_ID";   // 原生插屏廣告代碼
    static final String m_szRewardPosition = "YOUR_REWARD_POSITION_ID";    // 獎勵廣告代碼

    // 同意使用者權限
    private void AgreeUserPermission() {
        // Runs on the UI thread from onCreate. If the stored flag is true, it goes straight to
        // requestPermission, onUserAgreed, login and real-name verification. Otherwise it overlays
        // the agreement view and two hidden full-text panels. The same chain then runs only when
        // the user taps agree, and tapping reject kills the process.
        Log.i(TAG, "AgreeUserPermission: ");
        // The preference file and the key share the same name. The default of false means the
        // first launch shows the dialog.
        final SharedPreferences sharedPreferences = getSharedPreferences("userAgreementResult",MODE_PRIVATE);
        if (sharedPreferences.getBoolean("userAgreementResult", false)) {
            MiCommplatform.getInstance().requestPermission(this);
            MiCommplatform.getInstance().onUserAgreed(this);
            // The activity is passed as both the context and the OnLoginProcessListener, so the
            // result comes back to finishLoginProcess.
            MiCommplatform.getInstance().miLogin(m_Activity, m_Activity);
            UserRealNameVerify();
            return;
        }

        //获取并显示用户使用协议
        final View view = getLayoutInflater().inflate(R.layout.user_agreement_view, null);
        TextView tvContent = view.findViewById(R.id.agreement_text);
        // The dialog is added before the two text panels. FrameLayout draws later children on top,
        // so a panel made visible covers the dialog.
        m_FrameLayout.addView(view);

        final View userAgreementTextView = getLayoutInflater().inflate(R.layout.user_agreement_text_view, null);
        TextView tvUserAgreementContent = userAgreementTextView.findViewById(R.id.agreement_text);
        String userAgreementContent = getResources().getString(R.string.user_agreement);
        tvUserAgreementContent.setText(Html.fromHtml(userAgreementContent));
        m_FrameLayout.addView(userAgreementTextView);
        // The panel starts out GONE. clickableSpan1 makes it visible and its own btn_sure hides it
        // again. Agreeing removes only the dialog, so both panels stay attached in the GONE state.
        userAgreementTextView.setVisibility(View.GONE);
        userAgreementTextView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userAgreementTextView.setVisibility(View.GONE);
            }
        });


        final View privacyPolicyTextView = getLayoutInflater().inflate(R.layout.privacy_policy_text_view, null);
        TextView tvPrivacyPolicyContent = privacyPolicyTextView.findViewById(R.id.agreement_text);
        String privacyPolicyContent = getResources().getString(R.string.privacy_policy);
        tvPrivacyPolicyContent.setText(Html.fromHtml(privacyPolicyContent));
        m_FrameLayout.addView(privacyPolicyTextView);
        // The privacy panel uses the same show and hide pattern, opened by clickableSpan2.
        privacyPolicyTextView.setVisibility(View.GONE);
        privacyPolicyTextView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                privacyPolicyTextView.setVisibility(View.GONE);
            }
        });

        //同意按钮添加点击事件
        view.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MiCommplatform.getInstance().requestPermission(m_Activity);
                MiCommplatform.getInstance().onUserAgreed(m_Activity);

                // The flag is saved before login starts, so the next launch skips the dialog.
                // apply() writes to disk asynchronously.
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("userAgreementResult", true);
                editor.apply();

                // The dialog is removed before miLogin, so the login UI is not covered by it.
                m_FrameLayout.removeView(view);
                MiCommplatform.getInstance().miLogin(m_Activity, m_Activity);
                UserRealNameVerify();
            }
        });
        //拒绝按钮添加点击事件
        view.findViewById(R.id.btn_reject).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                m_FrameLayout.removeView(view);
                // Rejecting ends the process directly instead of finishing the activity, so
                // nothing else in the app runs.
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });


        //设置特别声明服务条款的字体颜色
        String content = getResources().getString(R.string.privacy_tips);
        String key1 = getResources().getString(R.string.privacy_tips_key1);
        String key2 = getResources().getString(R.string.privacy_tips_key2);
        // Both keys must occur in privacy_tips. If one is missing, indexOf returns -1 and setSpan
        // rejects the negative start. Example: for content "Read A and B" with key1 "A", index1 is
        // 5 and the span covers 5..6.
        int index1 = content.indexOf(key1);
        int index2 = content.indexOf(key2);
        SpannableString spannableString = new SpannableString(content);
        ForegroundColorSpan span1 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        ForegroundColorSpan span2 = new ForegroundColorSpan(getResources().getColor(R.color.colorBlue));
        // Colors each key with colorBlue. The clickable spans added later do not recolor the text,
        // because their updateDrawState skips the default link styling.
        spannableString.setSpan(span1, index1, index1 + key1.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(span2, index2, index2 + key2.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //设置特别声明服务条款的字体大小
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(18,true);
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(18,true);
        // AbsoluteSizeSpan(18, true) sets the size in dip, so the keys scale with screen density.
        spannableString.setSpan(sizeSpan1 ,index1,index1+key1.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(sizeSpan2 ,index2,index2+key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        //给特别声明服务条款设置点击事件
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i(TAG, "onClick: clickableSpan1");
                userAgreementTextView.setVisibility(View.VISIBLE);
            }
            //消除样式
            @Override
            public void updateDrawState(TextPaint ds) {
                // super is not called, so the default link color and underline are never applied.
                // The ForegroundColorSpan color stays, and only the underline is turned off.
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Log.i(TAG, "onClick: clickableSpan2");
                privacyPolicyTextView.setVisibility(View.VISIBLE);
            }
            //消除样式
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Tapping key1 shows the user-agreement panel and tapping key2 shows the privacy panel.
        // Both spans use the same ranges as the color and size spans.
        spannableString.setSpan(clickableSpan1 , index1, index1+key1.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan2 , index2, index2+key2.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what passes taps to the ClickableSpans. The transparent highlight
        // hides the press highlight on the tapped key.
        tvContent.setHighlightColor(Color.TRANSPARENT);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText(spannableString);
    }

    /**
     * 刷新横幅广告
     */
    public static void FlushBanner() {
        // SetShowBanner(false) runs or posts the teardown, which also sends OnAdClose("Banner") to
        // script. Then PrepareBanner is posted to the UI thread. Runnables on the UI thread run in
        // post order, so the teardown always happens before the reload.
        Log.i(TAG, "FlushBanner: 111");
        // 設置橫幅是否顯示
        SetShowBanner(false);
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 準備橫幅
                PrepareBanner();
            }
        });
    }

    // 初始化廣告
    private void InitAd() {
        // Called only from the MiMo init success callback, so the loaders and LiveData slots stay
        // null until the SDK is ready. Every Prepare method needs this to have run. Each loader is
        // built with the application context and its position id, and gets onCreate before any
        // load.
        Log.i(TAG, "InitAd: ");
        // 獎勵影片
        mRewardVideoAd = new MutableLiveData<>();
        // 插屏廣告
        mInterstitialAd = new MutableLiveData<>();
        // 廣告錯誤
        mAdError = new MutableLiveData<>();
        mAdRewardVideo = null;

        // 原生互動廣告
        mFeedAdNativeInter = new MutableLiveData<>();
        // 原生互動廣告錯誤
        mAdErrorFeedNativeInter = new MutableLiveData<>();

        // 原生橫幅廣告
        mFeedAdNativeBanner = new MutableLiveData<>();
        // 原生橫幅廣告錯誤
        mAdErrorFeedNativeBanner = new MutableLiveData<>();

        // 小米橫幅廣告
        mAdBanner = new MMAdBanner(getApplication(), m_szBannerPosition);
        mAdBanner.onCreate();

        // 原生橫幅廣告
        mmAdFeedNativeBanner = new MMAdFeed(getApplication(), m_szNativeBannerPosition);
        mmAdFeedNativeBanner.onCreate();

        // 原生互動廣告
        mmAdFeedNativeInter = new MMAdFeed(getApplication(), m_szNativeInterPosition);
        mmAdFeedNativeInter.onCreate();

        // 全屏廣告
        mVerFullScreenInterstitialAd = new MMAdFullScreenInterstitial(getApplication(), m_szInterPosition);
        mVerFullScreenInterstitialAd.onCreate();

        // 獎勵廣告
        mAdRewardVideo = new MMAdRewardVideo(getApplication(), m_szRewardPosition);
        mAdRewardVideo.onCreate();

    }

    // 回呼JS
    private static void JsbCallBack(final String script) {
        //调用js文件
        m_Activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "JsbCallBack: " + script);
                try {
                    // evalString has to run on the GL thread, so every callback to script is
                    // queued there in the order it was posted. A script error is logged and
                    // swallowed, so later callbacks still run.
                    Cocos2dxJavascriptJavaBridge.evalString(script);
                } catch (Exception e) {
                    Log.e(TAG, "JsbCallBack err: ", e);
                }
            }
        });
    }

    // 轉義後可安全放入 JS 雙引號字串
    private static String escapeJsString(String text) {
        // Backslashes are escaped first, so the backslashes added for quotes and newlines are not
        // doubled again. Example: the text a"b becomes a\"b. If the order were reversed it would
        // become a\\"b, which ends the JS string early. Tabs are left as they are.
        return text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r");
    }


    // 加載完成
    public static void LoadFinished() {
        m_Activity.isLoadFinished = true;
    }


    // 預加載廣告
    public static String PreloadAds(String type) {
        // Only the reward, native and full-screen types start a load. The other listed types, and
        // any unknown type, do nothing. The native case also puts the ad on screen once it loads,
        // because PrepareNativeAdvanceAds shows it right away. The method always returns an empty
        // string.
        System.out.println("PreloadAds: " + type);
        switch (type) {
            case m_szTypeReward:
                PrepareRewardVideo();
                break;
            case m_szTypeNativeAds:
                PrepareNativeAdvanceAds();
                break;
            case m_szTypeInterstitial:
                PrepareInterstitial();
                break;
            case m_szTypeInterstitialVideo:
                break;
            case m_szTypeNativeBanner:
                break;
            case m_szTypeBanner:
                break;
        }

        return "";
    }

    // 準備橫幅廣告
    public static void PrepareBanner() {
        // Removing first and then re-adding keeps a repeated call from adding the overlay twice.
        // The overlay sits at the bottom using m_bannerAdViewLayoutParam, and the ad loads into
        // m_BannerView inside it. On a load error the overlay is removed again. On success the
        // first ad is kept in mBannerAd and shown.
        Log.i(TAG, "PrepareBanner: ");
        if (m_BannerAdView != null) {
            m_FrameLayout.removeView(m_BannerAdView);
        }
        m_FrameLayout.addView(m_BannerAdView, m_bannerAdViewLayoutParam);

        //初始化广告配置
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;
        adConfig.viewWidth = 600;
        adConfig.viewHeight = 90;
        adConfig.setBannerContainer(m_BannerView);
        adConfig.setBannerActivity(m_Activity);


        //请求广告数据，获取结果回调
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoadError(MMAdError error) {
                Log.i(TAG, "onBannerAdLoadError: sssss" + error);
                m_FrameLayout.removeView(m_BannerAdView);
            }

            @Override
            public void onBannerAdLoaded(List<MMBannerAd> ads) {
                Log.i(TAG, "onBannerAdLoaded: ssss");
                // A null or empty list does nothing, so the empty overlay stays attached until the
                // next SetShowBanner(false) or PrepareBanner.
                if (ads != null && ads.size() > 0) {
                    //展示广告
                    mBannerAd = ads.get(0);
                    Log.i(TAG, "onBannerAdLoaded: mBannerAd---" + mBannerAd);
                    ShowBanner();
                }
            }
        });

    }

    // 準備原生橫幅廣告
    public static void PrepareBannerNativeAdvanceAds() {
        // Loads one 240x240 native ad. A load error falls back to the standard banner through
        // PrepareBanner. A successful load sends the ad's fields to script through
        // OnNativeBannerInfo and then puts the native banner on screen.
        Log.i(TAG, "PrepareBannerNativeAdvanceAds: ssss");
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeedNativeBanner.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                Log.i(TAG, "onFeedAdLoadError: " + error);
                mAdErrorFeedNativeBanner.setValue(error);
                PrepareBanner();
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                if (ads == null || ads.size() == 0) {
                    // An empty result records a -100 error and shows nothing. Unlike the error
                    // callback above, it does not fall back to PrepareBanner.
                    mAdErrorFeedNativeBanner.setValue(new MMAdError(-100));
                } else {
                    mFeedAdNativeBanner.setValue(ads.get(0));

                    String szBannerIcon = "";
                    if (mFeedAdNativeBanner.getValue().getIcon() != null) {
                        szBannerIcon = mFeedAdNativeBanner.getValue().getIcon().getUrl();
                    }

                    String szBannerImage = "";
                    if (mFeedAdNativeBanner.getValue().getImageList() != null
                            && mFeedAdNativeBanner.getValue().getImageList().size() > 0) {
                        szBannerImage = mFeedAdNativeBanner.getValue().getImageList().get(0).getUrl();
                    }
                    String szTitle = "";
                    if (mFeedAdNativeBanner.getValue().getTitle() != null) {
                        szTitle = mFeedAdNativeBanner.getValue().getTitle();
                    }
                    String szDescription = "";
                    if (mFeedAdNativeBanner.getValue().getDescription() != null) {
                        szDescription = mFeedAdNativeBanner.getValue().getDescription();
                    }
                    // There are four fields, each followed by a tab, and missing values become
                    // empty so the positions stay fixed. Example: icon "i", image "m", title "T"
                    // and no description give "i\tm\tT\t\t".
                    String szBannerInfo = szBannerIcon + "\t" + szBannerImage + "\t" + szTitle + "\t" + szDescription + "\t";
                    JsbCallBack("window['SdkController'].OnNativeBannerInfo(\"" + escapeJsString(szBannerInfo) + "\")");

                    ShowNativeAdvanceAdsAdBanner();
                }
            }
        });

    }

    // 準備全屏廣告
    public static void PrepareInterstitial() {
        // Both a load error and a null ad ask script for DelayPreload("TypeInterstitial") and send
        // a fail report. A successful load only stores the ad, which is shown later by ShowAd or
        // by a native-ad fallback.
        MMAdFullScreenInterstitial.FullScreenInterstitialAdListener listener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError mmAdError) {
                mAdError.setValue(mmAdError);
                JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeInterstitial + "\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "success3" + "\t" + "insertads3" + "\")");
            }

            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                if (mmFullScreenInterstitialAd == null) {
                    mAdError.setValue(new MMAdError(-100));
                    Log.i(TAG, "onFullScreenInterstitialAdLoaded : mAdError");
                    JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeInterstitial + "\")");
                    JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "success3" + "\t" + "insertads3" + "\")");
                } else {
                    mInterstitialAd.setValue(mmFullScreenInterstitialAd);
                    Log.i(TAG, "onFullScreenInterstitialAdLoaded: ");
                }
            }
        };

        // The image and view are both set to 1080x1920 portrait. setInsertActivity ties the
        // full-screen ad to this activity.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setInsertActivity(m_Activity);
        mVerFullScreenInterstitialAd.load(adConfig, listener);
    }


    // 準備原生互動廣告
    public static void PrepareNativeAdvanceAds() {

        // ShowAd("Native") calls this, so every native request starts a fresh load, and the ad is
        // shown as soon as it arrives. A load error falls back to the full-screen ad, but only if
        // one is already loaded.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageWidth = 240;
        adConfig.imageHeight = 240;
        adConfig.adCount = 1;
        mmAdFeedNativeInter.load(adConfig, new MMAdFeed.FeedAdListener() {
            @Override
            public void onFeedAdLoadError(MMAdError error) {
                mAdErrorFeedNativeInter.setValue(error);
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "success1" + "\t" + "insertads" + "\")");
                if (mInterstitialAd != null && mInterstitialAd.getValue() != null) {
                    ShowInterstitial();
                }
            }

            @Override
            public void onFeedAdLoaded(List<MMFeedAd> ads) {
                if (ads == null || ads.size() == 0) {
                    // An empty result records a -100 error and shows nothing. It does not try the
                    // full-screen fallback.
                    mAdErrorFeedNativeInter.setValue(new MMAdError(-100));
                } else {
                    mFeedAdNativeInter.setValue(ads.get(0));

                    String szNativeAdsImage = "";
                    if (mFeedAdNativeInter.getValue().getImageList() != null
                            && mFeedAdNativeInter.getValue().getImageList().size() > 0) {
                        szNativeAdsImage = mFeedAdNativeInter.getValue().getImageList().get(0).getUrl();
                    }
                    String szTitle = "";
                    if (mFeedAdNativeInter.getValue().getTitle() != null) {
                        szTitle = mFeedAdNativeInter.getValue().getTitle();
                    }
                    String szDescription = "";
                    if (mFeedAdNativeInter.getValue().getDescription() != null) {
                        szDescription = mFeedAdNativeInter.getValue().getDescription();
                    }

                    // There are three tab-terminated fields, in the order image, title,
                    // description. Example: image "m", title "T" and description "D" give
                    // "m\tT\tD\t".
                    String szNativeAdsInfo =  szNativeAdsImage + "\t" + szTitle + "\t" + szDescription + "\t";
                    JsbCallBack("window['SdkController'].OnNativeAdsInfo(\"" + escapeJsString(szNativeAdsInfo) + "\")");

                    ShowNativeAdvanceAdsAd();

                }
            }
        });
    }

    // 準備獎勵廣告
    public static void PrepareRewardVideo() {
        // A load error or a null ad sets mAdError and asks script for DelayPreload("TypeReward").
        // A successful load only fills mRewardVideoAd, and ShowAd("Reward") checks that slot
        // before showing.
        MMAdRewardVideo.RewardVideoAdListener listener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeReward + "\")");
                Log.i(TAG, "onRewardVideoAdLoadError: " + error);
            }

            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                Log.i(TAG, "onRewardVideoAdLoaded: " + rewardVideoAd);
                if (rewardVideoAd != null) {
                    mRewardVideoAd.setValue(rewardVideoAd);
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeReward + "\")");
                }
            }
        };
        // Same 1080x1920 portrait sizes as the full-screen ad. setRewardVideoActivity ties the
        // video to this activity.
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.supportDeeplink = true;
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;
        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;
        adConfig.setRewardVideoActivity(m_Activity);
        mAdRewardVideo.load(adConfig, listener);
    }

    public static void ReadyToLoad() {
        // Preloads the full-screen ad and the reward ad together. The loaders are created in
        // InitAd, so this needs the MiMo init to have succeeded first.
        m_Activity.isReady = true;
        PrepareInterstitial();
        PrepareRewardVideo();
    }

    // 設置橫幅是否顯示
    public static String SetShowBanner(final boolean bShow) {
        // On the UI thread, runOnUiThread runs the inner SetShowBanner(false) immediately. So when
        // showing, the old overlays are torn down and OnAdClose("Banner") is sent before
        // PrepareBanner loads a new banner. When hiding, both banner overlays are removed and the
        // current banner ad is destroyed. The method always returns an empty string before any of
        // this runs.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bShow) {
                    SetShowBanner(false);
                    PrepareBanner();
                } else {
                    if (mView_banner != null) {
                        m_FrameLayout.removeView(mView_banner);
                    }
                    if (m_BannerAdView != null) {
                        m_FrameLayout.removeView(m_BannerAdView);
                    }
                    if (mBannerAd != null) {
                        mBannerAd.destroy();
                    }
                    JsbCallBack("window['SdkController'].OnAdClose(\"Banner\")");
                }

            }
        });
        return "";
    }


    // show廣告
    public static String ShowAd(final String type, final String title) {
        // The switch runs later on the UI thread, and the method returns right away. Matching is
        // case-sensitive on plain names, not the m_szType keys. If no reward ad is loaded, script
        // gets a tip. If no full-screen ad is loaded, nothing happens and nothing is reported.
        // "Native" always starts a fresh load, and the remaining names do nothing.
        System.out.println("SdkActivity::ShowAd: " + type);

        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                switch (type) {
                    case "Reward":
                        if (mRewardVideoAd == null || mRewardVideoAd.getValue() == null) {
                            JsbCallBack("window['SdkController'].OnShowTips(\"广告加载中,稍后再试\")");
                        } else {
                            ShowVideo();
                        }
                        break;
                    case "Interstitial":
                        if (mInterstitialAd != null && mInterstitialAd.getValue() != null) {
                            ShowInterstitial();
                        }
                        break;
                    case "Native":
                        PrepareNativeAdvanceAds();
                        break;
                    case "Video":

                        break;
                    case "open":

                        break;
                    case "minimum":

                        break;
                    default:
                        break;

                }


            }
        });

        return "";
    }

    // 顯示橫幅廣告
    public static void ShowBanner() {
        // mBannerAd is assigned in onBannerAdLoaded just before this is called. A user dismiss
        // removes the overlay and sends OnAdCloseInitiative, which is a different callback from
        // the OnAdClose sent by SetShowBanner(false).
        Log.i(TAG, "ShowBanner: ssss");
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //展示广告配置
                mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
                    @Override
                    public void onAdShow() {

                        Log.i(TAG, "ShowBanner onAdShow: ssss");
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "show" + "\t" + "banner" + "\t" + "insertads3" + "\")");
                    }

                    @Override
                    public void onAdClicked() {

                        Log.i(TAG, "ShowBanner onAdClicked: ");
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "click" + "\t" + "banner" + "\t" + "insertads3" + "\")");
                    }

                    @Override
                    public void onAdDismissed() {

                        Log.i(TAG, "ShowBanner onAdDismissed: ");
                        m_FrameLayout.removeView(m_BannerAdView);
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "close" + "\t" + "banner" + "\t" + "insertads3" + "\")");
                        JsbCallBack("window['SdkController'].OnAdCloseInitiative(\"Banner\")");
                    }

                    @Override
                    public void onAdRenderFail(int code, String msg) {

                        Log.i(TAG, "ShowBanner onAdRenderFail: " + code + msg);
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "banner" + "\t" + "insertads3" + "\")");
                    }
                });

            }
        });

    }

    // 顯示全屏廣告
    public static void ShowInterstitial() {
        // Callers check that mInterstitialAd holds an ad before calling. The listener is attached
        // before showAd, so onAdShown can clear the slot. A new full-screen ad is loaded right
        // away after a click. After a close or a render failure, reloading is left to script
        // through DelayPreload.
        Log.i(TAG, "ShowInterstitial: sss");
        mInterstitialAd.getValue().setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                mInterstitialAd.setValue(null);
                Log.i(TAG, "MMFullScreenInterstitialAd onAdShown: ");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "show" + "\t" + "success3" + "\t" + "insertads3" + "\")");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                Log.i(TAG, "MMFullScreenInterstitialAd onAdClicked: ");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "click" + "\t" + "success3" + "\t" + "insertads3" + "\")");
                // A click starts the next load immediately, even before the ad is closed.
                PrepareInterstitial();
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                Log.i(TAG, "MMFullScreenInterstitialAd onAdVideoComplete: ");
            }

            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                Log.i(TAG, "MMFullScreenInterstitialAd onAdVideoSkipped: ");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {

                Log.i(TAG, "MMFullScreenInterstitialAd onAdClosed: ");
                JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeInterstitial + "\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "close" + "\t" + "success3" + "\t" + "insertads3" + "\")");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd mmFullScreenInterstitialAd, int code, String msg) {

                Log.i(TAG, "MMFullScreenInterstitialAd onAdRenderFail: ");
                JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeInterstitial + "\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "success3" + "\t" + "insertads3" + "\")");
            }
        });

        mInterstitialAd.getValue().showAd(m_Activity);

    }

    // 顯示原生互動廣告
    static void ShowNativeAdvanceAdsAd() {
        // Returns without touching any view when no native ad is loaded.
        if (mFeedAdNativeInter == null || mFeedAdNativeInter.getValue() == null) {
            return;
        }
        // The close button clears the slot and removes the view. Script then gets
        // OnAdClose("Native") and a close report.
        mView.findViewById(R.id.native_click_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mFeedAdNativeInter.getValue() != null) {
                    mFeedAdNativeInter.setValue(null);
                }
                m_FrameLayout.removeView(mView);
                JsbCallBack("window['SdkController'].OnAdClose(\"Native\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "close" + "\t" + "success1" + "\t" + "insertads" + "\")");
            }
        });

        // Removing before adding lets a repeated show reuse mView without the exception thrown for
        // a view that already has a parent.
        m_FrameLayout.removeView(mView);
        m_FrameLayout.addView(mView);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mAdContent);
        List<View> creativeViews = new ArrayList<>();
        // registerView receives 0x0 layout params and an empty creative list. The only view that
        // takes ad clicks is mAdContent.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        mFeedAdNativeInter.getValue().registerView(
                m_Activity,
                mAdViewContainer,
                mAdContent,
                clickableViews,
                creativeViews,
                layoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "click" + "\t" + "success1" + "\t" + "insertads" + "\")");
                    }

                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "success1" + "\t" + "insertads" + "\")");
                        // A render error falls back to the full-screen ad, but only when one is
                        // already loaded.
                        if (mInterstitialAd != null && mInterstitialAd.getValue() != null) {
                            ShowInterstitial();
                        }
                    }

                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        JsbCallBack("window['SdkController'].OnAdShow(\"Native\")");
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "show" + "\t" + "success1" + "\t" + "insertads" + "\")");
                    }
                },
                null
        );

    }


    // 顯示原生橫幅廣告
    static void ShowNativeAdvanceAdsAdBanner() {
        // Returns early when no native banner is loaded. Otherwise the view is placed at the
        // bottom using the standard banner's layout params. Closing sends both OnAdCloseInitiative
        // and OnAdClose for "Banner", and a render error falls back to the standard banner.
        Log.i(TAG, "ShowNativeAdvanceAdsAdBanner: sssss");
        if (mFeedAdNativeBanner == null || mFeedAdNativeBanner.getValue() == null) {
            return;
        }
        mView_banner.findViewById(R.id.native_banner_click_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_FrameLayout.removeView(mView_banner);
                if (mFeedAdNativeBanner.getValue() != null) {
                    mFeedAdNativeBanner.setValue(null);
                }
                JsbCallBack("window['SdkController'].OnAdCloseInitiative(\"Banner\")");
                JsbCallBack("window['SdkController'].OnAdClose(\"Banner\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "close" + "\t" + "banner1" + "\t" + "insertads" + "\")");
            }
        });

        if (mView_banner != null) {
            m_FrameLayout.removeView(mView_banner);
        }
        // This uses m_bannerAdViewLayoutParam (200 px), not m_NativeAdvanceBannerAdViewLayoutParam
        // (150 px).
        m_FrameLayout.addView(mView_banner, m_bannerAdViewLayoutParam);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(mAdContent_banner);
        List<View> creativeViews = new ArrayList<>();
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(0, 0);
        mFeedAdNativeBanner.getValue().registerView(
                m_Activity,
                mAdViewContainer_banner,
                mAdContent_banner,
                clickableViews,
                creativeViews,
                layoutParams,
                new MMFeedAd.FeedAdInteractionListener() {
                    @Override
                    public void onAdClicked(MMFeedAd ad) {
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "click" + "\t" + "banner1" + "\t" + "insertads" + "\")");
                    }

                    @Override
                    public void onAdError(MMFeedAd ad, MMAdError error) {
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "fail" + "\t" + "banner1" + "\t" + "insertads" + "\")");
                        PrepareBanner();
                    }

                    @Override
                    public void onAdShown(MMFeedAd ad) {
                        JsbCallBack("window['SdkController'].OnAdShow(\"Banner\")");
                        JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "show" + "\t" + "banner1" + "\t" + "insertads" + "\")");
                    }
                },
                null
        );
    }

    // 顯示獎勵廣告
    public static void ShowVideo() {
        // ShowAd checks that a reward ad is loaded before calling this. onAdShown and onAdError
        // clear the slot, so the same video cannot be shown twice. A close or an error asks script
        // for DelayPreload("TypeReward").
        Log.i(TAG, "ShowVideo: ssss");
        mRewardVideoAd.getValue().setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd mmRewardVideoAd) {
                mRewardVideoAd.setValue(null);
                Log.i(TAG, "ShowVideo onAdShown: ssss");
                m_bResumeSkipSplash = true;
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "show" + "\t" + "vtype" + "\t" + "video" + "\")");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd mmRewardVideoAd) {


            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd mmRewardVideoAd) {

            }

            @Override
            public void onAdClicked(MMRewardVideoAd mmRewardVideoAd) {

                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "click" + "\t" + "vtype" + "\t" + "video" + "\")");
            }

            @Override
            public void onAdReward(MMRewardVideoAd mmRewardVideoAd, MMAdReward mmAdReward) {
                m_bResumeSkipSplash = true;
                System.out.println("IRewardVideoAdListener::onReward");
                // The reward is granted to script only here, and the argument is the fixed text
                // szRet, not reward data.
                JsbCallBack("window['SdkController'].OnAdReward(\"szRet\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "reward" + "\t" + "vtype" + "\t" + "video" + "\")");

            }

            @Override
            public void onAdClosed(MMRewardVideoAd mmRewardVideoAd) {
                JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeReward + "\")");
                JsbCallBack("window['SdkController'].OnAdClose(\"szRet\")");
                JsbCallBack("window['SdkController'].OnSendReport(\"adlog\",\"" + "close" + "\t" + "vtype" + "\t" + "video" + "\")");
            }

            @Override
            public void onAdError(MMRewardVideoAd mmRewardVideoAd, MMAdError mmAdError) {
                Log.i(TAG, "ShowVideo onAdError: ssss");
                mRewardVideoAd.setValue(null);
                JsbCallBack("window['SdkController'].DelayPreload(\"" + m_szTypeReward + "\")");
                // An error sends OnAdClose but never OnAdReward, so script gets the close without
                // a reward.
                JsbCallBack("window['SdkController'].OnAdClose(\"szRet\")");
            }
        });

        mRewardVideoAd.getValue().showAd(m_Activity);

    }

    /// 設置是否顯示原生廣告view
    public static String setShowIniter(final boolean show) {
        // Posts to the UI thread, and ShowNativeAdvanceAdsView posts again. On the UI thread that
        // second post runs immediately, so the change happens in one hop. Returns an empty string
        // at once.
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                m_Activity.ShowNativeAdvanceAdsView(show);
            }
        });
        return "";
    }

    /**
     * The flag makes showing and hiding idempotent: showing twice adds the view once, and hiding
     * when not shown does nothing. m_NativeAdvanceAdsAdView is a separate inflation of
     * ad_native_view, not the mView that ShowNativeAdvanceAdsAd fills.
     */
    public void ShowNativeAdvanceAdsView(final boolean bShow) {
        m_Activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bShow) {
                    if (m_bNativeAdsViewAdded) {
                        return;
                    }
                    m_FrameLayout.addView(m_NativeAdvanceAdsAdView, m_NativeAdvanceAdsAdViewLayoutParam);
                    m_bNativeAdsViewAdded = true;
                } else {
                    if (!m_bNativeAdsViewAdded) {
                        return;
                    }
                    m_FrameLayout.removeView(m_NativeAdvanceAdsAdView);
                    m_bNativeAdsViewAdded = false;
                }
            }
        });
    }

    public void UserQuitApp() {
        // With a session, the exit goes through miAppExit, and the process is killed only when
        // onExit gets code 10001. Any other code leaves the app running. Without a session the
        // activity simply finishes.
        m_bResumeSkipSplash = true;
        if (!TextUtils.isEmpty(session)) {
            MiCommplatform.getInstance().miAppExit(m_Activity, new OnExitListner() {
                @Override
                public void onExit(int code) {
                    Log.e("errorCode===", code + "");
                    if (code == 10001) {
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
            return;
        }
        finish();
    }

    public void UserRealNameVerify() {
        // Requested right after miLogin on both agreement paths. onSuccess and onFailure only log.
        // closeProgress ends the process.
        MiCommplatform.getInstance().realNameVerify(m_Activity, new OnRealNameVerifyProcessListener() {
            @Override
            public void onSuccess() {
                //认证成功

                Log.i(TAG, "onSuccess: ");
            }

            @Override
            public void onFailure() {
                //认证失败
                Log.i(TAG, "onFailure: ");
            }

            @Override
            public void closeProgress() {

                Log.i(TAG, "closeProgress: ");
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
    }


    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        String message = "";
        // Code -18006 is only logged, and -102 and -12 end the process. Any other non-zero code is
        // only logged. Only code 0 reads accountInfo, and it stores the session that UserQuitApp
        // relies on.
        if (code == -18006) {
            message = "登录操作正在进行中: ";
        } else if (code == -102) {
            message = "登陆失败: ";
            Log.i(TAG, message);
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        } else if (code == -12) {
            message = "取消登录: ";
            Log.i(TAG, message);
            android.os.Process.killProcess(android.os.Process.myPid());
            return;
        } else if (code != 0) {
            message = "登录失败222: ";
        } else {
            session = accountInfo.getSessionId();
            message = "登陆成功: ";

        }
        Log.i(TAG, message);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result goes to the superclass first and then to SDKWrapper.
        super.onActivityResult(requestCode, resultCode, data);
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the back button always goes through SDKWrapper and
        // then the UserQuitApp exit flow.
        SDKWrapper.getInstance().onBackPressed();
        UserQuitApp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // SDKWrapper sees the new configuration before the superclass handles it.
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // requestWindowFeature stays before super.onCreate, because window features must be
        // requested before any content is added.
        super.onCreate(savedInstanceState);
        m_Activity = this;
        // A non-root instance keeps the m_Activity assignment but skips the views, the agreement
        // flow and SDK setup. onDestroy makes the same check.
        if (!isTaskRoot()) {
            return;
        }

        SDKWrapper.getInstance().init(this);

        // 原生互動廣告
        m_NativeAdvanceAdsAdView = getLayoutInflater().inflate(R.layout.ad_native_view, null);

        // 原生橫幅廣告
        m_NativeAdvanceBannerAdView = getLayoutInflater().inflate(R.layout.ad_native_banner_view, null);

        // 參數
        m_NativeAdvanceAdsAdViewLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen and centered, for m_NativeAdvanceAdsAdView when ShowNativeAdvanceAdsView
        // adds it.
        m_NativeAdvanceAdsAdViewLayoutParam.gravity = Gravity.CENTER;

        // 原生橫幅廣告
        m_NativeAdvanceBannerAdViewLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150);
        // Full width, 150 px tall, at the bottom, for the native banner view.
        m_NativeAdvanceBannerAdViewLayoutParam.gravity = Gravity.BOTTOM;

        // 原生互動廣告 view
        mView = getLayoutInflater().inflate(R.layout.ad_native_view, null);
        // Both the content and the container are looked up from the same id in mView.
        mAdContent = mView.findViewById(R.id.native_click_btn);
        mAdViewContainer = mView.findViewById(R.id.native_click_btn);

        // 原生橫幅廣告
        mView_banner = getLayoutInflater().inflate(R.layout.ad_native_banner_view, null);
        mAdContent_banner = mView_banner.findViewById(R.id.native_banner_click_btn);
        mAdViewContainer_banner = mView_banner.findViewById(R.id.native_banner_click_btn);

        // 橫幅廣告
        m_bannerAdViewLayoutParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        // The inflated banner overlay goes at the bottom, and m_BannerView below it is the
        // container the loader draws into.
        m_bannerAdViewLayoutParam.gravity = Gravity.BOTTOM;

        m_BannerAdView = getLayoutInflater().inflate(R.layout.ad_banner_view, null);
        // PrepareBanner hands this container to MMAdConfig.setBannerContainer.
        m_BannerView = m_BannerAdView.findViewById(R.id.native_banner_container);

        //获取主要的FrameLayout
        m_FrameLayout = m_Activity.getWindow().getDecorView().findViewById(android.R.id.content);

        // onCreate is on the UI thread, so this runs AgreeUserPermission immediately, after
        // m_FrameLayout is set, which it needs.
        runOnUiThread(this::AgreeUserPermission);

        // Init is asynchronous. InitAd runs only in onSuccess, so after onFailed the loaders stay
        // null and no ad can load.
        MiMoNewSdk.init(m_Activity, "YOUR_MIMO_APP_ID",
                "姐脑洞最大",
                new MIMOAdSdkConfig.Builder()
                        .setDebug(bIsDebug)
                        .setStaging(bIsDebug)
                        .build(),
                new IMediationConfigInitListener() {
                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "onSuccess: 小米SDK初始化成功");
                        InitAd();
                    }

                    @Override
                    public void onFailed(int code) {
                        Log.i(TAG, "onFailed: 小米SDK初始化失败");
                    }
                });

    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests 5/6/5 RGB bits, no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

        // SDKWrapper gets the GL view and the activity before the view is returned to the
        // framework.
        SDKWrapper.getInstance().setGLSurfaceView(glSurfaceView, this);

        return glSurfaceView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mBannerAd is static and shared, so this destroy runs before the task-root check, even
        // for a non-root instance.
        if (null != mBannerAd) {
            mBannerAd.destroy();
        }
        if (!isTaskRoot()) {
            return;
        }
        // Only the root instance ran SDKWrapper.init in onCreate, so only it forwards onDestroy.
        SDKWrapper.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        SDKWrapper.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The lifecycle forwards below call SDKWrapper after super, except onStart,
        // onSaveInstanceState and onRestoreInstanceState, which call it before super.
        SDKWrapper.getInstance().onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        SDKWrapper.getInstance().onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SDKWrapper.getInstance().onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        SDKWrapper.getInstance().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        // SDKWrapper hears onStart before the superclass runs its own start.
        SDKWrapper.getInstance().onStart();
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        SDKWrapper.getInstance().onStop();
    }
}
