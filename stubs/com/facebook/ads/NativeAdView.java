/*
 * Stand-in for the Audience Network SDK (com.facebook.ads): renders a native ad as a plain, empty
 * view.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class NativeAdView {

    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
