/*
 * Robolectric tests of the eight guide pages. They follow the next buttons from home through every
 * page and check that each page's heading drawable and body text change with MainActivity.first
 * and MainActivity_1_2.next. They also check where the TV, play and picture buttons lead. Tests
 * that open pages directly set res_ads false so that no ads load, while the walk from home runs
 * the real launch against a served configuration. HEADINGS is indexed by page, then by 2 * first +
 * next.
 */
package com.example.sonylivguide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;


import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import adserver.AdConfigServer;

/** Job 7: the chain of guide pages. */
@RunWith(RobolectricTestRunner.class)
public class GuidePagesTest extends AppTestBase {

    /** The pages in the order that their next buttons open them. */
    private static final Class<?>[] PAGES = {MainActivity_1_3.class, Next_Activity_1_1.class,
            Next_Activity_1_2.class, Next_Activity_1_4.class, Next_Activity_1_5.class, Next_Activity_1_6.class,
            Next_Activity_1_7.class, Next_Activity_1_9.class};

    /** Each page's heading for (first, next): (0, 0), (0, 1), (1, 0), (1, 1), (2, 0), (2, 1). */
    private static final int[][] HEADINGS = {
            {R.drawable.about_sonyliv, R.drawable.prices_and_packages, R.drawable.how_sing_up_tp_sonyliv,
                    R.drawable.sonyliv_pros_and_cons, R.drawable.verdict, R.drawable.asked_questions},
            {R.drawable.best_of_crime_petrol, R.drawable.best_of_the_kapil_sharma_show, R.drawable.watch_popular_movies,
                    R.drawable.sports, R.drawable.hadh, R.drawable.punyashlok_ahilya_bai},
            {R.drawable.confession, R.drawable.watch_popular_movies, R.drawable.punyashlok_ahilya_bai,
                    R.drawable.sonyliv_pros_and_cons, R.drawable.kaun_banega_crorepati, R.drawable.sports},
            {R.drawable.for_life, R.drawable.lincoln_rhyme, R.drawable.on_becoming_central_florida,
                    R.drawable.alex_rider, R.drawable.img1917, R.drawable.confession},
            {R.drawable.dark_waters, R.drawable.a_dogs_journey, R.drawable.jigar_baaz,
                    R.drawable.sonyliv_cons, R.drawable.iru_dhuruvam, R.drawable.uncommon_saloni},
            {R.drawable.children_animation_workshop, R.drawable.neelofar, R.drawable.baalveer_retuns,
                    R.drawable.india_best_dancer, R.drawable.aladdin, R.drawable.mere_dad_ki_dulhan},
            {R.drawable.hadh, R.drawable.mukti, R.drawable.ghar_ki_murgi,
                    R.drawable.hawa_badle_hassu, R.drawable.mere_paas_baap_hai, R.drawable.sugar_free},
            {R.drawable.indian_idol, R.drawable.hillary, R.drawable.sonyliv_pros_and_cons,
                    R.drawable.img1917, R.drawable.confession, R.drawable.for_life}};


    /**
     * Opens a page directly, skipping the chain, so first and next keep whatever values the test
     * has set.
     */
    private static Activity openPage(int page) throws Exception {
        return Screens.open(new Intent(Screens.app(), PAGES[page]));
    }

    @Test
    public void nextButtonsLeadThroughEveryPageFromTheChosenTopic() throws Exception {
        server = Screens.startServer(0, AdConfigServer.DATA);
        walkFromHomeThroughEveryPage(Screens.launchHome());
    }

    @Test
    public void withAnAdtypeThatLoadsNoInterstitialEveryTapAtTheCounterStillGoesOn() throws Exception {
        JsonObject configuration = Screens.configuration();
        // adtype "none" loads no interstitial. Starting the counter at its configured value puts
        // every tap of the walk at the counter, so each tap must still go on without an ad.
        configuration.addProperty("adtype", "none");
        server = Screens.serve(BuildConfig.APPLICATION_ID, configuration);
        Activity home = Screens.launchHome();
        Splash_Screen.increment = Splash_Screen.adsModel.getCounter();

        Activity last = walkFromHomeThroughEveryPage(home);
        Screens.assertOpens(MainActivity1_1.class, Screens.tap(last, R.id.img_sonyliv_tv));
        // No ad is shown, so the counter is never reset and ends where it started.
        assertEquals(Splash_Screen.adsModel.getCounter(), Splash_Screen.increment);
    }

    /** Opens the menu, the hub and the topics from home, then each guide page by its next button; the last page. */
    private static Activity walkFromHomeThroughEveryPage(Activity home) throws Exception {
        // btn_sonyliv is the third section, so first becomes 2. Each heading is then checked at
        // column 2 * 2 + 1 = 5, the one for first 2 and next 1.
        Activity menu = Screens.open(Screens.tap(home, R.id.btn_sonyliv));
        Activity hub = Screens.open(Screens.tap(menu, R.id.START_img));
        Activity topics = Screens.open(Screens.tap(hub, R.id.SONYLIV_GUIDE_img));
        Intent intent = Screens.tap(topics, R.id.img_Prices_and_packages);
        Activity guide = null;
        for (int page = 0; page < PAGES.length; page++) {
            // Each intent must name the expected page before it is opened, so a broken link fails
            // at the page it should have reached.
            assertEquals(PAGES[page].getName(), intent.getComponent().getClassName());
            guide = Screens.open(intent);
            assertEquals(HEADINGS[page][2 * 2 + 1], Screens.drawableOf(guide, R.id.img_hading));
            assertFalse(((TextView) guide.findViewById(R.id.txt_2_4)).getText().toString().isEmpty());
            // The last page's next button is not tapped, since no page follows it.
            if (page + 1 < PAGES.length) {
                intent = Screens.tap(guide, R.id.img_next);
            }
        }
        return guide;
    }

    @Test
    public void headingAndTextFollowFirstAndNextOnEveryPage() throws Exception {
        Splash_Screen.res_ads = false;
        for (int page = 0; page < PAGES.length; page++) {
            Set<String> texts = new HashSet<>();
            // Choices 0 to 5 cover first 0 to 2 and next 0 to 1. For example, choice 3 gives first
            // 1, next 1 and heading column 3.
            for (int choice = 0; choice < 6; choice++) {
                MainActivity.first = choice / 2;
                MainActivity_1_2.next = choice % 2;
                Activity guide = openPage(page);
                assertEquals(PAGES[page].getSimpleName() + " " + choice, HEADINGS[page][choice], Screens.drawableOf(guide, R.id.img_hading));
                texts.add(((TextView) guide.findViewById(R.id.txt_2_4)).getText().toString());
            }
            // Six distinct texts per page show that the body changes with every combination, not
            // only the heading.
            assertEquals(PAGES[page].getSimpleName(), 6, texts.size());
        }
    }

    @Test
    public void tvOpensTheHubAndPlayAndWinAndThePictureOpenTheWebPageOnEveryPage() throws Exception {
        Splash_Screen.res_ads = false;
        for (int page = 0; page < PAGES.length; page++) {
            Activity guide = openPage(page);
            Screens.assertOpens(MainActivity1_1.class, Screens.tap(guide, R.id.img_sonyliv_tv));
            Screens.assertWebPage(Screens.tap(guide, R.id.PLAY_AND_WIN_img));
            // Only some pages have an img_1 picture, so its check is skipped where the view is
            // absent.
            if (guide.findViewById(R.id.img_1) != null) {
                Screens.assertWebPage(Screens.tap(guide, R.id.img_1));
            }
        }
    }

    @Test
    public void withoutChromeTheWebPageOpensInTheDefaultBrowserOnEveryScreen() throws Exception {
        Splash_Screen.res_ads = false;
        // With checkActivities on, starting an activity fails unless a matching activity is
        // registered, so the web intent must resolve to the browser added here.
        shadowOf(Screens.app()).checkActivities(true);
        // A browser known only to the test's package manager, which handles https VIEW intents; no
        // Chrome package is registered.
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        shadowOf(Screens.app().getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(Screens.app().getPackageManager()).addIntentFilterForActivity(browser, https);

        Class<?>[] menus = {MainActivity1.class, MainActivity1_1.class, MainActivity_1_2.class};
        for (Class<?> menu : menus) {
            assertOpensInTheDefaultBrowser(Screens.tap(Screens.open(new Intent(Screens.app(), menu)), R.id.PLAY_GAME_img));
        }
        for (int page = 0; page < PAGES.length; page++) {
            assertOpensInTheDefaultBrowser(Screens.tap(openPage(page), R.id.PLAY_AND_WIN_img));
        }
    }

    private static void assertOpensInTheDefaultBrowser(Intent intent) {
        // The intent carries the shared web URL and no package, so any matching browser may open
        // it.
        assertEquals(Splash_Screen.web_url, intent.getDataString());
        assertNull(intent.getPackage());
    }
}
