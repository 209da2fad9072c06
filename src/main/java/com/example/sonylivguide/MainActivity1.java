/*
 * Shows a set of image buttons that lead either to MainActivity1_1 or to a web page in a Custom
 * Tab, each through the same kind of ad gate as the home screen. checkAds takes a position: 0
 * opens MainActivity1_1 and 1 opens Splash_Screen.web_url through load_Data. The gate reads and
 * updates the static ad state in Splash_Screen and CustomInterstitialAds, waits 2000 ms behind a
 * loading dialog and reruns every second while an interstitial is still loading. A banner is added
 * on create only when a connection is found.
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
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;

public class MainActivity1 extends AppCompatActivity {

    ImageView START_img,PLAY_GAME_img,ipl3,PLAY_AND_WIN_img,DAILY_WIN_img,FREE_GAME_PLAY_img,WIN_GAME_AND_MONEY_img;
    private AdView adView;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);

        START_img = findViewById(R.id.START_img);
        PLAY_GAME_img = findViewById(R.id.PLAY_GAME_img);
        ipl3 = findViewById(R.id.ipl3);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        DAILY_WIN_img = findViewById(R.id.DAILY_WIN_img);
        FREE_GAME_PLAY_img = findViewById(R.id.FREE_GAME_PLAY_img);
        WIN_GAME_AND_MONEY_img = findViewById(R.id.WIN_GAME_AND_MONEY_img);

        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        if (noInternetDialog.checkConnection()){
            loadBanner();
        }

        // Only START_img passes 0; every other image passes 1 and so ends at the web page.
        ipl3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
        START_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(0);
            }
        });

        PLAY_GAME_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
        DAILY_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
        FREE_GAME_PLAY_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
        WIN_GAME_AND_MONEY_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
    }

    /**
     * Same banner choice as the home screen: adsModel's type "facebook" or empty gives an Audience
     * Network banner, "admob" a Google one, and other values none.
     */
    private void loadBanner() {

        if (Splash_Screen.res_ads) {
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                AudienceNetworkAds.initialize(this);
                adView = new AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {

                //Banner Ad
                RelativeLayout mAdContainerView = findViewById(R.id.madView);
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                mAdContainerView.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }

    /**
     * pos is expected to be 0 or 1; any other value still runs the ad and counter logic but opens
     * nothing. The closure keeps pos, so each rerun repeats the same choice.
     */
    private void checkAds(final int pos){

        loadingDialog.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Splash_Screen.res_ads) {

                    // Counter rule as on the home screen: a match with adsModel.getCounter()
                    // allows an interstitial and resets increment to 1; otherwise increment goes
                    // up by one and the user passes with no ad.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        if (Splash_Screen.addtype.equals("facebook")) {

                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                // For pos 0 the next screen starts before the ad shows; for pos 1
                                // the page is not opened here, only Splash_Screen.load_web_data is
                                // set to 1 before the interstitial is shown.
                                if (pos == 0) {
                                    Intent intent = new Intent(MainActivity1.this, MainActivity1_1.class);
                                startActivity(intent);}
                                else if (pos == 1) {
                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();

                            } else {
                                if (CustomInterstitialAds.ads){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // On this rerun path Splash_Screen.splashAds is also
                                            // reset to 0 before polling; the Google branch below
                                            // reruns without touching it.
                                            Splash_Screen.splashAds = 0;
                                            checkAds(pos);
                                        }
                                    },1000);
                                }else {
                                    // With no ad pending the user goes straight on and increment
                                    // is left as is, so the next tap matches the counter again.
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        Intent intent = new Intent(MainActivity1.this, MainActivity1_1.class);
                                        startActivity(intent);
                                    }else if (pos == 1) {
                                        load_Data();
                                    }
                                }
                            }

                        }else if (Splash_Screen.addtype.equals("admob")){

                            // Google interstitial variant of the branch above, checked with
                            // isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos == 0) {
                                    Intent intent = new Intent(MainActivity1.this, MainActivity1_1.class);
                                    startActivity(intent);}
                                else if (pos == 1) {
                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();

                            } else {
                                if (CustomInterstitialAds.ads){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(pos);
                                        }
                                    },1000);
                                }else {
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        Intent intent = new Intent(MainActivity1.this, MainActivity1_1.class);
                                        startActivity(intent);
                                    }else if (pos == 1) {
                                        load_Data();
                                    }
                                }
                            }
                        }

                    }else {
                        // Below the cap, this tap is counted and the destination opens directly.
                        Splash_Screen.increment = Splash_Screen.increment+1;
                        loadingDialog.dismiss();
                        if (pos == 0) {
                            Intent intent = new Intent(MainActivity1.this, MainActivity1_1.class);
                            startActivity(intent);}
                        else if (pos == 1) {
                            load_Data();
                        }
                    }
                }else {
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        Intent intent = new Intent(MainActivity1.this, MainActivity1_1.class);
                    startActivity(intent);}
                    else if (pos == 1) {
                        load_Data();
                    }
                }
            }
        },2000);
    }


    /**
     * Opens Splash_Screen.web_url in a Custom Tab with a colorprimary toolbar and the default
     * share item.
     */
    private void load_Data() {
        CustomTabsIntent.Builder customTabsIntent = new CustomTabsIntent.Builder();
        customTabsIntent.setToolbarColor(ContextCompat.getColor(this, R.color.colorprimary));
        customTabsIntent.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent1 = customTabsIntent.build();
        // Chrome is asked for first; where it is missing, the page opens in the default browser.
        customTabsIntent1.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent1.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the system choose any app for the URL; if none can open
            // it, this second launch throws, since it sits outside the try.
            customTabsIntent1.intent.setPackage(null);
            customTabsIntent1.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }
}
