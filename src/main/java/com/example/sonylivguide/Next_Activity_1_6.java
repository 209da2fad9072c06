/*
 * Shows one of six detail pages and sends the user's taps through an interstitial-ad gate before
 * moving on. onCreate fills the heading image, side image and text from the static selectors
 * MainActivity.first and MainActivity_1_2.next. When a connection is found it also starts a
 * banner, and it wires four image taps to checkAds with a position code. checkAds reads and
 * updates static ad state kept on Splash_Screen and CustomInterstitialAds, then starts
 * Next_Activity_1_7, goes to MainActivity1_1, or opens Splash_Screen.web_url through load_Data.
 * The codes mean the same in every branch: 0 is the next page, 1 is MainActivity1_1 and 2 is the
 * web page.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.example.sonylivguide.Utils.Widget.NoInternetDialog;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Next_Activity_1_6 extends AppCompatActivity {

    ImageView img_hading,img_next,PLAY_AND_WIN_img,img_sonyliv_tv,img_1;
    TextView txt_2_4;
    /**
     * Holds the banner built on the "facebook" path of loadBanner; the "admob" banner there is a
     * local variable instead.
     */
    private AdView adView;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Binds the views and builds both dialogs before anything else, because the connection check,
     * the content selection and every checkAds branch use these references.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_1_6);
        img_hading = findViewById(R.id.img_hading);
        txt_2_4 = findViewById(R.id.txt_2_4);
        img_next = findViewById(R.id.img_next);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);
        img_1 = findViewById(R.id.img_1);
        loadingDialog=new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(this);



        img_1 = findViewById(R.id.img_1);

        // The banner loads only when checkConnection reports a connection. The loading dialog
        // shown here is dismissed at the end of loadBanner, once the banner request has been
        // issued.
        if(noInternetDialog.checkConnection()) {
            loadingDialog.show();
            loadBanner();
        }

        // MainActivity.first (0, 1 or 2) picks the group and MainActivity_1_2.next (0 or 1) picks
        // the item inside it, giving six pages. Any other value leaves the layout's own images and
        // text as they are.
        if (MainActivity.first==0){
            if(MainActivity_1_2.next==0){
                img_1.setImageResource(R.drawable.ipl5);
                img_hading.setImageResource(R.drawable.children_animation_workshop);
                txt_2_4.setText("It's time to tune into Children's Animation Workshop. Welcome to the fun world of learning Alphabets, Arts and Crafts, Rhymes, Animation Stories and many more.");
            }
            else if(MainActivity_1_2.next==1){
                img_1.setImageResource(R.drawable.ipl4);
                img_hading.setImageResource(R.drawable.neelofar);
                txt_2_4.setText("It is said that Love can move mountains but for Neelofar, the only daughter of Yaqoob Mirza, the uncrowned king of Mumbai's underworld this was far from the truth.");
            }


        }

        else if(MainActivity.first==1){
            if(MainActivity_1_2.next==0){
                img_1.setImageResource(R.drawable.ipl3);
                img_hading.setImageResource(R.drawable.baalveer_retuns);
                txt_2_4.setText("ok, the home of benevolent fairies was destroyed by a mighty evil, Timnasa. Baalveer takes shelter in Veer-lok along with a few Paris who had survived the massacre. There, under the guidance of the wise old white lion Shaurya, Baalveer and Paris are instructed to find the successor of Baalveer at the earliest, since he was immensely injured during the war and will need to team up a new Baalve");
            }
            else if(MainActivity_1_2.next==1){
                img_1.setImageResource(R.drawable.ipl2);
                img_hading.setImageResource(R.drawable.india_best_dancer);
                txt_2_4.setText("India's Best Dancer will showcase the journey of some of the best talent who, with their solo performances, will compete to win the title. The show promises to be the toughest dance reality show on Indian television and the makers have ensured to make it challenging at every step. Hosted by the i");
            }

        }
        else if(MainActivity.first==2){
            if(MainActivity_1_2.next==0){
                img_1.setImageResource(R.drawable.ipl1);
                img_hading.setImageResource(R.drawable.aladdin);
                txt_2_4.setText("Aladdin is an age-old fantasy tale of a 20-year-old boy and his travails around his family and love. It is an absolute family entertainer show. It has got the fantastical factor of classic tale as well as the nail-biting thriller, heart-warming romance and affecting family equations. Despite being set in a very old legendary talismanic era, all the characters are entertaining, yet relatable which makes the fans correlate with its humor.");
            }
            else if(MainActivity_1_2.next==1){
                img_1.setImageResource(R.drawable.ipl6);
                img_hading.setImageResource(R.drawable.mere_dad_ki_dulhan);
                txt_2_4.setText(" After the death of her mother, Niya has played a pivot role in the life of her single father, Amber. She plays every possible role in his life, that her mother would have played to keep him happy. She seeks happiness in filling the void in his life. Despite every attempt, she soon realizes that he feels lonely fro");
            }

        }
        // Tap targets map to checkAds codes: the next arrow is 0 and the TV image is 1. The
        // play-and-win image and img_1 are both 2, so those two lead to the same web page.
        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });
        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(2);
            }
        });
        img_sonyliv_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(1);
            }
        });
        img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(2);
            }
        });


    }
    /**
     * Gate for every navigation from this screen: after a fixed 4000 ms wait under the loading
     * dialog it either shows an interstitial or goes straight to the target.
     * Splash_Screen.increment counts taps since the last ad and is compared with
     * adsModel.getCounter(). With a counter of 3 and increment at 1, the first tap bumps increment
     * to 2 and the second to 3, both without an ad. The third tap reaches the ad branch, which
     * resets increment to 1 once an ad is shown.
     */
    private void checkAds(final int pos) {

        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When res_ads is false, all counting and ad checks are skipped; see the final
                // else.
                if (Splash_Screen.res_ads) {

                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        // The ad network here is chosen by Splash_Screen.addtype, while loadBanner
                        // reads adsModel.getAdtype(); these are separate values.
                        if (Splash_Screen.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                // The target screen is started before the interstitial's show()
                                // call. For code 2 the page is not opened here; only
                                // Splash_Screen.load_web_data is set to 1.
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_6.this, Next_Activity_1_7.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_6.this, MainActivity1_1.class));
                                } else if (pos == 2) {

                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {

                                // While CustomInterstitialAds.ads is true, checkAds is run again
                                // after 1000 ms. Each rerun shows the dialog and waits another
                                // 4000 ms, so one try takes about 5 seconds. Increment is not
                                // changed, so every retry lands back in this ad branch.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Only this facebook retry clears
                                            // Splash_Screen.splashAds; the admob retry below
                                            // leaves it unchanged.
                                            Splash_Screen.splashAds = 0;
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {
                                    // With no ad loaded and ads false, the user goes straight to
                                    // the target. Increment stays equal to the counter, so the
                                    // next tap tries for an ad again.
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        startActivity(new Intent(Next_Activity_1_6.this, Next_Activity_1_7.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(Next_Activity_1_6.this, MainActivity1_1.class));
                                    } else if (pos == 2) {

                                        load_Data();
                                    }

                                }
                            }
                        } else if (Splash_Screen.addtype.equals("admob")) {
                            // Same steps as the facebook branch, but for the Google interstitial,
                            // with isLoaded() as the readiness check.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_6.this, Next_Activity_1_7.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_6.this, MainActivity1_1.class));
                                } else if (pos == 2) {

                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            } else {

                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {

                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        startActivity(new Intent(Next_Activity_1_6.this, Next_Activity_1_7.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(Next_Activity_1_6.this, MainActivity1_1.class));
                                    } else if (pos == 2) {

                                        load_Data();
                                    }
                                }
                            }
                        }
                    } else {
                        // Below the counter, a tap only advances increment and then navigates with
                        // no ad.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();

                        if (pos == 0) {
                            startActivity(new Intent(Next_Activity_1_6.this, Next_Activity_1_7.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(Next_Activity_1_6.this, MainActivity1_1.class));
                        } else if (pos == 2) {
                            load_Data();
                        }
                    }


                } else {
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(Next_Activity_1_6.this, Next_Activity_1_7.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(Next_Activity_1_6.this, MainActivity1_1.class));
                    } else if (pos == 2) {

                        load_Data();
                    }
                }
            }
        }, 4000);

    }

    /**
     * Adds one banner when ads are on. An empty ad type is treated like "facebook", putting an
     * Audience Network banner with the getFbBanner() id into banner_container. "admob" instead
     * builds a Google AdView with the getBannerKey() unit inside madView.
     */
    private void loadBanner() {
        if (Splash_Screen.res_ads) {

            if (Splash_Screen.adsModel.getAdtype().equals("facebook")||Splash_Screen.adsModel.getAdtype().equals("")) {

                AudienceNetworkAds.initialize(this);
                adView = new AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                RelativeLayout adContainer = findViewById(R.id.madView);
                com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                adContainer.addView(adView);
                AdRequest adRequest = new AdRequest.Builder().build();

                adView.loadAd(adRequest);
            }
        }
        // Runs whichever path was taken, including when res_ads is false, and closes the dialog
        // opened in onCreate.
        loadingDialog.dismiss();

    }



    /**
     * Opens Splash_Screen.web_url in a Custom Tab with the app's primary colour on the toolbar and
     * the default share item added.
     */
    private void load_Data() {
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        intentBuilder.setToolbarColor(ContextCompat.getColor(this, R.color.colorprimary));
        intentBuilder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent = intentBuilder.build();
        // Chrome is asked for first; where it is missing, the page opens in the default browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        } catch (ActivityNotFoundException e) {
            // Clearing the package lets the system pick any app that handles the URL for the
            // second launch.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }
}
