package com.example.sonylivguide;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import adserver.AdConfigServer;

/**
 * The README's start command: starts the ad-configuration stand-in on this machine, launches the
 * manifest's launcher activity under Robolectric and opens each screen that the app starts until
 * the home screen, then saves a picture of it. Run through JUnitCore; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        HttpServer server = Screens.startServer(Integer.getInteger("adserver.port", 8089), AdConfigServer.DATA);
        try {
            Intent intent = Screens.launcher();
            while (true) {
                Activity activity = Screens.open(intent);
                System.out.println("Opened " + activity.getClass().getSimpleName());
                if (activity instanceof MainActivity) {
                    save(activity.getWindow().getDecorView(), new File("target/home.png"));
                    return;
                }
                intent = Screens.nextStarted();
                if (intent == null) {
                    throw new AssertionError(activity.getClass().getSimpleName() + " opened no other screen");
                }
            }
        } finally {
            server.stop(0);
        }
    }

    private static void save(View screen, File file) throws IOException {
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Home screen saved: " + file.getAbsolutePath());
    }
}
