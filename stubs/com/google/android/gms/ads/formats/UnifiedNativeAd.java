/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a loaded native ad, which
 * carries nothing here.
 */
package com.google.android.gms.ads.formats;

public class UnifiedNativeAd {

    public interface OnUnifiedNativeAdLoadedListener {

        void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd);
    }
}
