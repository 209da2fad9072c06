/*
 * Drives the app under Robolectric the way a user does, starting from home. Tapping a section
 * opens the menu (MainActivity1), its START tile opens the hub (MainActivity1_1), and the hub's
 * guide tile opens the topics (MainActivity_1_2), whose topic tiles open MainActivity_1_3. Every
 * other tile must start a Chrome view intent for Splash_Screen.web_url. The topics screen reads
 * its images from the static MainActivity.first and writes its choice into the static
 * MainActivity_1_2.next.
 */
package com.example.sonylivguide;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import adserver.AdConfigServer;

/** Jobs 4, 5 and 6: the menu, the hub and the topics, reached from home as a user reaches them. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest extends AppTestBase {

    @Before
    public void startServer() throws Exception {
        // Port 0 takes a free port, and startServer points adconfig.base_url at it.
        server = Screens.startServer(0, AdConfigServer.DATA);
    }


    /** Taps each tile and checks that it opens the web page. */
    private static void assertTilesOpenTheWebPage(Activity screen, int... tiles) throws Exception {
        for (int tile : tiles) {
            // Each tap takes its own started intent off the queue, so one screen can be tapped
            // repeatedly without seeing an earlier tile's intent.
            Screens.assertWebPage(Screens.tap(screen, tile));
        }
    }

    /**
     * Launches through the splash to home, taps the section tile there, and opens the menu it
     * starts.
     */
    private static Activity openMenu(int section) throws Exception {
        Intent menu = Screens.tap(Screens.launchHome(), section);
        Screens.assertOpens(MainActivity1.class, menu);
        return Screens.open(menu);
    }

    @Test
    public void menuStartOpensTheHubAndTheOtherTilesOpenTheWebPage() throws Exception {
        Activity menu = openMenu(R.id.btn_ipl_quiz);

        Screens.assertOpens(MainActivity1_1.class, Screens.tap(menu, R.id.START_img));
        assertTilesOpenTheWebPage(menu, R.id.PLAY_GAME_img, R.id.ipl3, R.id.PLAY_AND_WIN_img,
                R.id.DAILY_WIN_img, R.id.FREE_GAME_PLAY_img, R.id.WIN_GAME_AND_MONEY_img);
    }

    @Test
    public void hubGuideTileOpensTheTopicsAndTheOtherTilesOpenTheWebPage() throws Exception {
        Activity hub = Screens.open(Screens.tap(openMenu(R.id.btn_ipl_quiz), R.id.START_img));

        Screens.assertOpens(MainActivity_1_2.class, Screens.tap(hub, R.id.SONYLIV_GUIDE_img));
        assertTilesOpenTheWebPage(hub, R.id.PLAY_GAME_img, R.id.PLAY_AND_WIN_img, R.id.DAILY_WIN_img,
                R.id.FREE_GAME_PLAY_img, R.id.WIN_GAME_AND_MONEY_img);
    }

    @Test
    public void topicImagesFollowTheSectionAndEachTopicSetsNextAndOpensTheFirstGuidePage() throws Exception {
        Activity hub = Screens.open(Screens.tap(openMenu(R.id.btn_tech_quiz), R.id.START_img));
        Activity topics = Screens.open(Screens.tap(hub, R.id.SONYLIV_GUIDE_img));

        // The tech section shows the second pair in eachSectionGetsItsOwnTopicImages' table.
        assertEquals(R.drawable.how_sing_up_tp_sonyliv, Screens.drawableOf(topics, R.id.verdict));
        assertEquals(R.drawable.sonyliv_pros_and_cons, Screens.drawableOf(topics, R.id.img_Prices_and_packages));
        Screens.assertOpens(MainActivity_1_3.class, Screens.tap(topics, R.id.img_Prices_and_packages));
        assertEquals(1, MainActivity_1_2.next);
        // Tapping verdict after the other tile shows it resets next to 0, not just leaves the
        // default.
        Screens.assertOpens(MainActivity_1_3.class, Screens.tap(topics, R.id.verdict));
        assertEquals(0, MainActivity_1_2.next);
        assertTilesOpenTheWebPage(topics, R.id.ipl3, R.id.PLAY_GAME_img, R.id.PLAY_AND_WIN_img,
                R.id.DAILY_WIN_img, R.id.FREE_GAME_PLAY_img);
    }

    @Test
    public void eachSectionGetsItsOwnTopicImages() throws Exception {
        int[][] images = {
                {R.drawable.about_sonyliv, R.drawable.prices_and_packages},
                {R.drawable.how_sing_up_tp_sonyliv, R.drawable.sonyliv_pros_and_cons},
                {R.drawable.verdict, R.drawable.asked_questions}};
        Splash_Screen.res_ads = false;
        for (int first = 0; first < images.length; first++) {
            // MainActivity.first alone picks the pair, since topics opens here without home or
            // menu.
            MainActivity.first = first;
            Activity topics = Screens.open(new Intent(Screens.app(), MainActivity_1_2.class));
            assertEquals(images[first][0], Screens.drawableOf(topics, R.id.verdict));
            assertEquals(images[first][1], Screens.drawableOf(topics, R.id.img_Prices_and_packages));
        }
    }
}
