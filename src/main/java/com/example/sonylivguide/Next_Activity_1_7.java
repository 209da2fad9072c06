/*
 * Shows the next detail page in the same six-way scheme and sends its three taps through the same
 * interstitial-ad gate before moving on. onCreate sets the heading image and text from
 * MainActivity.first and MainActivity_1_2.next. On a live connection it also loads a banner and
 * native ads through CustomNativeAds. checkAds shares Splash_Screen's static tap counter and ad
 * flags with Next_Activity_1_6, so taps on both pages count toward one ad interval. Codes 0, 1 and
 * 2 lead to Next_Activity_1_9, MainActivity1_1 and the web page.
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
import com.example.sonylivguide.Utils.CustomNativeAds;
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.example.sonylivguide.Utils.Widget.NoInternetDialog;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Next_Activity_1_7 extends AppCompatActivity {
    ImageView img_hading,img_next,PLAY_AND_WIN_img,img_sonyliv_tv;
    TextView txt_2_4;
    /**
     * Holds the "facebook" banner; the "admob" banner is local to loadBanner.
     */
    private AdView adView;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Built in onCreate with this activity; loadNativeAds is called on it only when a connection
     * is found.
     */
    CustomNativeAds customNativeAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_1_7);
        // Views are bound before the selector block below sets their content and before the tap
        // listeners are attached.
        img_hading = findViewById(R.id.img_hading);
        txt_2_4 = findViewById(R.id.txt_2_4);
        img_next = findViewById(R.id.img_next);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);
        loadingDialog=new LoadingDialog(this);
        noInternetDialog=new NoInternetDialog(this);
        customNativeAds=new CustomNativeAds(this);

        // No loading dialog is shown around the banner here, and loadBanner does not dismiss one.
        // When offline, both the banner and the native ads are skipped.
        if(noInternetDialog.checkConnection()) {
            loadBanner();
            customNativeAds.loadNativeAds();
        }

        // Same selector scheme as the previous page: first (0 to 2) picks the group and next (0 or
        // 1) the item, and other values keep the layout defaults. Only the heading image and the
        // text change on this page.
        if (MainActivity.first == 0) {
            if (MainActivity_1_2.next == 0) {
                img_hading.setImageResource(R.drawable.hadh);
                txt_2_4.setText("A variety show which looks at most topics surrounding a middle-class family with a very uncommon and hilarious lens. Every episode has some commentary on the current affairs in our nation and has a different theme for every episode.");
            } else if (MainActivity_1_2.next == 1) {
                img_hading.setImageResource(R.drawable.mukti);
                txt_2_4.setText("Mukti - Birth of a Nation, a short film, is set to showcase India's glorious military history during the 1971 war with actors Milind Soman and Yashpal Sharma in lead roles.");
            }
        } else if (MainActivity.first == 1) {
            if (MainActivity_1_2.next == 0) {
                img_hading.setImageResource(R.drawable.ghar_ki_murgi);
                txt_2_4.setText("Seema a devoted house wife whose day starts early morning by making her children ready to school.preparing her husband's Tiffin and taking care of her in laws and doing all household");
            } else if (MainActivity_1_2.next == 1) {
                img_hading.setImageResource(R.drawable.hawa_badle_hassu);
                txt_2_4.setText("Hawa Badle Hassu is a science-fiction Environmental thriller series - the story of an environmentally conscious Autorickshaw Driver called Hassu, who keeps brainwashing his passengers ");
            }
        } else if (MainActivity.first == 2) {
            if (MainActivity_1_2.next == 0) {
                img_hading.setImageResource(R.drawable.mere_paas_baap_hai);
                txt_2_4.setText("Story of a widower Sagar Oberoi, a billionaire living in Delhi surrounded by pretentious characters and situations. The movie takes an interesting twist when Sagar devices a diabolical plan to teach all of them a lesson of a lifetime.");
            } else if (MainActivity_1_2.next == 1) {
                img_hading.setImageResource(R.drawable.sugar_free);
                txt_2_4.setText("A conversation between two office employees, over a cup of coffee turns out to be more meaningful than how it started.");
            }

        }
        // The next arrow is 0, the play-and-win image 2 and the TV image 1; this page has no img_1
        // tap target.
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
    }
    /**
     * Same gate as the previous page: a 4000 ms wait under the loading dialog, then the shared
     * increment is checked against adsModel.getCounter(). Because increment is static, counting
     * carries over between pages. Say Next_Activity_1_6 left increment at 2 with a counter of 3:
     * the first tap here bumps it to 3 with no ad, and the next tap reaches the ad branch.
     */
    private void checkAds(final int pos) {

        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With ads off, every code goes straight to its target without counting.
                if (Splash_Screen.res_ads) {

                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {

                        // A loaded interstitial resets increment to 1, and the target screen is
                        // started before show() is called. Code 2 only sets
                        // Splash_Screen.load_web_data to 1 rather than opening the page.
                        if (Splash_Screen.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_7.this, Next_Activity_1_9.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_7.this, MainActivity1_1.class));
                                } else if (pos == 2) {

                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            } else {

                                // Reruns the check after 1000 ms while CustomInterstitialAds.ads
                                // is true, about 5 seconds per try with the 4000 ms delay.
                                // Splash_Screen.splashAds is cleared first, on this path only.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            Splash_Screen.splashAds = 0;
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {
                                    // Goes to the target without an ad. Increment is left at the
                                    // counter value, so the following tap checks for an ad again.
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        startActivity(new Intent(Next_Activity_1_7.this, Next_Activity_1_9.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(Next_Activity_1_7.this, MainActivity1_1.class));
                                    } else if (pos == 2) {

                                        load_Data();
                                    }

                                }
                            }
                        } else if (Splash_Screen.addtype.equals("admob")) {
                            // Google interstitial path: the same order of steps, with readiness
                            // checked by isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_7.this, Next_Activity_1_9.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_7.this, MainActivity1_1.class));
                                } else if (pos == 2) {

                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            } else {

                                // Retries the same way, but leaves splashAds unchanged.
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
                                        startActivity(new Intent(Next_Activity_1_7.this, Next_Activity_1_9.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(Next_Activity_1_7.this, MainActivity1_1.class));
                                    } else if (pos == 2) {

                                        load_Data();
                                    }
                                }
                            }
                        }
                    } else {
                        // Under the counter, a tap advances increment and then navigates with no
                        // ad.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();

                        if (pos == 0) {
                            startActivity(new Intent(Next_Activity_1_7.this, Next_Activity_1_9.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(Next_Activity_1_7.this, MainActivity1_1.class));
                        } else if (pos == 2) {
                            load_Data();
                        }
                    }


                } else {
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(Next_Activity_1_7.this,Next_Activity_1_9.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(Next_Activity_1_7.this, MainActivity1_1.class));
                    } else if (pos == 2) {

                        load_Data();
                    }
                }
            }
        }, 4000);

    }


    /**
     * Makes the same banner choice as the previous page, keyed on adsModel.getAdtype(), with an
     * empty value treated as "facebook". Unlike there, no dialog is dismissed at the end.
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

    }
    /**
     * Opens Splash_Screen.web_url in a Custom Tab with a colorprimary toolbar and the default
     * share item.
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
            // With the package cleared, any installed handler for the URL can serve the second
            // attempt.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }
}
