/*
 * Shows one of six description screens, picking the header image and text from two static
 * selectors set by other screens, and adds a banner ad below it. Three image taps go through
 * checkAds, which waits four seconds behind a loading dialog. It then uses the counters and flags
 * stored in Splash_Screen to decide whether to show an interstitial ad or go straight on. Tap code
 * 1 leads to MainActivity1_1, and tap code 2 opens Splash_Screen.web_url in a Custom Tab through
 * load_Data. When an ad is shown for code 2, the tap only raises the load_web_data flag instead.
 * Both the banner and the tap logic read Splash_Screen.adsModel whenever res_ads is true, so the
 * settings request in Splash_Screen must have finished first.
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

public class Next_Activity_1_9 extends AppCompatActivity {
   ImageView PLAY_AND_WIN_img,img_hading,img_sonyliv_tv,img_1;
    TextView txt_2_4;
    /**
     * Holds only the Audience Network banner; the AdMob banner in loadBanner is kept in a local
     * variable instead.
     */
    private AdView adView;
    /**
     * One dialog is shared by loadBanner and checkAds, so each path that shows it must also
     * dismiss it.
     */
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next_1_9);
        img_hading =findViewById(R.id.img_hading);
        txt_2_4 =findViewById(R.id.txt_2_4);
        img_sonyliv_tv = findViewById(R.id.img_sonyliv_tv);
        PLAY_AND_WIN_img =findViewById(R.id.PLAY_AND_WIN_img);
        img_1 = findViewById(R.id.img_1);
        loadingDialog = new LoadingDialog(this);
        noInternetDialog =new NoInternetDialog(this);
        // Without a connection no banner is requested and the dialog is not shown here, so the
        // dismiss at the end of loadBanner only follows this show.
        if (noInternetDialog.checkConnection()){
            loadingDialog.show();
            loadBanner();
        }
        // MainActivity.first picks the row (0 to 2) and MainActivity_1_2.next picks the column (0
        // or 1). For example, first = 1 and next = 1 takes the img1917 branch. Any other pair
        // leaves the layout's own image and text in place.
        if (MainActivity.first==0){
            if (MainActivity_1_2.next==0){
                img_hading.setImageResource(R.drawable.indian_idol);
                txt_2_4.setText("Indian Idol is all set to raise the bar yet again with not just impressive talent but their inspiring stories as well. Taking on the mantle as judges will be renowned singer and music composer Vishal Dadlani, popular singer and youth icon Neha Kakkar and the veteran singer and music director Himesh Reshammiya.LesscollapseArrow Cast Himesh Reshammiya, Neha Kakkar and Vishal Dadlani");
            }
            else if (MainActivity_1_2.next == 1){
                img_hading.setImageResource(R.drawable.hillary);
                txt_2_4.setText("Directed by Nanette Burstein, Hillary is a short documentary based on Hillary Rodham Clinton’s life. This series features moments from her never-seen-before 2016 presidential campaign. It will take you through the interesting chapters of Hillary Clinton’s life, her work, and how she went on to become one of the most influential and admired women in the world. The 4-part series includes exclusive interviews with Clinton herself, along with her husband Bill Clinton.");
            }
        }
        else if (MainActivity.first == 1){
            if (MainActivity_1_2.next==0){
                img_hading.setImageResource(R.drawable.sonyliv_pros_and_cons);
                txt_2_4.setText("Availability of widely followed Indian sports channels, more than 40,000 hours of SET content and 700+ movies will leave viewers spoilt for choice when it comes to consuming content.A wide variety of genres available, including music channels.Both SonyLIV’s website and mobile app have simple interfaces and can be operated without requiring expert knowledge.");
            }
            else if (MainActivity_1_2.next == 1){
                img_hading.setImageResource(R.drawable.img1917);
                txt_2_4.setText("‘1917’ is an action-packed movie that centres around two soldiers (Schofield and Blake), who are given an impossible task during World War I – to make their way through enemy territory and deliver a message that would save the lives of 1600 men. An amalgamation of powerful dialogues, entrancing storyline, and amazing characters - ‘1917’ will keep you on the edge of your seat.");
            }
        }
        else if (MainActivity.first == 2){
            if (MainActivity_1_2.next==0){
                img_hading.setImageResource(R.drawable.confession);
                txt_2_4.setText("Based on a true-life event, ‘A Confession’ series is a thought-provoking drama that predominantly focuses on heart breaking tragedy and ethical dilemmas. ‘A Confession’ plot revolves around an investigator who breaks the police protocol to catch a killer. Steve Fulcher (Martin Freeman) who is playing the role of a detective superintendent begins investigating the case of a 22-year-old Sian O’ Callaghan, who went missing after a night out with friends. Full of suspense and tons of mystery, this engrossing drama series will keep you glued throughout. The ITV six-episode TV series is truly a great watch. Directed by Paul Andrew Williams, this gripping crime drama offers power-packed performances by some of the A-list British actors like Martin Freeman, Imelda Staunton, Siobhan Finneran and Joe Absolom. ‘A Confession’ TV show is so engaging that you barely have time to catch a breath.");
            }
            else if (MainActivity_1_2.next == 1){
                img_hading.setImageResource(R.drawable.for_life);
                txt_2_4.setText("Inspired by the true story of Isaac Wright Jr, For Life is an American Drama series written by Hank Steinberg and directed by George Tillman Jr. This intriguing drama centres around the life of an imprisoned man named Aaron Wallace, who becomes a lawyer and surpasses all the legal hurdles to overturn a crime that wasn’t committed by him. Starring Nicholas Pinnock as Aaron Wallace, this remarkably engaging drama boasts of an indelible cast inclu");
            }
        }
        // Two of the three images send code 2 (the web page) and one sends code 1 (the next
        // screen); checkAds is the only place these codes are read.
        PLAY_AND_WIN_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(2);
            }
        });
        img_sonyliv_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(1);
            }
        });
        img_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkAds(2);
            }
        });
    }

    /**
     * pos picks where to go after the ad decision: 1 starts MainActivity1_1 and 2 opens the web
     * page, while any other value only closes the dialog, possibly after showing an ad. Nothing
     * happens until the fixed 4000 ms delay has passed.
     */
    private void checkAds(int pos) {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Splash_Screen.res_ads) {
                    // An interstitial is due only when the shared tap counter equals the server
                    // counter. With a server counter of 3, and increment starting at 1, the first
                    // two taps raise increment to 2 and then 3, and the third tap takes this
                    // branch.
                    if (Splash_Screen.adsModel.getCounter() == Splash_Screen.increment) {
                        if (Splash_Screen.addtype.equals("facebook")) {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded()) {                   //Condition added for FB Ads
                                loadingDialog.dismiss();
                                // The count restarts only when an ad is actually shown. The
                                // fallbacks below leave increment equal to the counter, so the
                                // next tap tries for an ad again.
                                Splash_Screen.increment = 1;
                                if (pos==1){
                                    startActivity(new Intent(Next_Activity_1_9.this,MainActivity1_1.class));
                                }
                                else if (pos==2){
                                    // For code 2 the page is not opened here; only the shared flag
                                    // is raised before the ad is shown, and this class does not
                                    // read it again.
                                    Splash_Screen.load_web_data = 1;
                                }

                                CustomInterstitialAds.interstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {
                                // While CustomInterstitialAds.ads is true but no ad has loaded,
                                // the whole check runs again with the dialog still up. Each retry
                                // waits 1000 ms here plus another 4000 ms inside checkAds, so each
                                // round takes about five seconds.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only this Audience Network retry clears splashAds before
                                        // checking again; the AdMob retry below does not touch it.
                                        Splash_Screen.splashAds = 0;
                                        checkAds(pos);
                                    }
                                }, 1000);
                            } else {
                                // No ad is loaded or pending, so the user goes on without an ad
                                // and increment stays unchanged.
                                loadingDialog.dismiss();
                                if (pos==1){
                                    startActivity(new Intent(Next_Activity_1_9.this,MainActivity1_1.class));
                                }
                                else if (pos==2){
                                    load_Data();
                                }
                                  }
                        } else if (Splash_Screen.addtype.equals("admob")) {

                            // Same flow as the Audience Network branch above, but it uses the
                            // Google interstitial's isLoaded check.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded()) {                 //Condition added for AdMob Ads
                                loadingDialog.dismiss();
                                Splash_Screen.increment = 1;
                                if (pos==1){
                                    startActivity(new Intent(Next_Activity_1_9.this,MainActivity1_1.class));
                                }
                                else if (pos==2){
                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            } else if (CustomInterstitialAds.ads) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        checkAds(pos);
                                    }
                                }, 1000);
                            } else {
                                loadingDialog.dismiss();
                                if (pos==1){
                                    startActivity(new Intent(Next_Activity_1_9.this,MainActivity1_1.class));
                                }
                                else if (pos==2){
                                    load_Data();
                                }
                            }
                        }
                    } else {

                        // The ad is not yet due, so this tap is counted and the user goes on at
                        // once without an ad.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        if (pos==1){
                            startActivity(new Intent(Next_Activity_1_9.this,MainActivity1_1.class));
                        }
                        else if (pos==2){
                            load_Data();
                        }

                    }
                } else {

                    // res_ads is false when the settings request failed or returned no body, so
                    // adsModel is not read and no counter is touched.
                    loadingDialog.dismiss();
                    if (pos==1){
                        startActivity(new Intent(Next_Activity_1_9.this,MainActivity1_1.class));
                    }
                    else if (pos==2){
                        load_Data();
                    }
                }
            }
        }, 4000);
    }

    /**
     * Builds a banner of the type named in the server settings. The facebook type adds a 50 dp
     * Audience Network banner to banner_container, the admob type adds a standard Google banner to
     * madView, and any other type adds nothing. The dialog is dismissed as soon as loading starts
     * on any of these paths, not when the ad arrives.
     */
    private void loadBanner() {
        if(Splash_Screen.res_ads) {
            if(Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                AudienceNetworkAds.initialize(this);
                adView = new AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            } else {
                if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                    RelativeLayout relativeLayout  = findViewById(R.id.madView);
                    com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
                    mAdView.setAdSize(AdSize.BANNER);
                    mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                    relativeLayout.addView(mAdView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    mAdView.loadAd(adRequest);
                }
            }
        }
        loadingDialog.dismiss();
    }
    /**
     * Opens Splash_Screen.web_url in a Custom Tab, with the app's primary colour on the toolbar
     * and the default share item in the menu.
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
            // Clearing the package is what lets the system resolve any app for the URL on the
            // second launch; if that launch also fails, the error is not caught.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }

    }
}
