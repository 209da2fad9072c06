package com.example.sonylivguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.sonylivguide.Utils.CustomInterstitialAds;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.time.Duration;

import adserver.AdConfigServer;

/**
 * Plays Android's part for the app under Robolectric: starts the activity that an intent names, and
 * runs the main looper while the app's real requests come back.
 */
final class Screens {

    private Screens() {
    }

    /** Starts the ad-configuration stand-in with dataFile on port and points ApiClient at it. */
    static HttpServer startServer(int port, String dataFile) throws IOException {
        HttpServer server = AdConfigServer.start(port, dataFile);
        System.setProperty("adconfig.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    /** The app's statics outlive a test in Robolectric's sandbox: each test starts from these. */
    static void resetStatics() {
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

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The launcher intent of the manifest. */
    static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    /** Creates, starts and shows the activity that intent names. */
    @SuppressWarnings("unchecked")
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until the app starts an activity, for 10 s at most; its intent or null. */
    static Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 1000 && shadowOf(app()).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Moves the main looper's clock on, running what falls due. */
    static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
