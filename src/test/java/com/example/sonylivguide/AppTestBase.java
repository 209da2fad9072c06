package com.example.sonylivguide;

import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;

/**
 * Each test starts from the app's first state, since its statics outlive a test in Robolectric's
 * sandbox, and stops the ad-configuration stand-in that it started.
 */
public abstract class AppTestBase {

    protected HttpServer server;

    @Before
    public void resetStatics() {
        Splash_Screen.adsModel = null;
        Splash_Screen.splashAds = 0;
        Splash_Screen.increment = 1;
        Splash_Screen.exit_int = 0;
        Splash_Screen.load_web_data = 0;
        Splash_Screen.res_ads = true;
        Splash_Screen.addtype = "";
        MainActivity.first = 0;
        MainActivity_1_2.next = 0;
        CustomInterstitialAds.interstitialAd = null;
        CustomInterstitialAds.ginterstitialAd = null;
        CustomInterstitialAds.ads = true;
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }
}
