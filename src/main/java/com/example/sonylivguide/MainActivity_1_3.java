/*
 * Shows one of six text pages, picked by the static selectors MainActivity.first and
 * MainActivity_1_2.next. It loads a banner and native ads when a connection is present, and sends
 * three tap targets through a shared ad gate. Each tap calls checkAds with a code: 0 for the next
 * page, 1 for MainActivity1_1, 2 for the page at Splash_Screen.web_url. checkAds waits behind a
 * loading dialog, then reads static state in Splash_Screen and CustomInterstitialAds to decide
 * whether an interstitial comes first. Splash_Screen.increment is static, so taps on this screen
 * and on Next_Activity_1_1 advance and reset the same counter.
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
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

public class MainActivity_1_3 extends AppCompatActivity {

    /**
     * Heading image, body text and the three tap targets, all looked up in onCreate, so they stay
     * null until setContentView has run.
     */
    ImageView img_next, img_sonyliv_tv, PLAY_AND_WIN_img, img_hading;
    TextView txt_2_4;
    /**
     * Held as a field only for the Audience Network banner; the AdMob banner in loadBanner is a
     * local view kept alive by its container.
     */
    private com.facebook.ads.AdView adView;
    NoInternetDialog noInternetDialog;
    LoadingDialog loadingDialog;
    /**
     * Built in onCreate and asked to load only when checkConnection reports a connection.
     */
    CustomNativeAds customNativeAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_1_3);

        img_hading = findViewById(R.id.img_hading);
        txt_2_4 = findViewById(R.id.txt_2_4);
        img_next = findViewById(R.id.img_next);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);

        // Both dialogs are bound to this activity; loadingDialog is shown by checkAds and
        // dismissed on the branches that navigate or show an interstitial.
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);

        customNativeAds = new CustomNativeAds(this);

        // Ads are requested only when checkConnection returns true; offline, the banner containers
        // stay empty and no native ad load starts.
        if (noInternetDialog.checkConnection())
        {
            loadBanner();
            customNativeAds.loadNativeAds();
        }

        // first picks one of three topics (0 to 2) and next picks one of two pages within it (0 or
        // 1); for example first 1 with next 1 shows the pros list. Any other pair leaves the
        // heading and text as the layout defines them.
        if (MainActivity.first == 0)
        {
            if (MainActivity_1_2.next==0)
            {
                img_hading.setImageResource(R.drawable.about_sonyliv);
                txt_2_4.setText("SonyLIV is one of the leading Internet TV providers in India, with an extensive offering of live sports and an easy-to-use website and mobile app. Most TV shows are free to watch, albeit ad-supported. However, the lack of player options and the ability to control video quality is a disadvantage when compared to rival services. Also, due to licensing restrictions, the range of movies it offers is meagre compared to other services such as Netflix, Amazon Prime and Hotstar. The biggest advantage is the low cost, with the annual membership available at just INR499. If you are a sports buff or an avid follower of popular TV shows like Kaun Banega Crorepati or Dus Ka Dum, then you can consider signing up for a membership with SonyLIV.");
            }else if (MainActivity_1_2.next==1)
            {
                img_hading.setImageResource(R.drawable.prices_and_packages);
                txt_2_4.setText("As of May 2020, SonyLIV offers the following subscription options for its premium membershi Premuim 1 Year plan comes with subscription cost of INR 499 with 1 Year validity.");
            }

        }else if (MainActivity.first == 1)
        {
            if (MainActivity_1_2.next==0)
            {
                img_hading.setImageResource(R.drawable.how_sing_up_tp_sonyliv);
                txt_2_4.setText("ou can watch a lot of popular SonyLIV content without registering. The main difference between the free service and the premium service is that the free service is ad-supported, while the premium service (which consists of some real-time live TV channels and movies) is ad-free. Free users can watch live TV channels with a five-minute delay. Premium users can download and watch all their favourite shows offline.\n");
            }else if (MainActivity_1_2.next==1)
            {
                img_hading.setImageResource(R.drawable.sonyliv_pros_and_cons);
                txt_2_4.setText("Pros:\n" +
                        "* Availability of widely followed Indian sports channels, more than 40,000 hours of SET content and 700+ movies will leave viewers spoilt for choice when it comes to consuming content.\n" +
                        "* Both SonyLIV’s website and mobile app have simple interfaces and can be operated without requiring expert knowledge.");
            }
        }else if (MainActivity.first == 2)
        {
            if (MainActivity_1_2.next==0)
            {
                img_hading.setImageResource(R.drawable.verdict);
                txt_2_4.setText("SonyLIV is one of the leading Internet TV providers in India, with an extensive offering of live sports and an easy-to-use website and mobile app. Most TV shows are free to watch, albeit ad-supported. However, the lack of player options and the ability to control video quality is a disadvantage when compared to rival services. Also, due to licensing restrictions, the range of movies it offers is meagre compared to other services such as Netflix, Amazon Prime and Hotstar. The biggest advantage is the low cost, with the annual membership available at just INR499. If you are a sports buff or an avid follower of popular TV shows like Kaun Banega Crorepati or Dus Ka Dum, then you can consider signing up for a membership with SonyLIV.\n");
            }else if (MainActivity_1_2.next==1)
            {
                img_hading.setImageResource(R.drawable.asked_questions);
                txt_2_4.setText(" tAs of May 2020, only users residing in India, UAE, Kuwait, Saudi Arabia, Oman and Bahrain can sign up to SonyLIV premium membership. Its website claims that premium membership will be available in other countries soon.\n" +
                        "\tSonyLIV App is available in all countries except United States, United Kingdom and Europe. However, you might face a minimum delay for latest episode outside India.\n");
            }
        }

        // Code 0 leads to Next_Activity_1_1.
        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(0);
            }
        });
        // Code 2 opens the web page, or only flags it when an interstitial is shown.
        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(2);
            }
        });
        // Code 1 leads to MainActivity1_1.
        img_sonyliv_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAds(1);
            }
        });
    }

    /**
     * Shows the loading dialog, waits 4000 ms on a Handler bound to the calling thread's looper,
     * then decides whether an interstitial comes before the action for pos. With ads off, or
     * before the interval is reached, the action runs directly. At the interval, a loaded
     * interstitial from the network named by addtype is shown; a not-yet-loaded one is polled
     * again while CustomInterstitialAds.ads is true, otherwise the plain action runs. A pos
     * outside 0 to 2 starts nothing.
     */
    private void checkAds(final int pos) {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When res_ads is false the counter is neither read nor changed; the action simply
                // runs after the 4000 ms wait.
                if (Splash_Screen.res_ads) {
                    // getCounter() sets how many taps pass between interstitials. With counter 3
                    // and increment at 1, the first tap raises increment to 2, the second to 3,
                    // and the third matches and enters the ad branch.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        // addtype chooses the interstitial network; only the values facebook and
                        // admob are handled here.
                        if (Splash_Screen.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {
                                loadingDialog.dismiss();
                                // Reset only when an ad is actually shown, so the next interval
                                // counts from 1 again. If the ad path falls back without showing,
                                // increment stays equal to the counter and the next tap tries for
                                // an ad again.
                                Splash_Screen.increment = 1;
                                // The target activity is started before show(), so the
                                // interstitial opens on top of it and the new screen is already in
                                // place when the ad closes.
                                if (pos == 0) {
                                    startActivity(new Intent(MainActivity_1_3.this, Next_Activity_1_1.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(MainActivity_1_3.this, MainActivity1_1.class));
                                }else if (pos == 2)
                                {
                                    // While an ad is showing, the web page is not opened here; the
                                    // request is left in Splash_Screen.load_web_data for whatever
                                    // code reads that flag.
                                    Splash_Screen.load_web_data=1;
                                }

                                CustomInterstitialAds.interstitialAd.show();

                            } else {
                                // While CustomInterstitialAds.ads is true the whole check is
                                // retried after 1000 ms. Because checkAds itself waits 4000 ms and
                                // shows the dialog again, each retry takes about five seconds,
                                // repeating until the ad loads or the flag turns false.
                                if (CustomInterstitialAds.ads) {
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This branch also sets Splash_Screen.splashAds to 0
                                            // before each retry; the AdMob branch below does not.
                                            Splash_Screen.splashAds = 0;
                                            checkAds(pos);
                                        }
                                    }, 1000);
                                } else {
                                    // With the flag false the tap proceeds without an ad and
                                    // increment is left unchanged, so the next tap is again at the
                                    // interval.
                                    loadingDialog.dismiss();
                                    if (pos == 0) {
                                        startActivity(new Intent(MainActivity_1_3.this, Next_Activity_1_1.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(MainActivity_1_3.this, MainActivity1_1.class));
                                    }else if (pos == 2)
                                    {
                                        load_Data();
                                    }
                                }
                            }

                        } else if (Splash_Screen.addtype.equals("admob")) {
                            // Same flow as the Audience Network branch, using the AdMob
                            // interstitial's isLoaded() and show().
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos == 0) {
                                    startActivity(new Intent(MainActivity_1_3.this, Next_Activity_1_1.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(MainActivity_1_3.this, MainActivity1_1.class));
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
                                        startActivity(new Intent(MainActivity_1_3.this, Next_Activity_1_1.class));
                                    } else if (pos == 1) {
                                        startActivity(new Intent(MainActivity_1_3.this, MainActivity1_1.class));
                                    }else if (pos == 2)
                                    {
                                        load_Data();
                                    }
                                }
                            }
                        }

                    } else {
                        // Below the interval the tap is counted, and the action runs as soon as
                        // the wait ends.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        if (pos == 0) {
                            startActivity(new Intent(MainActivity_1_3.this, Next_Activity_1_1.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(MainActivity_1_3.this, MainActivity1_1.class));
                        }else if (pos == 2)
                        {
                            load_Data();
                        }
                    }

                } else {
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(MainActivity_1_3.this, Next_Activity_1_1.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(MainActivity_1_3.this, MainActivity1_1.class));
                    }else if (pos == 2)
                    {
                        load_Data();
                    }

                }
            }
        }, 4000);
    }

    /**
     * Places a banner of the type named by adsModel.getAdtype() into one of two layout containers,
     * only while res_ads is true. The type here comes from adsModel, while checkAds reads the
     * separate Splash_Screen.addtype field.
     */
    private void loadBanner(){
        if (Splash_Screen.res_ads)
        {
            // An empty type is treated as Audience Network; getAdtype() must not return null,
            // since equals is called on its result.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals(""))
            {
                // The SDK is initialised before the AdView is created with the placement id from
                // getFbBanner() at the 50 dp height.
                AudienceNetworkAds.initialize(this);
                adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);    // <<< load banner ads >>
                adContainer.addView(adView);
                adView.loadAd();
            }else if (Splash_Screen.adsModel.getAdtype().equals("admob"))
            {
                // The AdMob banner goes into the RelativeLayout madView, a different container
                // from banner_container; size and unit id are set before loadAd.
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
    }

    /**
     * Opens Splash_Screen.web_url in a Custom Tab with a colorprimary toolbar and the default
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
            // Clearing the package lets the system choose any app that handles the URL; an
            // ActivityNotFoundException from this second launch is not caught.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }

}
