/*
 * Shows one description page in a chain of pages, choosing its heading image, picture and text
 * from two static selectors, MainActivity.first (0 to 2) and MainActivity_1_2.next (0 or 1). Taps
 * then pass through checkAds, which keeps a loading dialog up for four seconds. It then uses
 * shared counters and flags on Splash_Screen and CustomInterstitialAds to decide whether an
 * interstitial is shown before opening Next_Activity_1_5, MainActivity1_1 or a web page. A banner
 * is added only when NoInternetDialog reports a connection, and Splash_Screen.adsModel decides
 * which ad network supplies it.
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

public class Next_Activity_1_4 extends AppCompatActivity {
    /**
     * img_hading, img_1 and txt_2_4 receive the content for the current selection; img_next,
     * PLAY_AND_WIN_img, img_sonyliv_tv and img_1 are the tap targets wired up at the end of
     * onCreate.
     */
    ImageView img_hading, img_next, PLAY_AND_WIN_img, img_sonyliv_tv, img_1;
    TextView txt_2_4;
    /**
     * Holds only the Audience Network banner; the AdMob banner is a local variable inside
     * loadBanner and is not kept.
     */
    private AdView adView;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_1_4);

        img_hading = findViewById(R.id.img_hading);
        txt_2_4 = findViewById(R.id.txt_2_4);
        img_next = findViewById(R.id.img_next);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);
        img_1 = findViewById(R.id.img_1);
        // Both dialogs are built before loadBanner runs, because loadBanner calls
        // loadingDialog.dismiss() at its end.
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        // Without a connection no banner is requested, but the page content below is still filled
        // in.
        if (noInternetDialog.checkConnection()) {
            loadBanner();
        }
        // Each of the six first/next pairs sets its own picture, heading and text. A value outside
        // 0 to 2 for first, or outside 0 to 1 for next, matches no branch and leaves whatever the
        // layout itself declares.
        if (MainActivity.first == 0) {
            if (MainActivity_1_2.next == 0) {
                img_1.setImageResource(R.drawable.ipl6);
                img_hading.setImageResource(R.drawable.for_life);
                txt_2_4.setText("Inspired by the true story of Isaac Wright Jr, For Life is an American Drama series written by Hank Steinberg and directed by George Tillman Jr. This intriguing drama centres around the life of an imprisoned man named Aaron Wallace, who becomes a lawyer and surpasses all the legal hurdles to overturn a crime that wasn’t committed by him. Starring Nicholas Pinnock as Aaron Wallace, this remarkably engaging drama boasts of an indelible cast inclu");
            } else if (MainActivity_1_2.next == 1) {
                img_1.setImageResource(R.drawable.ipl5);
                img_hading.setImageResource(R.drawable.lincoln_rhyme);
                txt_2_4.setText("Lincoln Rhyme is a crime drama series adapted by Jeffery Deaver’s popular novel ‘The Bone Collector’. The series is based on a legendry criminologist who was badly injured while catching a notorious serial killer known as Bone Collector. After three years, when the killer re-emerges, the forensic genius and former NYPD detective Lincoln Rhyme partners with Amelia Sachs, a young officer to chase this diabolic serial killer who left him paralyzed three years ago.");
            }
        } else if (MainActivity.first == 1) {
            if (MainActivity_1_2.next == 0) {
                img_1.setImageResource(R.drawable.ipl4);
                img_hading.setImageResource(R.drawable.on_becoming_central_florida);
                txt_2_4.setText("Set in the early 1990’s, On Becoming a God in Central Florida follows the journey of Krystal Stubbs (Kirsten Dunst), from being a minimum-wage earner at a water park to becoming the fearless businesswoman. Krystal is determined to make a better life for herself, no matter what. She lies, schemes and cons her way up the ranks of Founders American Merchandise (FAM) — the cultish, flag-waving, multibillion-dollar pyramid scheme, that ruined her own family in the first place");
            } else if (MainActivity_1_2.next == 1) {
                img_1.setImageResource(R.drawable.ipl3);
                img_hading.setImageResource(R.drawable.alex_rider);
                txt_2_4.setText("Inspired by Anthony Horowitz’s spy novels, Alex Rider is an English web series based on teenagers and young adults. The show revolves around a teenage spy, played by Otto Farrant who discovers that he has been secretly trained to follow the footsteps of his uncle who was a spy. Starring Otto Farrant as teenage spy Alex Rider, the show sees that how he was driven to investigate his uncle’s death. His uncle was on the trail of Point Blanc at the time of his death.");
            }
        } else if (MainActivity.first == 2) {
            if (MainActivity_1_2.next == 0) {
                img_1.setImageResource(R.drawable.ipl1);
                img_hading.setImageResource(R.drawable.img1917);
                txt_2_4.setText("‘1917’ is an action-packed movie that centres around two soldiers (Schofield and Blake), who are given an impossible task during World War I – to make their way through enemy territory and deliver a message that would save the lives of 1600 men. An amalgamation of powerful dialogues, entrancing storyline, and amazing characters - ‘1917’ will keep you on the edge of your seat.");
            } else if (MainActivity_1_2.next == 1) {
                img_1.setImageResource(R.drawable.ipl2);
                img_hading.setImageResource(R.drawable.confession);
                txt_2_4.setText("Based on a true-life event, ‘A Confession’ series is a thought-provoking drama that predominantly focuses on heart breaking tragedy and ethical dilemmas. ‘A Confession’ plot revolves around an investigator who breaks the police protocol to catch a killer. Steve Fulcher (Martin Freeman) who is playing the role of a detective superintendent begins investigating the case of a 22-year-old Sian O’ Callaghan, who went missing after a night out with friends. Full of suspense and tons of mystery, this engrossing drama series will keep you glued throughout. The ITV six-episode TV series is truly a great watch. Directed by Paul Andrew Williams, this gripping crime drama offers power-packed performances by some of the A-list British actors like Martin Freeman, Imelda Staunton, Siobhan Finneran and Joe Absolom. ‘A Confession’ TV show is so engaging that you barely have time to catch a breath.");
            }
        }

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
                // The main picture leads to the same web destination as PLAY_AND_WIN_img.
                checkAds(2);
            }
        });
    }

    // pos: 0 opens the next screen, 1 the home screen, 2 the web page
    private void checkAds(final int pos) {
        // The dialog covers the fixed 4000 ms wait below. Every branch that navigates dismisses
        // it, while a retry leaves it up and shows it again on re-entry.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With res_ads false, all interstitial logic is skipped and the chosen destination
                // opens as soon as the wait ends.
                if (Splash_Screen.res_ads) {
                    // An interstitial is attempted only when the shared tap count equals the
                    // configured counter. For example, with counter 3 and increment 1 after a
                    // reset, the first tap raises increment to 2, the second to 3, and the third
                    // tries an ad and resets it to 1.
                    if (Splash_Screen.adsModel.getCounter()==Splash_Screen.increment)
                    {
                        // The network is chosen by Splash_Screen.addtype, a separate field from
                        // the adsModel.getAdtype() value that loadBanner reads.
                        if (Splash_Screen.addtype.equals("facebook")){
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()){
                                loadingDialog.dismiss();
                                // Resetting to 1 restarts the count, so the next interstitial
                                // needs counter minus one plain taps first.
                                Splash_Screen.increment=1;
                                // The destination activity is started before show() is called
                                // below.
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_4.this, Next_Activity_1_5.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_4.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    // In the ad path, a web request only sets this shared flag;
                                    // load_Data() is not called here.
                                    Splash_Screen.load_web_data=1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            }else if (CustomInterstitialAds.ads)
                            {
                                // The ad is not loaded yet but ads is still set, so this waits
                                // 1000 ms and reruns checkAds with the same pos. That adds another
                                // 4000 ms wait, so each retry cycle takes five seconds and repeats
                                // until the ad loads or the flag clears.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only this network's retry clears Splash_Screen.splashAds
                                        // before re-entering.
                                        Splash_Screen.splashAds=0;
                                        checkAds(pos);
                                    }
                                },1000);

                            }else
                            {
                                // No loaded ad and no pending load, so navigation goes ahead
                                // without resetting increment. It still equals the counter, so the
                                // next tap tries an interstitial again.
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_4.this, Next_Activity_1_5.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_4.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    load_Data();
                                }
                            }
                        }else if (Splash_Screen.addtype.equals("admob"))
                        {
                            // Same flow as the facebook branch, but it checks the AdMob
                            // interstitial held in CustomInterstitialAds.ginterstitialAd.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()){
                                loadingDialog.dismiss();
                                Splash_Screen.increment=1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_4.this, Next_Activity_1_5.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_4.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    Splash_Screen.load_web_data=1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            }else if (CustomInterstitialAds.ads)
                            {
                                // Unlike the facebook retry, this one leaves
                                // Splash_Screen.splashAds untouched.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds(pos);
                                    }
                                },1000);

                            }else
                            {
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_4.this, Next_Activity_1_5.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_4.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    load_Data();
                                }
                            }

                        }
                    }else
                    {
                        // Counting up toward getCounter() happens only here, on taps that were not
                        // due an ad.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        if (pos == 0) {
                            startActivity(new Intent(Next_Activity_1_4.this, Next_Activity_1_5.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(Next_Activity_1_4.this, MainActivity1_1.class));
                        } else if (pos == 2) {
                            load_Data();
                        }
                    }
                }else
                {
                    // With ads switched off, the shared counter is neither read nor changed.
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(Next_Activity_1_4.this, Next_Activity_1_5.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(Next_Activity_1_4.this, MainActivity1_1.class));
                    } else if (pos == 2) {
                        load_Data();
                    }
                }
            }
        },4000);
    }

    /**
     * Builds one banner, chosen by adsModel.getAdtype(), into the layout container that matches
     * that network.
     */
    private void loadBanner() {

        if (Splash_Screen.res_ads) {
            // An empty ad type is handled the same way as "facebook".
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                // The Audience Network SDK is initialised before its AdView is created and loaded.
                AudienceNetworkAds.initialize(this);
                adView = new AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {

                // AdMob banners go into the RelativeLayout madView, not into banner_container.
                RelativeLayout adContainer = findViewById(R.id.madView);
                com.google.android.gms.ads.AdView adView_admob = new com.google.android.gms.ads.AdView(Next_Activity_1_4.this);
                adView_admob.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                // Size and unit id are set before the view is added and loadAd is called.
                adView_admob.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                adContainer.addView(adView_admob);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView_admob.loadAd(adRequest);
            }
        }
        // Runs whether or not any banner was requested.
        loadingDialog.dismiss();
    }


    /**
     * Opens Splash_Screen.web_url in a Custom Tab with the app's primary colour on the toolbar and
     * a share menu item.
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
            // Clearing the package lets any handler of the intent open the page instead of Chrome
            // alone.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }

}
