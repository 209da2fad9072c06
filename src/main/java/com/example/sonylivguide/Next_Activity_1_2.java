/*
 * Shows one of six headline image and text pairs, chosen by the static indices MainActivity.first
 * and MainActivity_1_2.next, and loads banner and native ads when a connection is found. Three
 * tappable images all route through checkAds. It shows a loading dialog, waits, and then decides
 * from static state in Splash_Screen whether an interstitial is shown before moving on. That state
 * includes res_ads, adsModel, increment, addtype, load_web_data and web_url. The increment counter
 * is shared across screens and is read and changed here, so how often interstitials appear depends
 * on taps made elsewhere too.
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

/**
 * Each tap here leads to one of three destinations: the next guide screen, MainActivity1_1, or the
 * web page at Splash_Screen.web_url.
 */
public class Next_Activity_1_2 extends AppCompatActivity {
    ImageView img_hading,img_next,PLAY_AND_WIN_img,img_sonyliv_tv;
    TextView txt_2_4;
    LoadingDialog loadingDialog;
    NoInternetDialog noInternetDialog;
    /**
     * Holds only the Audience Network banner; the AdMob branch of loadBanner builds its own local
     * view instead.
     */
    private AdView  adView;
    /**
     * Created in onCreate and asked to load only when the connection check passes.
     */
    CustomNativeAds customNativeAds;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_next__1_2);


        img_hading=findViewById(R.id.img_hading);
        txt_2_4=findViewById(R.id.txt_2_4);
        img_next=findViewById(R.id.img_next);
        PLAY_AND_WIN_img=findViewById(R.id.PLAY_AND_WIN_img);
        img_sonyliv_tv=findViewById(R.id.img_sonyliv_tv);


        // Both dialogs are built before the connection check because checkConnection is called on
        // noInternetDialog, and loadingDialog is later shown by checkAds.
        loadingDialog = new LoadingDialog(this);
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);
        // Without a connection no banner or native ad is requested, but the content and click
        // handlers below are still set up.
        if (noInternetDialog.checkConnection())
        {
            loadBanner();
            customNativeAds.loadNativeAds();


        }







        // The two static indices pick the content: first is 0 to 2 and next is 0 to 1. For
        // example, first=2 with next=1 shows the sports image and football text. Any other pair
        // sets nothing, so the layout's own defaults stay on screen.
        if(MainActivity.first==0)
        {
           if(MainActivity_1_2.next==0)
           {
               img_hading.setImageResource(R.drawable.confession);
               txt_2_4.setText("Based on a true-life event, ‘A Confession’ series is a thought-provoking drama that predominantly focuses on heart breaking tragedy and ethical dilemmas. ‘A Confession’ plot revolves around an investigator who breaks the police protocol to catch a killer. Steve Fulcher (Martin Freeman) who is playing the role of a detective superintendent begins investigating the case of a 22-year-old Sian O’ Callaghan, who went missing after a night out with friends. Full of suspense and tons of mystery, this engrossing drama series will keep you glued throughout. The ITV six-episode TV series is truly a great watch. Directed by Paul Andrew Williams, this gripping crime drama offers power-packed performances by some of the A-list British actors like Martin Freeman, Imelda Staunton, Siobhan Finneran and Joe Absolom. ‘A Confession’ TV show is so engaging that you barely have time to catch a breath.");
           }
           else if(MainActivity_1_2.next==1)
           {
               img_hading.setImageResource(R.drawable.watch_popular_movies);
               txt_2_4.setText("Bollywood – Our library consists of movies from Bollywood superstars like Akshay Kumar, Kareena Kapoor Khan, Salman Khan, Aamir Khan, Shah Rukh Khan, Priyanka Chopra, Deepika Padukone, Ranveer Singh, and more. Also enjoy full Hindi movies and latest releases like Azhar, FAN, PK, 3 Idiots, Piku, Queen, Aashiqui 2, Wazir. ");

           }

        }
           else if(MainActivity.first==1)
           {
               if(MainActivity_1_2.next==0)
               {
                   img_hading.setImageResource(R.drawable.punyashlok_ahilya_bai);
                   txt_2_4.setText("- Hollywood collection includes full-length movies like Rush, The Fighter, The Shallows, The Pursuit of Happiness, The Amazing Spider-Man and many more full movies in HD Quality. Our library consists of hit movies of International superstars like Will Smith, Tom Hanks, Brad Pitt, Leonardo DiCaprio & more.");

               }
               else  if(MainActivity_1_2.next==1)
               {
                   img_hading.setImageResource(R.drawable.sonyliv_pros_and_cons);
                   txt_2_4.setText("Availability of widely followed Indian sports channels, more than 40,000 hours of SET content and 700+ movies will leave viewers spoilt for choice when it comes to consuming content.A wide variety of genres available, including music channels.Both SonyLIV’s website and mobile app have simple interfaces and can be operated without requiring expert knowledge.");

               }

           }
           else if(MainActivity.first==2)
           {
               if(MainActivity_1_2.next==0)
               {
                   img_hading.setImageResource(R.drawable.kaun_banega_crorepati);
                   txt_2_4.setText("Kaun Banega Crorepati is a television game show in India. It is based on the UK game show Who Wants to Be a Millionaire?. KBC first aired in 2000 and was hosted by Amitabh Bachchan, his first appearance on Indian television. KBC initially offered contestants the chance to win up to one crore Rupees, but doubled this in 2001 to two crore Rupees, further adjusted from the fourth season to include a jackpot of 5 crore rupees. The show was well received from the very first season. On 5 August 2005,");

               }
               else if(MainActivity_1_2.next==1)
               {
                   img_hading.setImageResource(R.drawable.sports);
                   txt_2_4.setText("Watch Live Football Tournaments–FA Cup, UEFA Europa League, La Liga, Serie A, FIFA 2018 Football - World Cup Qualifiers, Copa Do Brasil and many other football tournaments.Wrestling – TNA, Pro Wrestling league, TNA Xplosion, WWE, etc.");

               }

           }

          // The pos values map to destinations as 0 for Next_Activity_1_4, 1 for MainActivity1_1
          // and 2 for the web page.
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
     * Shows the loading dialog, then runs its decision 4000 ms later on the main thread. pos must
     * be 0, 1 or 2; any other value dismisses the dialog without navigating.
     */
    private void checkAds(final int pos)
    {
        loadingDialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // With ads turned off (res_ads false), control drops to the final else and
                // navigates straight away after the delay.
                if (Splash_Screen.res_ads)
                {
                    // An interstitial is attempted only when the shared increment equals the
                    // server counter. For example, with counter 3 and increment starting at 1, the
                    // first two taps raise increment to 2 and then 3, and the third tap attempts
                    // an ad.
                    if(Splash_Screen.adsModel.getCounter()==Splash_Screen.increment)
                    {

                        // The network is chosen from Splash_Screen.addtype, not from
                        // adsModel.getAdtype as loadBanner does. If addtype matches neither value,
                        // nothing in this branch runs.
                        if(Splash_Screen.addtype.equals("facebook"))
                        {
                            if (CustomInterstitialAds.interstitialAd.isAdLoaded())
                            {
                                loadingDialog.dismiss();
                                // Resetting to 1 restarts the count, so the next ad turn comes
                                // only after counter-1 further plain taps.
                                Splash_Screen.increment=1;
                                // The next activity starts before show() is called, so the ad
                                // appears over it. For pos 2, only load_web_data is set to 1, and
                                // no page is opened here.
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_2.this, Next_Activity_1_4.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_2.this, MainActivity1_1.class));
                                }
                                else if (pos == 2) {
                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.interstitialAd.show();

                            }
                            else if(CustomInterstitialAds.ads)
                            {
                                // When the ad is still loading (ads true), checkAds is scheduled
                                // again after 1 s. Each retry also waits its own 4 s, so one cycle
                                // takes about 5 s while the dialog stays up, and increment is left
                                // unchanged.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Only the Audience Network retry path sets splashAds to
                                        // 0.
                                        Splash_Screen.splashAds = 0;
                                        checkAds(pos);
                                    }
                                },1000);
                            }
                            else
                            {
                                // No ad is loaded and none is pending, so the screen navigates
                                // directly. increment is not reset, so the next tap is again an ad
                                // turn.
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_2.this, Next_Activity_1_4.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_2.this, MainActivity1_1.class));
                                }
                                else if (pos == 2) {
                                    load_Data();
                                }
                            }
                        }
                        else  if (Splash_Screen.addtype.equals("admob"))
                        {
                            // This is the AdMob counterpart of the branch above: it checks
                            // ginterstitialAd and retries on the same 1 s plus 4 s cycle.
                            if (CustomInterstitialAds.ginterstitialAd.isLoaded())
                            {
                                loadingDialog.dismiss();
                                Splash_Screen.increment=1;
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_2.this, Next_Activity_1_4.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_2.this, MainActivity1_1.class));
                                }
                                else if (pos == 2) {
                                    Splash_Screen.load_web_data = 1;
                                }
                                CustomInterstitialAds.ginterstitialAd.show();
                            }
                            else if(CustomInterstitialAds.ads)
                            {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        checkAds(pos);
                                    }
                                },1000);
                            }
                            else
                            {
                                loadingDialog.dismiss();
                                if (pos == 0) {
                                    startActivity(new Intent(Next_Activity_1_2.this, Next_Activity_1_4.class));
                                } else if (pos == 1) {
                                    startActivity(new Intent(Next_Activity_1_2.this, MainActivity1_1.class));
                                }
                                else if (pos == 2) {
                                    load_Data();
                                }
                            }
                        }
                    }
                    else
                    {
                        // Outside an ad turn, the shared count moves one step closer to the
                        // counter before navigating.
                        Splash_Screen.increment++;
                        loadingDialog.dismiss();
                        if (pos == 0) {
                            startActivity(new Intent(Next_Activity_1_2.this, Next_Activity_1_4.class));
                        } else if (pos == 1) {
                            startActivity(new Intent(Next_Activity_1_2.this, MainActivity1_1.class));
                        }
                        else if (pos == 2) {
                            load_Data();
                        }
                    }
                }
                else
                {

                    // With ads disabled, every tap simply waits out the 4 s delay and then
                    // navigates.
                    loadingDialog.dismiss();
                    if (pos == 0) {
                        startActivity(new Intent(Next_Activity_1_2.this, Next_Activity_1_4.class));
                    } else if (pos == 1) {
                        startActivity(new Intent(Next_Activity_1_2.this, MainActivity1_1.class));
                    }
                    else if (pos == 2) {
                        load_Data();
                    }
                }
            }
        },4000);
    }

    /**
     * Does nothing when res_ads is false; otherwise it fills one of two separate containers
     * depending on the network in adsModel.
     */
    private void loadBanner() {

        if (Splash_Screen.res_ads)
        {
            // This branch places an Audience Network banner in banner_container.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals(""))
            {

                // The Audience Network SDK is initialized before the AdView is created and loaded.
                AudienceNetworkAds.initialize(this);

                // Builds a banner that is 50 dp tall, using the placement id from
                // adsModel.getFbBanner.
                adView = new AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);

                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.addView(adView);
                adView.loadAd();
            }
            else if(Splash_Screen.adsModel.getAdtype().equals("admob"))
            {

                        // The AdMob banner goes into a different container, madView, and its size
                        // and ad unit id are set before loadAd is called.
                        RelativeLayout adContainer = findViewById(R.id.madView);
                        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
                        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                        adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                        adContainer.addView(adView);
                        adView.loadAd(new AdRequest.Builder().build());
                    }
        }
    }
    /**
     * Opens Splash_Screen.web_url in a Custom Tab with the app's primary colour as the toolbar and
     * a share menu item added. It is reached only for pos 2 when no interstitial is shown.
     */
    private void load_Data() {


        CustomTabsIntent.Builder customIntent =  new CustomTabsIntent.Builder();
        customIntent.setToolbarColor(ContextCompat.getColor(this,R.color.colorprimary));
        customIntent.addDefaultShareMenuItem();
        CustomTabsIntent customTabsIntent =customIntent.build();
        // Chrome is asked for first; where it is missing, the page opens in the default browser.
        customTabsIntent.intent.setPackage("com.android.chrome");
        try {
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        } catch (ActivityNotFoundException e) {
            // Clearing the package removes the Chrome restriction, so the second launch can be
            // handled by any app that accepts the URL.
            customTabsIntent.intent.setPackage(null);
            customTabsIntent.launchUrl(this, Uri.parse(Splash_Screen.web_url));
        }


    }
}
