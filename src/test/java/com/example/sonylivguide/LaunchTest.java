/*
 * Robolectric tests of the splash launch. Each test starts the launcher activity against a locally
 * served configuration, against no server, or with no network. It then checks the next activity,
 * the ad state kept in Splash_Screen and CustomInterstitialAds, and any toast or dialog. The tests
 * point requests at their own port through the adconfig.base_url system property that ApiClient
 * reads. Every tested path reaches MainActivity except the one with no connection, which stops at
 * the dialog.
 */
package com.example.sonylivguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;

import adserver.AdConfigServer;

/** Job 1: the launch, its ad configuration and its failure paths. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestBase {

    /**
     * Opens the launcher activity and returns the intent it starts next.
     */
    private Intent launch() throws Exception {
        Screens.open(Screens.launcher());
        return Screens.nextStarted();
    }

    @Test
    public void launchKeepsTheConfigurationShowsItsInterstitialAndOpensHomeWhenItCloses() throws Exception {
        server = Screens.startServer(0, AdConfigServer.DATA);

        Screens.assertOpens(MainActivity.class, launch());
        // These values come from the default served data: counter 3, a Facebook interstitial
        // placement, and the Facebook ad that the splash loaded.
        assertEquals(3, Splash_Screen.adsModel.getCounter());
        assertEquals("stub-fb-interstitial", Splash_Screen.adsModel.getFbInterstitial());
        assertEquals("facebook", Splash_Screen.addtype);
        // splashAds is 2 at the end of each completed launch tested here, whether or not an ad
        // loaded.
        assertEquals(2, Splash_Screen.splashAds);
        assertTrue(Splash_Screen.res_ads);
        assertTrue(CustomInterstitialAds.interstitialAd.isAdLoaded());
    }

    @Test
    public void admobConfigurationShowsAnAdMobInterstitial() throws Exception {
        JsonObject admob = Screens.configuration();
        admob.addProperty("adtype", "admob");
        server = Screens.serve(BuildConfig.APPLICATION_ID, admob);

        Screens.assertOpens(MainActivity.class, launch());
        assertEquals("admob", Splash_Screen.addtype);
        assertEquals(2, Splash_Screen.splashAds);
        assertTrue(CustomInterstitialAds.ginterstitialAd.isLoaded());
    }

    @Test
    public void failedAdMobLoadOpensHomeWithoutAnAd() throws Exception {
        JsonObject admob = Screens.configuration();
        admob.addProperty("adtype", "admob");
        // An empty AdMob key makes the interstitial load fail; the launch still opens home, and
        // ads is turned off.
        admob.addProperty("interstitial_key", "");
        server = Screens.serve(BuildConfig.APPLICATION_ID, admob);

        Screens.assertOpens(MainActivity.class, launch());
        assertEquals(2, Splash_Screen.splashAds);
        assertFalse(CustomInterstitialAds.ads);
    }

    @Test
    public void audienceNetworkErrorFallsBackToAdMob() throws Exception {
        JsonObject facebook = Screens.configuration();
        // An empty Facebook placement makes Audience Network fail. The splash then loads the AdMob
        // interstitial instead and records admob in addtype.
        facebook.addProperty("fb_interstitial", "");
        server = Screens.serve(BuildConfig.APPLICATION_ID, facebook);

        Screens.assertOpens(MainActivity.class, launch());
        assertEquals("admob", Splash_Screen.addtype);
        assertEquals(2, Splash_Screen.splashAds);
        assertTrue(CustomInterstitialAds.ginterstitialAd.isLoaded());
    }

    @Test
    public void emptyBodyTurnsAdsOffAndOpensHome() throws Exception {
        // Serving under another application ID is expected to give this app an empty body, which
        // turns ads off and keeps no model.
        server = Screens.serve("some.other.app", Screens.configuration());

        Screens.assertOpens(MainActivity.class, launch());
        assertFalse(Splash_Screen.res_ads);
        assertNull(Splash_Screen.adsModel);
    }

    @Test
    public void failedRequestTurnsAdsOffAndOpensHomeWithAToast() throws Exception {
        int closedPort;
        // Binds a free loopback port and closes it right away, so the request goes to a port with
        // nothing listening and fails.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty("adconfig.base_url", "http://127.0.0.1:" + closedPort + "/");

        Screens.assertOpens(MainActivity.class, launch());
        assertFalse(Splash_Screen.res_ads);
        assertEquals("Something went wrong..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noConnectionShowsTheDialogAndSendsNothing() throws Exception {
        // This listener stays open so that any request would be accepted. With no network, the
        // test checks that none arrives within 500 ms.
        try (ServerSocket listener = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("adconfig.base_url", "http://127.0.0.1:" + listener.getLocalPort() + "/");
            ConnectivityManager connectivity = (ConnectivityManager) Screens.app().getSystemService(Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(null);

            Screens.open(Screens.launcher());
            shadowOf(Looper.getMainLooper()).idle();

            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            listener.setSoTimeout(500);
            try {
                listener.accept();
                fail("The configuration was requested with no connection");
            } catch (SocketTimeoutException expected) {
                // nothing was sent
            }
            // Without a connection the splash stays where it is: no activity is started and no
            // configuration is kept.
            assertNull(shadowOf(Screens.app()).getNextStartedActivity());
            assertNull(Splash_Screen.adsModel);
        }
    }
}
