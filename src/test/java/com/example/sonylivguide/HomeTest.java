/*
 * Robolectric tests of the home screen: its section buttons, which set MainActivity.first and open
 * the menu after a delay, and the exit question shown on Back. Each test runs the real launch
 * against a served configuration. It then checks which activity is started, the exit counter
 * Splash_Screen.exit_int, and that ExitActivity finishes.
 */
package com.example.sonylivguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import adserver.AdConfigServer;

/** Jobs 2 and 3: the home screen's sections, and leaving the app from it. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTestBase {

    @Test
    public void sectionButtonsSetFirstAndOpenTheMenuAfterTheWait() throws Exception {
        server = Screens.startServer(0, AdConfigServer.DATA);
        Activity home = Screens.launchHome();
        // After a launch with the default configuration, home holds one Facebook banner and one
        // native ad.
        assertTrue(((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof com.facebook.ads.AdView);
        assertEquals(1, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());

        int[] sections = {R.id.btn_ipl_quiz, R.id.btn_tech_quiz, R.id.btn_sonyliv};
        // The loop index is also the expected value of first: btn_ipl_quiz sets 0, btn_tech_quiz 1
        // and btn_sonyliv 2.
        for (int first = 0; first < sections.length; first++) {
            home.findViewById(sections[first]).performClick();
            // Nothing has started at 3900 ms, and 100 ms later the menu opens, which pins the wait
            // at about four seconds.
            Screens.waitFor(3900);
            assertNull(shadowOf(Screens.app()).peekNextStartedActivity());
            Screens.waitFor(100);
            Screens.assertOpens(MainActivity1.class, Screens.nextStarted());
            assertEquals(first, MainActivity.first);
        }
    }

    /** Presses Back on home and answers the exit question with button. */
    private AlertDialog answerExit(Activity home, int button) {
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to exit", shadowOf(dialog).getMessage().toString());
        // The idle after the click runs whatever the chosen button posts to the main looper.
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void noStaysOnHome() throws Exception {
        server = Screens.startServer(0, AdConfigServer.DATA);
        Activity home = Screens.launchHome();

        AlertDialog dialog = answerExit(home, DialogInterface.BUTTON_NEGATIVE);
        // The three-second wait shows that No does not schedule anything to happen later either.
        Screens.waitFor(3000);

        assertFalse(dialog.isShowing());
        assertNull(shadowOf(Screens.app()).getNextStartedActivity());
        assertFalse(home.isFinishing());
    }

    @Test
    public void yesShowsTheReadyExitAdAndEndsInExitActivityWhichClosesTheApp() throws Exception {
        server = Screens.startServer(0, AdConfigServer.DATA);
        Activity home = Screens.launchHome();

        answerExit(home, DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(2000);
        Intent exit = Screens.nextStarted();

        // exit_int is 2 on the path that shows the ready ad, compared with 0 in the no-ad case
        // below.
        assertEquals(2, Splash_Screen.exit_int);
        Screens.assertOpens(ExitActivity.class, exit);
        // Opening ExitActivity finishes it at once, through finishAffinity in its onCreate.
        assertTrue(Screens.open(exit).isFinishing());
    }

    @Test
    public void yesWithNoAdGoesStraightToExitActivity() throws Exception {
        JsonObject admob = Screens.configuration();
        admob.addProperty("adtype", "admob");
        // An empty AdMob interstitial key makes the exit ad fail to load, so Yes goes straight to
        // ExitActivity and exit_int stays 0.
        admob.addProperty("interstitial_key", "");
        server = Screens.serve(BuildConfig.APPLICATION_ID, admob);
        Activity home = Screens.launchHome();

        answerExit(home, DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(2000);

        Screens.assertOpens(ExitActivity.class, Screens.nextStarted());
        assertEquals(0, Splash_Screen.exit_int);
    }

    @Test
    public void yesWithAnAdtypeThatLoadsNoInterstitialGoesStraightToExitActivity() throws Exception {
        JsonObject configuration = Screens.configuration();
        // With adtype "none" no interstitial is loaded at all, so there is no exit ad to wait for.
        configuration.addProperty("adtype", "none");
        server = Screens.serve(BuildConfig.APPLICATION_ID, configuration);
        Activity home = Screens.launchHome();

        answerExit(home, DialogInterface.BUTTON_POSITIVE);
        Screens.waitFor(2000);

        Screens.assertOpens(ExitActivity.class, Screens.nextStarted());
    }
}
