/*
 * Shows the second screen of a guide page: a picture, a heading and text chosen by
 * MainActivity.first and MainActivity_1_2.next, plus a banner when a connection is present. Four
 * tap targets feed checkAds: the picture img_1 and PLAY_AND_WIN_img use code 2 (web page),
 * img_next uses 0 (Next_Activity_1_2) and img_sonyliv_tv uses 1 (MainActivity1_1). checkAds waits
 * four seconds behind a loading dialog, then uses the static counter Splash_Screen.increment and
 * the interstitials held in CustomInterstitialAds to decide whether an ad precedes the move. The
 * counter is shared with MainActivity_1_3, so taps there and here count toward the same interval.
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
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class Next_Activity_1_1 extends AppCompatActivity {

    /**
     * img_1 is an extra per-page picture that also opens the web page; every view here is looked
     * up in onCreate.
     */
    ImageView img_next, img_sonyliv_tv, PLAY_AND_WIN_img, img_hading,img_1;
    TextView txt_2_4;
    /**
     * Kept only for the Audience Network banner; the AdMob banner is a local view held by its
     * container.
     */
    private com.facebook.ads.AdView adView;
    NoInternetDialog noInternetDialog;
    /**
     * Shown by checkAds; dismissed by loadBanner and by the branches of checkAds that navigate or
     * show an ad.
     */
    LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_1_1);

        img_hading = findViewById(R.id.img_hading);
        txt_2_4 = findViewById(R.id.txt_2_4);
        img_next = findViewById(R.id.img_next);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);
        img_1 = findViewById(R.id.img_1);

        loadingDialog = new LoadingDialog(this);

        noInternetDialog = new NoInternetDialog(this);

        // The banner is requested only when checkConnection returns true; otherwise the containers
        // stay empty.
        if (noInternetDialog.checkConnection())
        {
            loadBanner();
        }

        // The listener is attached before the picture is chosen; setting the image later does not
        // remove it.
        img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(2);
            }
        });

        // first selects one of three topics and next one of two pages; for example first 2 with
        // next 0 shows picture ipl5 with its heading. Pairs outside 0 to 2 and 0 to 1 leave the
        // layout's own image and text.
        if (MainActivity.first == 0)
        {
            if (MainActivity_1_2.next==0)
            {
                img_1.setImageResource(R.drawable.ipl1);
                img_hading.setImageResource(R.drawable.best_of_crime_petrol);
                txt_2_4.setText("Some of the best cases of 'Crime Patrol, which investigates how innocent people turn into criminals due to the influence of evil in society.\n" +
                        "The host presents dramatised re-enactments of real-life crime cases that revolve around harassment, kidnapping and murder.\n");
            }else if (MainActivity_1_2.next==1)
            {
                img_1.setImageResource(R.drawable.ipl2);
                img_hading.setImageResource(R.drawable.best_of_the_kapil_sharma_show);
                txt_2_4.setText("The best moments from a show where ace stand-up comedian and host Kapil Sharma gets up close and personal with the invited celebrities.\n" +
                        "Comedian Kapil Sharma interacts with celebrity guests about their latest films while keeping the audience laughing with his wit, humour and assorted skits.");
            }

        }else if (MainActivity.first == 1)
        {
            if (MainActivity_1_2.next==0)
            {
                img_1.setImageResource(R.drawable.ipl3);
                img_hading.setImageResource(R.drawable.watch_popular_movies);
                txt_2_4.setText("Hollywood collection includes full-length movies like Rush, The Fighter, The Shallows, The Pursuit of Happiness, The Amazing Spider-Man and many more full movies in HD Quality. Our library consists of hit movies of International superstars like Will Smith, Tom Hanks, Brad Pitt, Leonardo DiCaprio & more");
            }else if (MainActivity_1_2.next==1)
            {
                img_1.setImageResource(R.drawable.ipl4);
                img_hading.setImageResource(R.drawable.sports);
                txt_2_4.setText("Watch LIVE Tennis, LIVE Football, LIVE Cricket, NBA & Wrestling.\n" +
                        "- Cricket– West Indies and Sri Lanka Cricket Matches");
            }
        }else if (MainActivity.first == 2)
        {
            if (MainActivity_1_2.next==0)
            {
                img_1.setImageResource(R.drawable.ipl5);
                img_hading.setImageResource(R.drawable.hadh);
                txt_2_4.setText("A variety show which looks at most topics surrounding a middle-class family with a very uncommon and hilarious lens. Every episode has some commentary on the current affairs in our nation and has a different theme for every episode.");
            }else if (MainActivity_1_2.next==1)
            {
                img_1.setImageResource(R.drawable.ipl6);
                img_hading.setImageResource(R.drawable.punyashlok_ahilya_bai);
                txt_2_4.setText("Episode: 15. Ahilya prays for the wedding to be called off while her friends play a prank on her. Later, she intercepts Gautama's cavalry and demands to speak to Khande Rao.\n" +
                        "The wife of a Maratha prince takes on the reign after the death of her husband and son and leads her kingdom to prosperity. E02.");
            }
        }

        // Code 0 moves on to Next_Activity_1_2.
        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });
        // Code 2, the same as the picture img_1.
        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(2);
            }
        });
        // Code 1 opens MainActivity1_1.
        img_sonyliv_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(1);
            }
        });
    }

    /**
     * After showing the dialog, waits 4000 ms on a Handler tied to the calling thread, then picks
     * the path for pos. With ads disabled, or before the interval is reached, the action runs
     * directly. At the interval, a loaded interstitial of the addtype network is shown over the
     * newly started screen; a not-yet-loaded one is rechecked while CustomInterstitialAds.ads
     * stays true, otherwise the action runs without an ad.
     */
    private void checkAds(final int pos) {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    // increment counts taps since the last shown ad. With getCounter() at 2 and
                    // increment at 1, one tap moves increment to 2 without an ad and the next tap
                    // reaches the ad branch.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        // Only facebook and admob are recognised as addtype values.
                        if (Splash_Screen.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Reset only here, where an ad is shown; a fallback without an ad
                                // keeps increment at the counter so the next tap tries again.
                                Splash_Screen.increment = 1;
                                // Navigation is started first and show() follows, so the ad covers
                                // the new activity rather than this one.
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_1.this, Next_Activity_1_2.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_1.this, MainActivity1_1.class));
                                }else if (pos == 2)
                                {
                                    // While the ad is up, load_Data is not called; the web request
                                    // is only recorded in Splash_Screen.load_web_data.
                                    Splash_Screen.load_web_data=1;
                                }

                                CustomInterstitialAds.interstitialAd.show();

                            } else {
                                // Rechecks after 1000 ms; since the recursive checkAds adds its
                                // own 4000 ms wait, each round takes about five seconds and
                                // continues until the ad loads or ads becomes false.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // splashAds is cleared before every Audience Network
                                            // retry; the AdMob retry leaves it alone.
                                            Splash_Screen.splashAds = 0;
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {
                                    // With ads false the tap goes through with no interstitial and
                                    // no change to increment.
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        startActivity(new Intent(Next_Activity_1_1.this, Next_Activity_1_2.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(Next_Activity_1_1.this, MainActivity1_1.class));
                                    }else if (pos == 2)
                                    {
                                        load_Data();
                                    }
                                }
                            }

                        } else if (Splash_Screen.addtype.equals("admob")) {
                            // AdMob variant of the branch above, testing the interstitial with
                            // isLoaded().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_1.this, Next_Activity_1_2.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_1.this, MainActivity1_1.class));
                                }else if (pos == 2)
                                {
                                    Splash_Screen.load_web_data=1;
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
                                        startActivity(new Intent(Next_Activity_1_1.this, Next_Activity_1_2.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(Next_Activity_1_1.this, MainActivity1_1.class));
                                    }else if (pos == 2)
                                    {
                                        load_Data();
                                    }
                                }
                            }
                        }

                    } else {
                        // Not yet at the interval: the tap is counted and the action follows right
                        // after the wait.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        if (pos == 0) {
                            startActivity(new Intent(Next_Activity_1_1.this, Next_Activity_1_2.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(Next_Activity_1_1.this, MainActivity1_1.class));
                        }else if (pos == 2)
                        {
                            load_Data();
                        }
                    }

                } else {
                    // res_ads false skips counting entirely; only the 4000 ms delay remains.
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(Next_Activity_1_1.this, Next_Activity_1_2.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(Next_Activity_1_1.this, MainActivity1_1.class));
                    }else if (pos == 2)
                    {
                        load_Data();
                    }

                }
            }
        }, 4000);
    }

    /**
     * Adds a banner of the network named by adsModel.getAdtype() when res_ads is true; this value
     * is separate from the Splash_Screen.addtype field checked by checkAds.
     */
    private void loadBanner(){
        if (Splash_Screen.res_ads)
        {
            // An empty type counts as Audience Network; a null getAdtype() would throw here
            // because equals is called on it.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals(""))
            {
                // The SDK is initialised, then the AdView is created with the getFbBanner()
                // placement at 50 dp height and added before loadAd.
                AudienceNetworkAds.initialize(this);
                adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);    // <<< load banner ads >>
                adContainer.addView(adView);
                adView.loadAd();
            }else if (Splash_Screen.adsModel.getAdtype().equals("admob"))
            {
                // AdMob banners use the madView container instead; size and unit id must be set
                // before loadAd.
                RelativeLayout adContainer1 = findViewById(R.id.madView);        // <<< load banner ads >>
                com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdSize(AdSize.BANNER);
                mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                adContainer1.addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder()
                        .build();
                mAdView.loadAd(adRequest);
            }
        }
        // Runs whichever branch was taken; at the onCreate call checkAds has not shown the dialog
        // yet.
        loadingDialog.dismiss();
    }

    /**
     * Launches Splash_Screen.web_url in a Custom Tab with the colorprimary toolbar and the default
     * share item.
     */
    private void load_Data()
    {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

        builder.setToolbarColor(ContextCompat.getColor(this, R.color.colorprimary));
        builder.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent = builder.build();
        // Chrome is asked for first; where it is missing, the page opens in the default browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        } catch (ActivityNotFoundException e) {
            // With the package cleared, any app that handles the URL may open it; a failure of
            // this second launch is not caught.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }

}
