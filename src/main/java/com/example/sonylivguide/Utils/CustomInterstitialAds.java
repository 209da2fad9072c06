/*
 * Loads a full-screen interstitial from Facebook Audience Network or AdMob, chosen by
 * Splash_Screen.adsModel's adtype, and falls back to AdMob when Audience Network reports an error.
 * Static counters on Splash_Screen decide what happens around each ad. splashAds goes from 0 to 1
 * when the first loaded ad is shown, and from 1 to 2 when that ad closes, which opens
 * MainActivity. exit_int at 1 sends a close to ExitActivity instead, and load_web_data at 1 opens
 * web_url in a Custom Tab. After any other close the same ad object loads again, so the next show
 * has an ad ready.
 */
package com.example.sonylivguide.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.example.sonylivguide.ExitActivity;
import com.example.sonylivguide.MainActivity;
import com.example.sonylivguide.R;
import com.example.sonylivguide.Splash_Screen;
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class CustomInterstitialAds {

    Context context;
    /**
     * Static, so each instance's load replaces the ad held here; the listeners read these fields,
     * not a local copy.
     */
    public static InterstitialAd ginterstitialAd = null;
    public static com.facebook.ads.InterstitialAd interstitialAd = null;
    LoadingDialog loadingDialog;

    /**
     * Set to true on each successful load and false on each failure, by both networks.
     */
    public static boolean ads = true;

    /**
     * This class only dismisses the dialog made here, on the paths where no ad will load.
     */
    public CustomInterstitialAds(Context context) {
        this.context = context;
        loadingDialog = new LoadingDialog(context);
    }

    public void loadInterstitialAds() {

        if (Splash_Screen.res_ads) {

            // Without a model there is no ad ID or type, so the dialog is closed and nothing is
            // loaded.
            if (Splash_Screen.adsModel != null) {

                // Case-sensitive: "facebook" or an empty adtype picks Audience Network, while
                // "Facebook" would fall to the last branch.
                if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                    load_interstitialAd();
                } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {

                    load_GinterstitialAd();
                } else {
                    // Any other ad type loads no ad at all: ads are off, as after a failed
                    // request, and the splash goes straight on.
                    Splash_Screen.res_ads = false;
                    context.startActivity(new Intent(context, MainActivity.class));
                }

            } else {
                loadingDialog.dismiss();
            }
        } else {
            loadingDialog.dismiss();
        }

    }

    /**
     * Creates a new Audience Network interstitial for the fbInterstitial placement, attaches the
     * listener below and starts the load; onAdLoaded does the showing.
     */
    private void load_interstitialAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(context, Splash_Screen.adsModel.getFbInterstitial());

        // Set listeners for the Interstitial Ad
        InterstitialAdExtendedListener listener = new InterstitialAdExtendedListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {


                // Example: during the splash, splashAds is 1 after the first show, so this close
                // moves it to 2 and opens MainActivity. Later closes find 2 and skip this step.
                if (Splash_Screen.splashAds == 1) {
                    Splash_Screen.splashAds = 2;
                    context.startActivity(new Intent(context, MainActivity.class));
                }

                // exit_int at 1 marks a close that should lead to the exit screen; it moves to 2
                // and no further ad is loaded.
                if (Splash_Screen.exit_int == 1) {
                    Splash_Screen.exit_int = 2;
                    context.startActivity(new Intent(context, ExitActivity.class));

                } else {
                    if (Splash_Screen.load_web_data == 1) {
                        Splash_Screen.load_web_data = 0;
                        load_Data();
                    }


                    // Reloads the same object so a later show has an ad ready; splashAds is no
                    // longer 0, so onAdLoaded does not show this load.
                    interstitialAd.loadAd();
                }

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                ads = false;

                // An Audience Network failure falls back to AdMob, which then records addtype as
                // "admob".
                load_GinterstitialAd();
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Splash_Screen.addtype = "facebook";


                // Only the first load while splashAds is 0 is shown at once; later loads only
                // cache the ad.
                if (Splash_Screen.splashAds == 0) {
                    Splash_Screen.splashAds = 1;
                    interstitialAd.show();
                }

                ads = true;

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialActivityDestroyed() {

            }

            @Override
            public void onRewardedAdCompleted() {

            }

            @Override
            public void onRewardedAdServerSucceeded() {

            }

            @Override
            public void onRewardedAdServerFailed() {

            }
        };
        interstitialAd.setAdListener(listener);
        interstitialAd.loadAd();


    }

    /**
     * Records AdMob as the network before loading, so addtype reads admob even if this load then
     * fails.
     */
    private void load_GinterstitialAd() {

        Splash_Screen.addtype = "admob";

        ginterstitialAd = new InterstitialAd(context);
        ginterstitialAd.setAdUnitId(Splash_Screen.adsModel.getInterstitialKey());
        ginterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                if (Splash_Screen.splashAds == 0) {
                    Splash_Screen.splashAds = 1;
                    ginterstitialAd.show();
                }

                ads = true;

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // No further fallback: during the splash, a failure moves splashAds from 0
                // straight to 2 and opens MainActivity, so the app does not wait on an ad.
                if (Splash_Screen.splashAds == 0) {
                    Splash_Screen.splashAds = 2;
                    context.startActivity(new Intent(context, MainActivity.class));
                }


                ads = false;
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                if (Splash_Screen.splashAds == 1) {
                    Splash_Screen.splashAds = 2;
                    context.startActivity(new Intent(context, MainActivity.class));
                }

                if (Splash_Screen.exit_int == 1) {
                    Splash_Screen.exit_int = 2;
                    context.startActivity(new Intent(context, ExitActivity.class));

                } else {

                    if (Splash_Screen.load_web_data == 1) {
                        Splash_Screen.load_web_data = 0;
                        load_Data();
                    }


                    // Each AdMob load takes a fresh AdRequest; this one readies the next show.
                    ginterstitialAd.loadAd(new AdRequest.Builder().build());
                }

            }
        });
        ginterstitialAd.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Opens Splash_Screen.web_url in a Custom Tab, in Chrome where it is installed.
     */
    private void load_Data() {

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        // The tab's toolbar uses the app's primary colour and adds the default share menu entry.
        builder.setToolbarColor(ContextCompat.getColor(context, R.color.colorprimary));
        builder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent = builder.build();
        // Chrome is asked for first; where it is missing, the page opens in the default browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(context, Uri.parse(Splash_Screen.web_url));
        } catch (ActivityNotFoundException e) {
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(context, Uri.parse(Splash_Screen.web_url));
        }
    }
}
