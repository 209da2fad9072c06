/*
 * Shows seven images whose artwork and targets depend on MainActivity.first. Each click goes
 * through checkAds, which shows a loading dialog and then may show an interstitial before
 * continuing. Two images lead to MainActivity_1_3, recording the chosen image in the static next
 * field first; the other five open Splash_Screen.web_url in a Custom Tab. The click count and ad
 * objects are static fields of Splash_Screen and CustomInterstitialAds, shared with
 * MainActivity1_1, so a count started there continues here. Only a banner is loaded, and only when
 * a connection is reported.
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
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.example.sonylivguide.Utils.Widget.NoInternetDialog;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdSize;

public class MainActivity_1_2 extends AppCompatActivity {
    /**
     * Click targets bound in onCreate; verdict and img_Prices_and_packages get different artwork
     * depending on MainActivity.first.
     */
    ImageView verdict, ipl3,PLAY_GAME_img,PLAY_AND_WIN_img,img_Prices_and_packages,DAILY_WIN_img,
            FREE_GAME_PLAY_img;
    /**
     * Public and static, so it keeps its value across instances: 0 after a verdict click, 1 after
     * a prices click, and 0 until either happens.
     */
    public static int next=0;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Set only on the Audience Network banner path.
     */
    private com.facebook.ads.AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_1_2);

        verdict = findViewById(R.id.verdict);
        ipl3 = findViewById(R.id.ipl3);
        PLAY_GAME_img = findViewById(R.id.PLAY_GAME_img);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_Prices_and_packages = findViewById(R.id.img_Prices_and_packages);
        DAILY_WIN_img = findViewById(R.id.DAILY_WIN_img);
        FREE_GAME_PLAY_img = findViewById(R.id.FREE_GAME_PLAY_img);

        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        // Without a connection no banner is requested, but the click handling below is still
        // installed.
        if (noInternetDialog.checkConnection()) {
            loadBanner();
        }

        // Values 0, 1 and 2 each choose a pair of drawables; any other value leaves whatever
        // images the layout sets.
        if (MainActivity.first == 0) {

            verdict.setImageResource(R.drawable.about_sonyliv);
            img_Prices_and_packages.setImageResource(R.drawable.prices_and_packages);

        }else if (MainActivity.first == 1){
            verdict.setImageResource(R.drawable.how_sing_up_tp_sonyliv);
            img_Prices_and_packages.setImageResource(R.drawable.sonyliv_pros_and_cons);

        }else if (MainActivity.first == 2){
            verdict.setImageResource(R.drawable.verdict);
            img_Prices_and_packages.setImageResource(R.drawable.asked_questions);
        }

        // In this screen, 0 means the web page; the numbering is the reverse of MainActivity1_1.
        ipl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });

        verdict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // next is set before checkAds, so it is already set when the next screen is
                // started, even if that start waits on retries.
                next = 0;
                checkAds(1);
            }
        });

        PLAY_GAME_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });

        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });

        img_Prices_and_packages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same target as verdict, but next = 1 records which image was chosen.
                next = 1;
                checkAds(1);
            }
        });

        DAILY_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });

        FREE_GAME_PLAY_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });
    }


    // Shows an interstitial every adsModel counter clicks; i == 1 opens the next screen, i == 0 the web page
    private void checkAds(final int i) {
        // Reposting after 4000 ms keeps the dialog visible for the whole wait.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When ads are off, each click goes directly to its target.
                if (Splash_Screen.res_ads) {
                    // Equality with the counter triggers the ad attempt. Example: counter 2 and
                    // increment 1 means the first click bumps increment to 2 and proceeds, and the
                    // second click tries an interstitial.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        if (Splash_Screen.addtype.equals("facebook")) {
                            // The ad is shown only after the next screen is requested or
                            // load_web_data is set; a web click does not open the page on this
                            // path.
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Resetting to 1 starts a new count of counter clicks before the
                                // next ad.
                                Splash_Screen.increment = 1;
                                if (i == 1) {
                                    startActivity(new Intent(MainActivity_1_2.this, MainActivity_1_3.class));
                                } else if(i==0) {
                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();

                            } else {
                                // A true ads flag keeps retrying every 1000 ms, plus the 4000 ms
                                // delay inside each new checkAds call.
                                if (CustomInterstitialAds.ads) {

                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only this Facebook retry clears splashAds; the AdMob
                                            // retry below does not.
                                            Splash_Screen.splashAds = 0;
                                            checkAds(i);
                                        }
                                    }, 1000);
                                } else {
                                    // Proceeding without an ad leaves increment equal to the
                                    // counter, so the very next click tries for an ad again.
                                    loadingDialog.dismiss();
                                    if (i == 1) {
                                        startActivity(new Intent(MainActivity_1_2.this, MainActivity_1_3.class));
                                    } else if(i==0) {
                                        load_Data();
                                    }
                                }
                            }

                        } else if (Splash_Screen.addtype.equals("admob")) {

                            // The AdMob path mirrors the Facebook one, using ginterstitialAd and
                            // isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (i == 1) {
                                    startActivity(new Intent(MainActivity_1_2.this, MainActivity_1_3.class));
                                } else if(i==0) {
                                    Splash_Screen.load_web_data = 1;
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
                                    if (i == 1) {
                                        startActivity(new Intent(MainActivity_1_2.this, MainActivity_1_3.class));
                                        } else if(i==0){
                                        load_Data();
                                    }
                                }
                            }

                        }
                    } else {
                        // Below the counter, the click is only counted and the user proceeds with
                        // no ad.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();

                        if (i == 1) {
                            startActivity(new Intent(MainActivity_1_2.this, MainActivity_1_3.class));
                        } else if(i==0) {
                            load_Data();
                        }
                    }

                } else {
                    loadingDialog.dismiss();

                    if (i == 1) {
                        startActivity(new Intent(MainActivity_1_2.this, MainActivity_1_3.class));
                    } else if(i==0) {
                        load_Data();
                    }
                }
            }
        }, 4000);
    }

    /**
     * The banner goes into banner_container for Facebook or an empty type, or into madView for
     * "admob"; any other type gets no banner.
     */
    private void loadBanner() {
        if (Splash_Screen.res_ads) {
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {

                // Initialisation happens on every call, just before the Facebook banner is built.
                AudienceNetworkAds.initialize(this);
                adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                RelativeLayout relativeLayout = findViewById(R.id.madView);
                // This is a local variable; the adView field keeps only Facebook banners.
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
     * Builds the Custom Tab with the primary toolbar colour and the default share item, and opens
     * the shared web URL.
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
            // With no Chrome activity, the package is cleared and the same URL is launched again
            // through any browser.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }

}
