/*
 * Shows the next description page in the chain, choosing a heading image and text from
 * MainActivity.first (0 to 2) and MainActivity_1_2.next (0 or 1). When a connection is present it
 * also requests a banner and native ads. Taps go through checkAds, which waits four seconds behind
 * a loading dialog. It then uses the tap counter and ad flags shared through Splash_Screen and
 * CustomInterstitialAds to decide whether an interstitial comes before opening Next_Activity_1_6,
 * MainActivity1_1 or a web page. The ad-gating flow matches the previous page's, so the shared
 * counter carries across both.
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

public class Next_Activity_1_5 extends AppCompatActivity {
    /**
     * The heading and text views receive the selected content; img_next, PLAY_AND_WIN_img and
     * img_sonyliv_tv are the three tap targets.
     */
    ImageView img_hading, img_next, PLAY_AND_WIN_img, img_sonyliv_tv;
    TextView txt_2_4;
    /**
     * Keeps only the Audience Network banner; the AdMob banner stays a local inside loadBanner.
     */
    private AdView adView;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Created in onCreate, but asked to load only when the connection check passes.
     */
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_1_5);

        img_hading = findViewById(R.id.img_hading);
        txt_2_4 = findViewById(R.id.txt_2_4);
        img_next = findViewById(R.id.img_next);
        PLAY_AND_WIN_img = findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);

        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);
        // Banner and native ads are both skipped without a connection, while the text content
        // below is still set.
        if (noInternetDialog.checkConnection()) {
            loadBanner();
            customNativeAds.loadNativeAds();
        }

        // Six first/next pairs each pick their own heading and text. Any other value matches no
        // branch and leaves the layout defaults in place.
        if (MainActivity.first == 0) {
            if (MainActivity_1_2.next == 0) {
                img_hading.setImageResource(R.drawable.dark_waters);
                txt_2_4.setText("Inspired by a true story, Dark Waters is a legal thriller directed by Todd Haynes. The story revolves around a corporate environmental lawyer, Robert Bilott (Mark Ruffalo), who takes a stand against a chemical company named DuPont that has affected thousands of people and livestock around the region. Bilott has lived all his life defending companies like DuPont. Although, when he finds out that DuPont has been dumping toxic chemical waste in the area’s water supply.");
            } else if (MainActivity_1_2.next == 1) {
                img_hading.setImageResource(R.drawable.a_dogs_journey);
                txt_2_4.setText("Directed by Gail Mancuso, A Dog’s Journey is a tribute to the unbreakable bond of dogs with their human masters. The story revolves around a dog, Bailey, who is living a beautiful life on the Michigan Farm with his master Ethan (Dennis Quaid) and his wife Hannah (Marg Helgenberger). Their son died in an accident, leaving behind Hannah’s grand-daughter, CJ, and a widowed daughter-in-law, Gloria. Things change when Gloria, who feels alone and left out in her pain.");
            }
        } else if (MainActivity.first == 1) {
            if (MainActivity_1_2.next == 0) {
                img_hading.setImageResource(R.drawable.jigar_baaz);
                txt_2_4.setText("to save the prestigious Lok Aadhaar hospital from the clutches of the wicked Deshmukh Madam, Dr. Meshram is looking for young blood to stand against her unjust ways. He finds an answer in three freshers, Varun Ba");
            } else if (MainActivity_1_2.next == 1) {
                // This pair shows a bulleted list joined with newline characters instead of a
                // single paragraph.
                img_hading.setImageResource(R.drawable.sonyliv_cons);
                txt_2_4.setText("* No subtitles are available, which is a significant disadvantage.\n" +
                        "* There are no options to select an appropriate video quality as streaming will take place automatically depending on Internet connection.\n" +
                        "* Currently, you can control the video player only with a mouse. The FAQ section on the SonyLIV website states that player control options will be available in a future version of the app.\n");
            }
        } else if (MainActivity.first == 2) {
            if (MainActivity_1_2.next == 0) {
                img_hading.setImageResource(R.drawable.iru_dhuruvam);
                txt_2_4.setText("The series consists of hard-core police investigation stories dealing with investigation, detection and suspense.");
            } else if (MainActivity_1_2.next == 1) {
                img_hading.setImageResource(R.drawable.uncommon_saloni);
                txt_2_4.setText("A variety show which looks at most topics surrounding a middle-class family with a very uncommon and hilarious lens. Every episode has some commentary on the current affairs in our nation and has a different theme for every episode.");
            }
        }

        img_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moves on to Next_Activity_1_6 through the ad check.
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
                // Returns to MainActivity1_1 through the same ad check.
                checkAds(1);
            }
        });
    }
    // pos: 0 opens the next screen, 1 the home screen, 2 the web page
    private void checkAds(final int pos) {
        // Shown for the fixed 4000 ms wait. Navigating branches dismiss it, while retries leave it
        // up and show it again on re-entry.
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // When res_ads is false, the counter is left alone and navigation follows right
                // after the wait.
                if (Splash_Screen.res_ads) {
                    // The counter is shared with other pages. For example, with counter 2 and
                    // increment 1, one plain tap raises increment to 2, and the following tap
                    // tries an interstitial.
                    if (Splash_Screen.adsModel.getCounter()==Splash_Screen.increment)
                    {
                        // The interstitial network comes from Splash_Screen.addtype, while the
                        // banner network comes from adsModel.getAdtype().
                        if (Splash_Screen.addtype.equals("facebook")){
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()){
                                loadingDialog.dismiss();
                                // Setting increment back to 1 starts the next count from the
                                // beginning.
                                Splash_Screen.increment=1;
                                if (pos == 0) {
                                    // The destination is started first, then show() is called on
                                    // the interstitial.
                                    startActivity(new Intent(Next_Activity_1_5.this, Next_Activity_1_6.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_5.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    // A web request in this path only sets the shared flag; this
                                    // class does not open the page here.
                                    Splash_Screen.load_web_data=1;
                                }
                                CustomInterstitialAds.interstitialAd.show();
                            }else if (CustomInterstitialAds.ads)
                            {
                                // Waits one second, then re-enters checkAds, which adds another
                                // four-second wait. This repeats while the ad is unloaded and
                                // CustomInterstitialAds.ads stays true.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Splash_Screen.splashAds=0;
                                        checkAds(pos);
                                    }
                                },1000);

                            }else
                            {
                                // Falls through to plain navigation without resetting increment,
                                // so the next tap is again due an interstitial.
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_5.this, Next_Activity_1_6.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_5.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    load_Data();
                                }
                            }
                        }else if (Splash_Screen.addtype.equals("admob"))
                        {
                            // Mirrors the facebook branch, using the AdMob interstitial in
                            // ginterstitialAd.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()){
                                loadingDialog.dismiss();
                                Splash_Screen.increment=1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_5.this, Next_Activity_1_6.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_5.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    Splash_Screen.load_web_data=1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            }else if (CustomInterstitialAds.ads)
                            {
                                // The AdMob retry does not touch Splash_Screen.splashAds.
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
                                    startActivity(new Intent(Next_Activity_1_5.this, Next_Activity_1_6.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_5.this, MainActivity1_1.class));
                                } else if (pos == 2) {
                                    load_Data();
                                }
                            }

                        }
                    }else
                    {
                        // Only taps that are not due an ad advance the shared count.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        if (pos == 0) {
                            startActivity(new Intent(Next_Activity_1_5.this, Next_Activity_1_6.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(Next_Activity_1_5.this, MainActivity1_1.class));
                        } else if (pos == 2) {
                            load_Data();
                        }
                    }
                }else
                {
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(Next_Activity_1_5.this, Next_Activity_1_6.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(Next_Activity_1_5.this, MainActivity1_1.class));
                    } else if (pos == 2) {
                        load_Data();
                    }
                }
            }
        },4000);
    }

    /**
     * Adds one banner, chosen by adsModel.getAdtype(). Unlike the previous page, this version does
     * not dismiss the loading dialog afterwards.
     */
    private void loadBanner() {

        if (Splash_Screen.res_ads) {
            // An empty ad type falls into the Audience Network path.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                AudienceNetworkAds.initialize(this);
                adView = new AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {

                // The AdMob banner uses the madView container and is configured before loadAd
                // runs.
                RelativeLayout adContainer = findViewById(R.id.madView);
                com.google.android.gms.ads.AdView adView_admob = new com.google.android.gms.ads.AdView(Next_Activity_1_5.this);
                adView_admob.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView_admob.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                adContainer.addView(adView_admob);
                AdRequest adRequest = new AdRequest.Builder().build();
                adView_admob.loadAd(adRequest);
            }
        }
    }
    /**
     * Opens Splash_Screen.web_url in a Custom Tab tinted with the primary colour and offering a
     * share item.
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
            // With the package cleared, any browser that handles the URL may open it on this
            // second attempt.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }
    }

}
