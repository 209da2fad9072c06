/*
 * Shows the home screen with three image buttons that all lead to MainActivity1 through a shared
 * ad gate, plus a banner and native ads when a connection is found. Ad state lives in static
 * fields of Splash_Screen and CustomInterstitialAds: res_ads switches ads on, adsModel supplies
 * the ad type, keys and counter, and increment counts taps between interstitials. checkAds waits
 * behind a loading dialog and then shows a loaded interstitial, polls again while one is still
 * loading, or navigates straight on. The back button asks for confirmation, then exitads chooses
 * between an interstitial and ExitActivity.
 */
package com.example.sonylivguide;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.example.sonylivguide.Utils.CustomNativeAds;
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.example.sonylivguide.Utils.Widget.NoInternetDialog;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;

public class MainActivity extends AppCompatActivity {

    ImageView btn_ipl_quiz,btn_sonyliv,btn_tech_quiz;
    AlertDialog.Builder builder;
    private AdView adView;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;
    /**
     * Holds which button was pressed last: 0 for btn_ipl_quiz, 1 for btn_tech_quiz, 2 for
     * btn_sonyliv; being static, the value is shared by all instances and outlives this one.
     */
    public static int first=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btn_ipl_quiz = findViewById(R.id.btn_ipl_quiz);
        btn_sonyliv = findViewById(R.id.btn_sonyliv);
        btn_tech_quiz = findViewById(R.id.btn_tech_quiz);

        builder = new AlertDialog.Builder(this);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);

        // Banner and native ads are requested only when the connection check passes, while the
        // click listeners below are attached either way, so navigation still works offline.
        if (noInternetDialog.checkConnection())
        {
            loadBanner();
            customNativeAds.loadNativeAds();
        }
        // Each of the three buttons records its index in first and then runs the same gate, whose
        // destination is MainActivity1 in every case.
        btn_ipl_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first=0;
                checkAds();
            }
        });

        btn_tech_quiz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first=1;
                checkAds();
            }
        });

        btn_sonyliv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                first=2;
                checkAds();
            }
        });

    }

    /**
     * Picks the banner network from adsModel.getAdtype(): "facebook" or an empty type gives an
     * Audience Network banner in banner_container, "admob" a Google banner in madView, and any
     * other value adds no banner. Nothing is added unless Splash_Screen.res_ads is true.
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
                // The Google AdView is built in code, so its size and unit id are set before
                // loadAd, which the SDK requires.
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
     * Runs the interstitial gate after a fixed 4000 ms wait with the loading dialog up. The
     * network is taken from Splash_Screen.addtype here, not from adsModel.getAdtype() as in
     * loadBanner.
     */
    private void checkAds(){

        loadingDialog.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Splash_Screen.res_ads) {

                    // Frequency cap: an interstitial is considered only when increment equals
                    // adsModel.getCounter(). With a counter of 3 and increment at 1, the first tap
                    // raises it to 2 and the second to 3, both navigating with no ad; the third
                    // tap matches, shows a loaded ad and resets increment to 1.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        if (Splash_Screen.addtype.equals("facebook")) {

                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                // The next screen is started before show(), so closing the
                                // interstitial leaves the user on MainActivity1.
                                Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                                startActivity(intent);
                                CustomInterstitialAds.interstitialAd.show();

                            } else {
                                // While CustomInterstitialAds.ads is true the ad counts as still
                                // loading and the whole gate is rerun after 1000 ms; each rerun
                                // waits the 4000 ms again, about five seconds per poll. When ads
                                // is false the user goes on without an ad and increment is left as
                                // is, so the next tap matches again.
                                if (CustomInterstitialAds.ads){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    },1000);
                                }else {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                                    startActivity(intent);
                                }
                            }

                        }else if (Splash_Screen.addtype.equals("admob")){

                            // Same flow as the Audience Network branch, using the Google
                            // interstitial's isLoaded() check.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                                startActivity(intent);
                                CustomInterstitialAds.ginterstitialAd.show();

                            } else {
                                if (CustomInterstitialAds.ads){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds();
                                        }
                                    },1000);
                                }else {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                                    startActivity(intent);
                                }
                            }
                        }

                    }else {
                        // Below the cap, this tap is counted and the user passes with no ad.
                        Splash_Screen.increment = Splash_Screen.increment+1;
                        loadingDialog.dismiss();
                        Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                        startActivity(intent);
                    }
                }else {
                    // With ads switched off the same 4000 ms wait still applies before
                    // MainActivity1 opens.
                    loadingDialog.dismiss();
                    Intent intent = new Intent(MainActivity.this, MainActivity1.class);
                    startActivity(intent);
                }

            }
        },4000);
    }

    /**
     * Back does not close at once: NO only dismisses the dialog and YES runs exitads.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
        builder.setTitle("Exit...");
        builder.setMessage("Are you sure you want to exit");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                exitads();
            }
        });
        builder.show();
    }


    /**
     * Exit counterpart of checkAds, with a 2000 ms wait and no counter check, so every exit
     * attempt looks for a loaded interstitial. When one is shown, only Splash_Screen.exit_int is
     * set to 1 and this method starts no ExitActivity.
     */
    private void exitads(){

        loadingDialog.show();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Splash_Screen.res_ads) {

                        if (Splash_Screen.addtype.equals("facebook")) {

                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.exit_int = 1;
                                CustomInterstitialAds.interstitialAd.show();

                            } else {
                                // Polls again after 1000 ms while an ad is still loading, about
                                // three seconds per round together with the 2000 ms wait.
                                if (CustomInterstitialAds.ads){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            exitads();
                                        }
                                    },1000);
                                }else {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                                    startActivity(intent);
                                    // Ends the process with status 2 right after ExitActivity is
                                    // requested.
                                    System.exit(2);
                                }
                            }

                        }else if (Splash_Screen.addtype.equals("admob")){

                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.exit_int = 1;
                                CustomInterstitialAds.ginterstitialAd.show();

                            } else {
                                if (CustomInterstitialAds.ads){
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            exitads();
                                        }
                                    },1000);
                                }else {
                                    loadingDialog.dismiss();
                                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }

                }else {
                    loadingDialog.dismiss();
                    Intent intent = new Intent(MainActivity.this, ExitActivity.class);
                    startActivity(intent);
                }
            }
        },2000);
    }
}
