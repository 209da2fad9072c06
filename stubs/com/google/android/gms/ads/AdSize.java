/*
 * Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): a banner's size.
 */
package com.google.android.gms.ads;

public enum AdSize {
    BANNER
}
