/*
 * loadNativeAds reads the shared splash state, Splash_Screen.res_ads and Splash_Screen.adsModel,
 * and hands off to one of two private loaders. Each loader builds a request from a placement ID in
 * the configuration and, inside its load callback, passes the finished view to showAd. The ad
 * therefore appears only after the screen is laid out, once the callback runs, and every
 * successful load adds one more child to the container.
 */
package com.example.sonylivguide.Utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.example.sonylivguide.R;
import com.example.sonylivguide.Splash_Screen;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Loads one Facebook or AdMob native ad, chosen by adsModel.getAdtype() as the banners are, and
 * shows it in the calling screen's native_ad_container. A failed load leaves the screen as it is.
 */
public class CustomNativeAds {

    /**
     * The screen that owns the ad; showAd casts it to Activity, so it must be one.
     */
    Context context;

    public CustomNativeAds(Context context) {
        this.context = context;
    }

    public void loadNativeAds() {

        // Both must hold: with ads switched off by the splash, or with no configuration kept,
        // nothing is loaded at all.
        if (Splash_Screen.res_ads && Splash_Screen.adsModel != null) {

            // An empty adtype counts as Facebook. For example, "" and "facebook" both take
            // load_NativeAd, "admob" takes load_GNativeAd, and any other value, such as "none",
            // matches neither branch and loads no native ad.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                load_NativeAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                load_GNativeAd();
            }
        }
    }

    private void load_NativeAd() {
        // The placement is the configuration's fb_native value; the final local lets the listener
        // render this same ad after it loads.
        final NativeAd nativeAd = new NativeAd(context, Splash_Screen.adsModel.getFbNative());
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Rendering turns the loaded ad into a complete view that showAd then attaches.
                showAd(NativeAdView.render(context, nativeAd));
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }

    private void load_GNativeAd() {
        // The AdMob unit ID is the configuration's native key. Only unified native ads are
        // requested and no failure listener is set, so a failed load adds nothing.
        AdLoader adLoader = new AdLoader.Builder(context, Splash_Screen.adsModel.getNativeKey())
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // A new UnifiedNativeAdView that holds only the ad, with no asset views
                        // assigned, is what goes into the container.
                        UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
                        adView.setNativeAd(unifiedNativeAd);
                        showAd(adView);
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    private void showAd(View adView) {
        // The container is looked up when the callback runs, so the screen's layout must contain
        // native_ad_container.
        ViewGroup container = ((Activity) context).findViewById(R.id.native_ad_container);
        container.addView(adView);
    }
}
