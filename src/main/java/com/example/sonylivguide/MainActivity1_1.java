/*
 * Shows a menu of six images. Clicking one shows a loading dialog, then decides whether an
 * interstitial ad runs before the app moves on. The first image leads to MainActivity_1_2 and the
 * other five open Splash_Screen.web_url in a Custom Tab. checkAds does the gating, using
 * click-counting state held in static fields of Splash_Screen and CustomInterstitialAds, so the
 * count carries across screens that use the same fields. A banner and native ads are requested
 * once in onCreate, and only when NoInternetDialog reports a connection.
 */
package com.example.sonylivguide;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.example.sonylivguide.Utils.CustomNativeAds;
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.example.sonylivguide.Utils.Widget.NoInternetDialog;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdSize;

public class MainActivity1_1 extends AppCompatActivity {
    /**
     * Click targets bound in onCreate; each one's listener passes 0 or 1 to checkAds to choose
     * where the click leads.
     */
    ImageView SONYLIV_GUIDE_img,PLAY_GAME_img,PLAY_AND_WIN_img,DAILY_WIN_img,
            FREE_GAME_PLAY_img,WIN_GAME_AND_MONEY_img;
    /**
     * Holds only the Audience Network banner; the AdMob banner in loadBanner is a separate local
     * view.
     */
    private com.facebook.ads.AdView adView;

    CustomNativeAds customNativeAds;

    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1_1);

        SONYLIV_GUIDE_img = findViewById(R.id.SONYLIV_GUIDE_img);
        PLAY_GAME_img = findViewById(R.id.PLAY_GAME_img);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        DAILY_WIN_img = findViewById(R.id.DAILY_WIN_img);
        FREE_GAME_PLAY_img = findViewById(R.id.FREE_GAME_PLAY_img);
        WIN_GAME_AND_MONEY_img = findViewById(R.id.WIN_GAME_AND_MONEY_img);

        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);

        // Only ad loading depends on the connection check; the click listeners below are attached
        // either way, so clicks still navigate when offline.
        if (noInternetDialog.checkConnection()) {
            loadBanner();
            customNativeAds.loadNativeAds();
        }

        // Only this image passes 0; the other five all pass 1.
        SONYLIV_GUIDE_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });

        PLAY_GAME_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               checkAds(1);
            }
        });

        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               checkAds(1);
            }
        });

        DAILY_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(1);
            }
        });

        FREE_GAME_PLAY_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              checkAds(1);
            }
        });

        WIN_GAME_AND_MONEY_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(1);
            }
        });

    }

    // Shows an interstitial every adsModel counter clicks; i == 0 opens the next screen, i == 1 the web page
    private void checkAds(final int i ) {
        // The dialog stays up for the 4000 ms delay below before any ad decision is made.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With res_ads false, ads are skipped entirely and the click proceeds straight
                // away.
                if (Splash_Screen.res_ads) {
                    // Splash_Screen.increment counts clicks up to the ad counter. Example: with
                    // counter 3 and increment 1, the first two clicks take the else branch
                    // (increment becomes 2, then 3), and the third click matches and tries an
                    // interstitial.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        // Uses Splash_Screen.addtype, while loadBanner uses adsModel.getAdtype();
                        // if addtype is neither value, this branch does nothing.
                        if (Splash_Screen.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // The count restarts at 1 only when an ad is actually shown.
                                Splash_Screen.increment = 1;

                                // The next screen is requested before the ad is shown; for a web
                                // click, only the load_web_data flag is set and the page is not
                                // opened here.
                                if (i == 0) {
                                    Intent intent = new Intent(MainActivity1_1.this, MainActivity_1_2.class);
                                    startActivity(intent);
                                }else if (i==1){
                                    Splash_Screen.load_web_data=1;
                                }

                                CustomInterstitialAds.interstitialAd.show();
                            } else {
                                // While CustomInterstitialAds.ads is true, the click is retried
                                // after 1000 ms. Each retry re-runs checkAds, which shows the
                                // dialog again and waits another 4000 ms, so one cycle lasts about
                                // 5 seconds.
                                if (CustomInterstitialAds.ads) {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // splashAds is cleared before each retry on this
                                            // Facebook path only.
                                            Splash_Screen.splashAds = 0;
                                            checkAds(i);
                                        }
                                    }, 1000);
                                } else {
                                    // Without an ad, the click proceeds and increment is left
                                    // unchanged, so the next click matches the counter again and
                                    // tries another ad.
                                    loadingDialog.dismiss();
                                    if (i == 0) {
                                        Intent intent = new Intent(MainActivity1_1.this, MainActivity_1_2.class);
                                        startActivity(intent);
                                    }else if (i==1){
                                        load_Data();
                                    }
                                }
                            }
                        } else if (Splash_Screen.addtype.equals("admob")) {

                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;

                                if (i == 0) {
                                    Intent intent = new Intent(MainActivity1_1.this, MainActivity_1_2.class);
                                    startActivity(intent);
                                }else if (i==1) {
                                    Splash_Screen.load_web_data=1;
                                }

                                CustomInterstitialAds.ginterstitialAd.show();

                            } else {
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(i);
                                        }
                                    }, 1000);
                                } else {
                                    loadingDialog.dismiss();

                                    if (i == 0) {
                                        Intent intent = new Intent(MainActivity1_1.this, MainActivity_1_2.class);
                                        startActivity(intent);
                                    }else if (i==1){
                                        load_Data();
                                    }
                                }
                            }

                        }
                    } else {
                        // A click below the counter only advances the count and never shows an ad.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();

                        if (i == 0) {
                            Intent intent = new Intent(MainActivity1_1.this, MainActivity_1_2.class);
                            startActivity(intent);
                        }else if (i==1){
                            load_Data();
                        }
                    }

                } else {
                    loadingDialog.dismiss();

                    if (i == 0) {
                        Intent intent = new Intent(MainActivity1_1.this, MainActivity_1_2.class);
                        startActivity(intent);
                    }else if (i==1){
                        load_Data();
                    }
                }
            }
        }, 4000);
    }

    /**
     * Adds one banner, chosen by the ad type from adsModel; an unrecognised type adds none.
     */
    private void loadBanner() {
        if (Splash_Screen.res_ads){
            // An empty ad type is treated the same as "facebook".
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {

                // The Audience Network SDK is initialised before the banner view is created.
                AudienceNetworkAds.initialize(this);
                adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                RelativeLayout relativeLayout = findViewById(R.id.madView);
                // This local AdView shadows the adView field, so the field stays null on this
                // path.
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                relativeLayout.addView(adView);
                com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
                adView.loadAd(adRequest);

            }
        }
    }

    /**
     * Opens Splash_Screen.web_url in a Custom Tab with the app's primary colour and a share menu
     * item.
     */
    private void load_Data() {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorprimary));
        builder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent = builder.build();
        // Chrome is asked for first; where it is missing, the page opens in the default browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the system pick any browser that can handle the URL.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }

}
