/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the view of a native ad, a
 * plain empty frame.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public void setNativeAd(UnifiedNativeAd unifiedNativeAd) {
    }
}
