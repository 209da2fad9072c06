/*
 * Robolectric tests that open each ad-carrying screen under different ad configurations and check
 * which ad views end up in banner_container, madView and native_ad_container. Some tests swap the
 * configuration by rebuilding Splash_Screen.adsModel with one key changed; others run the real
 * launch against a served configuration. The interstitial tests drive the shared tap counter
 * Splash_Screen.increment and check both when it returns to 1 and which screen then opens. They
 * rely on AppTestBase having reset those statics before each test.
 */
package com.example.sonylivguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.example.sonylivguide.Utils.AdsModel;
import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.example.sonylivguide.Utils.Widget.LoadingDialog;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: the banner, native and interstitial ads of every screen. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest extends AppTestBase {

    /**
     * Every screen that shows a banner. Only some of them also have a native_ad_container, which
     * is why the native check first looks the container up.
     */
    private static final Class<?>[] SCREENS = {MainActivity.class, MainActivity1.class, MainActivity1_1.class,
            MainActivity_1_2.class, MainActivity_1_3.class, Next_Activity_1_1.class, Next_Activity_1_2.class,
            Next_Activity_1_4.class, Next_Activity_1_5.class, Next_Activity_1_6.class, Next_Activity_1_7.class,
            Next_Activity_1_9.class};




    /** Keeps the stand-in's configuration with key set to value, as the splash would. */
    private static void configure(String key, Object value) throws Exception {
        // Only the one key is overridden, and it is stored as a string property; Gson then maps
        // the JSON into AdsModel, the same converter ApiClient uses.
        JsonObject configuration = Screens.configuration();
        configuration.addProperty(key, String.valueOf(value));
        Splash_Screen.adsModel = new Gson().fromJson(configuration, AdsModel.class);
    }

    private static Activity openScreen(Class<?> screen) throws Exception {
        Activity activity = Screens.open(new Intent(Screens.app(), screen));
        // Idling the main looper runs the posted ad-load callbacks, so the views the loaders add
        // are in place before the containers are inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Returns null when the screen lacks the container or the container is empty. Otherwise it
     * fails unless there is exactly one child, which catches an ad that was added twice.
     */
    private static View onlyChild(Activity screen, int container) {
        ViewGroup group = screen.findViewById(container);
        if (group == null || group.getChildCount() == 0) {
            return null;
        }
        assertEquals(1, group.getChildCount());
        return group.getChildAt(0);
    }

    @Test
    public void bannerAndNativeAdsFollowTheAdtypeOnEveryScreen() throws Exception {
        // The configuration is set again before each open. For example, the admob pass leaves
        // adtype "admob" in place until the facebook call at the start of the next turn.
        for (Class<?> screen : SCREENS) {
            configure("adtype", "facebook");
            Activity activity = openScreen(screen);
            assertTrue(screen.getSimpleName(), onlyChild(activity, R.id.banner_container) instanceof com.facebook.ads.AdView);
            assertNull(onlyChild(activity, R.id.madView));
            // For the Facebook native ad only its presence is checked, while the AdMob pass below
            // checks for the UnifiedNativeAdView class that CustomNativeAds builds.
            if (activity.findViewById(R.id.native_ad_container) != null) {
                assertTrue(onlyChild(activity, R.id.native_ad_container) != null);
            }

            configure("adtype", "admob");
            activity = openScreen(screen);
            assertTrue(screen.getSimpleName(), onlyChild(activity, R.id.madView) instanceof com.google.android.gms.ads.AdView);
            assertNull(onlyChild(activity, R.id.banner_container));
            if (activity.findViewById(R.id.native_ad_container) != null) {
                assertTrue(onlyChild(activity, R.id.native_ad_container) instanceof UnifiedNativeAdView);
            }
        }
    }

    @Test
    public void emptyAdtypeIsAudienceNetworkAndAnyOtherShowsNoAd() throws Exception {
        // An empty adtype takes the Facebook branch; "unknown" matches no branch, so all three
        // containers stay empty.
        configure("adtype", "");
        assertTrue(onlyChild(openScreen(MainActivity.class), R.id.banner_container) instanceof com.facebook.ads.AdView);

        configure("adtype", "unknown");
        Activity home = openScreen(MainActivity.class);
        assertNull(onlyChild(home, R.id.banner_container));
        assertNull(onlyChild(home, R.id.madView));
        assertNull(onlyChild(home, R.id.native_ad_container));
    }

    @Test
    public void failedNativeLoadOrNoConnectionLeavesTheScreenWithoutThatAd() throws Exception {
        // With an empty fb_native placement the native load is expected to fail, and its error
        // callback does nothing, so the container stays empty.
        configure("fb_native", "");
        Activity home = openScreen(MainActivity.class);
        assertNull(onlyChild(home, R.id.native_ad_container));

        configure("adtype", "facebook");
        ConnectivityManager connectivity = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo is what NoInternetDialog.checkConnection treats as offline, so
        // neither the banner nor the native ad should load.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        home = openScreen(MainActivity.class);
        assertNull(onlyChild(home, R.id.banner_container));
        assertNull(onlyChild(home, R.id.native_ad_container));
    }

    @Test
    public void tapsCountAcrossScreensAndTheTapThatReachesTheCounterShowsTheAdAndResets() throws Exception {
        server = Screens.startServer(0, adserver.AdConfigServer.DATA);
        Activity menu = Screens.open(Screens.tap(Screens.launchHome(), R.id.btn_ipl_quiz));
        // After the reset the counter starts at 1. The tap on home brings it to 2 and the tap on
        // the menu to 3; with the served counter of 3, the next tap reaches it, shows the
        // interstitial and leaves the counter back at 1.
        assertEquals(2, Splash_Screen.increment);
        Activity hub = Screens.open(Screens.tap(menu, R.id.START_img));
        assertEquals(3, Splash_Screen.increment);

        Screens.assertOpens(MainActivity_1_2.class, Screens.tap(hub, R.id.SONYLIV_GUIDE_img));
        assertEquals(1, Splash_Screen.increment);
    }

    @Test
    public void theGateTakesTheNetworkThatLoadedNotTheConfiguredOne() throws Exception {
        JsonObject configuration = Screens.configuration();
        // An empty Facebook interstitial placement makes the launch fall back to AdMob while
        // adtype still reads facebook. With the counter at 3, the tap must use the AdMob ad that
        // actually loaded and reset the counter to 1.
        configuration.addProperty("fb_interstitial", "");
        server = Screens.serve(BuildConfig.APPLICATION_ID, configuration);
        Activity home = Screens.launchHome();
        assertEquals("facebook", Splash_Screen.adsModel.getAdtype());
        Splash_Screen.increment = 3;

        Screens.assertOpens(MainActivity1.class, Screens.tap(home, R.id.btn_ipl_quiz));
        assertEquals(1, Splash_Screen.increment);
    }

    /** The menu, after the splash, with AdMob's interstitial not loaded and the next tap at the counter. */
    private static Activity openMenuAtTheCounterWithNoAdMobAdLoaded() throws Exception {
        configure("adtype", "admob");
        // addtype records which network's interstitial is loaded, separately from the configured
        // adtype, as the AdMob fallback in LaunchTest shows.
        Splash_Screen.addtype = "admob";
        // splashAds is 2 at the end of each completed launch in LaunchTest, so this places the
        // menu after the splash.
        Splash_Screen.splashAds = 2;
        Splash_Screen.increment = 3;
        // A new InterstitialAd that has never loaded, so the gate finds no ready ad.
        CustomInterstitialAds.ginterstitialAd = new com.google.android.gms.ads.InterstitialAd(Screens.app());
        return openScreen(MainActivity1.class);
    }

    @Test
    public void aLoadingAdIsRetriedUntilItLoadsAndThenShown() throws Exception {
        Activity menu = openMenuAtTheCounterWithNoAdMobAdLoaded();

        menu.findViewById(R.id.START_img).performClick();
        // Nine seconds later the tap has still opened nothing, and the loading dialog stays up
        // while the gate waits on the unloaded ad.
        Screens.waitFor(9000);
        assertNull(shadowOf(Screens.app()).peekNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Loading the interstitial now lets a later retry find it ready and show it. The hub opens
        // after that, with the counter back at 1.
        new CustomInterstitialAds(menu).loadInterstitialAds();
        Screens.waitFor(5000);
        Screens.assertOpens(MainActivity1_1.class, Screens.nextStarted());
        assertEquals(1, Splash_Screen.increment);
    }

    @Test
    public void withNoAdTheTapGoesOnAndTheNextTapTriesAgain() throws Exception {
        // With ads off the gate skips the ad: the tap opens the hub at once and the counter stays
        // at 3, so the next tap tries again.
        CustomInterstitialAds.ads = false;
        Activity menu = openMenuAtTheCounterWithNoAdMobAdLoaded();

        Screens.assertOpens(MainActivity1_1.class, Screens.tap(menu, R.id.START_img));
        assertEquals(3, Splash_Screen.increment);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aWebPageTapThatShowsTheAdOpensThePageOnlyWhenTheAdCloses() throws Exception {
        server = Screens.startServer(0, adserver.AdConfigServer.DATA);
        Activity menu = Screens.open(Screens.tap(Screens.launchHome(), R.id.btn_ipl_quiz));
        Splash_Screen.increment = 3;

        menu.findViewById(R.id.PLAY_GAME_img).performClick();
        // Runs one task at a time, up to 10000, to stop at the moment load_web_data turns 1, while
        // the ad is up and before its close callback runs.
        for (int i = 0; i < 10000 && Splash_Screen.load_web_data == 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, Splash_Screen.load_web_data);
        assertNull(shadowOf(Screens.app()).peekNextStartedActivity());

        // Idling lets the ad close. That opens the web page and sets load_web_data back to 0.
        shadowOf(Looper.getMainLooper()).idle();
        Screens.assertWebPage(shadowOf(Screens.app()).getNextStartedActivity());
        assertEquals(0, Splash_Screen.load_web_data);
        assertEquals(1, Splash_Screen.increment);
    }
}
