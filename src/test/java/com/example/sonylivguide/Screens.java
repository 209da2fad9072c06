package com.example.sonylivguide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Properties;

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

    /** The configuration that the stand-in's data file keeps for the app. */
    static JsonObject configuration() throws IOException {
        Properties data = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(AdConfigServer.DATA), StandardCharsets.UTF_8)) {
            data.load(reader);
        }
        return new JsonParser().parse(data.getProperty(BuildConfig.APPLICATION_ID)).getAsJsonObject();
    }

    /** Starts the stand-in with a data file that holds configuration for packageName alone. */
    static HttpServer serve(String packageName, JsonObject configuration) throws IOException {
        File data = File.createTempFile("ads", ".properties");
        data.deleteOnExit();
        Properties properties = new Properties();
        properties.setProperty(packageName, configuration.toString());
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(data), StandardCharsets.UTF_8)) {
            properties.store(writer, null);
        }
        return startServer(0, data.getPath());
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

    /** Launches the app from the manifest's launcher and opens the screen that the splash starts. */
    static Activity launchHome() throws Exception {
        open(launcher());
        Intent home = nextStarted();
        assertOpens(MainActivity.class, home);
        return open(home);
    }

    /** Taps the view, lets the screen's loading wait pass, and returns the intent that it started. */
    static Intent tap(Activity activity, int id) throws InterruptedException {
        activity.findViewById(id).performClick();
        waitFor(4000);
        return nextStarted();
    }

    static void assertOpens(Class<? extends Activity> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The web page: Splash_Screen.web_url in a Custom Tab of Chrome. */
    static void assertWebPage(Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Splash_Screen.web_url, intent.getDataString());
        assertEquals("com.android.chrome", intent.getPackage());
    }

    /** The drawable resource that the view shows. */
    static int drawableOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** Moves the main looper's clock on, running what falls due. */
    static void waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
