/*
 * Checks the interstitial schedules that jagamohana runs for the gallery screen. Each test starts
 * from Person.reset, writes a remote record under a surge, and opens the launcher. It then reads
 * the shown lists of the ad classes, jagamohana's counters and preload state, and the "messaging"
 * preferences. Schedule texts use sweep's comma order. waitScreen plays out the postfix wait step,
 * checks its text and result, and hands RESULT_OK back to the activity that started it.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

/** The gallery's ads and jagamohana behind them. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    /**
     * These three keys are the names the per-place counters use with showsToday, clicksToday and
     * the "rowling" preference. One start ad raises both START and ROUTING, so ROUTING is the
     * total across places.
     */
    private static final String START = "gallery_start";   // "janamejayjanardan" of the config
    private static final String BROWSE = "gallery_browse"; // "mining"
    private static final String ROUTING = "daily_total";   // "routing"

    @Before
    public void setUp() throws Exception {
        Person.reset();
    }

    /**
     * Tests that reopen the app after Person.reset pass surge 6 instead of 5. A surge equal to the
     * cached one keeps the cached record, as RemoteTest shows, so the new record would not be
     * read.
     */
    private static view openWith(long surge, AdRecord record) {
        Person.remote(surge, record);
        return Person.open().get();
    }

    /** The wait screen the activity started: shows the yamaha text, returns RESULT_OK after waitMillis ms. */
    static void waitScreen(Activity from, long waitMillis) {
        // This call consumes the started entry. If nothing was started for a result it returns
        // null, and the next line throws.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(postfix.class.getName(), started.intent.getComponent().getClassName());
        // 7019 is the request code that onResult acts on.
        // rodeShowsOnlyForItsRequestCodeAndResultOk shows that 7018 is ignored.
        assertEquals(7019, started.requestCode);
        ActivityController<postfix> wait = Robolectric.buildActivity(postfix.class, started.intent).setup();
        // postfix sets a single TextView as its content view, so that view is the content frame's
        // first child.
        TextView text = (TextView) ((ViewGroup) wait.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Loading ad...", text.getText().toString());

        assertFalse(wait.get().isFinishing());
        // idleFor advances Robolectric's clock by exactly waitMillis, which runs postfix's
        // postDelayed runnable. The assertFalse just before it shows the screen has not finished
        // earlier.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(waitMillis));
        assertTrue(wait.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wait.get()).getResultCode());
        // The result goes to the starting activity's onActivityResult. The callers then expect the
        // ad to appear in the shown list.
        shadowOf(from).receiveResult(started.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void startShowsTheSister21AdAndPreloadsTheSister22One() {
        // Reading "5,5,0,1,99,admob,start-unit,0" in sweep's order gives maxShows 5, maxClicks 5,
        // minimumStartTaps 0, tapWindow 1, maximumTaps 99, network admob, unit start-unit and
        // waitMillis 0. A wait of 0 shows the ad immediately, with no wait screen.
        view gallery = openWith(5, Person.record("5,5,0,1,99,admob,start-unit,0", "5,5,0,1,99,admob,browse-unit,0", "", "", ""));

        assertEquals(Collections.singletonList("start-unit"), InterstitialAd.shown);
        assertEquals(1, jagamohana.showsToday(gallery, START));
        assertEquals(1, jagamohana.showsToday(gallery, ROUTING));
        assertTrue(jagamohana.isPreloaded(gallery));
        assertEquals("mark_ad", Person.messaging().getString("effluent", ""));
    }

    @Test
    public void startAdsStayOffWhenTheLevelPassesReachesOrInDebug() {
        AdRecord record = Person.record("5,5,0,1,99,admob,start-unit,0", "5,5,0,1,99,admob,browse-unit,0", "", "", "");
        // With reaches 0 the start ads stay off: the expected result is "sinus" false and no
        // preload. The second half of the test keeps reaches 10 but turns debug on, which gives
        // "tucker" true and nothing shown.
        record.reaches = 0;
        view gallery = openWith(5, record);
        assertFalse(Person.messaging().getBoolean("sinus", true));
        assertFalse(jagamohana.isPreloaded(gallery));

        Person.reset();
        record.reaches = 10;
        record.protectors = "debug_on";
        gallery = openWith(6, record);
        assertTrue(Person.messaging().getBoolean("tucker", false));
        assertTrue(InterstitialAd.shown.isEmpty());
        assertFalse(jagamohana.isPreloaded(gallery));
    }

    @Test
    public void anEmptyScheduleLoadsNoAd() {
        // Empty texts give sweep 0 for every number, including maxShows 0. The gates stay shut, no
        // ad is shown, no preload is made and no show is counted.
        view gallery = openWith(5, Person.record("", "", "", "", ""));

        assertTrue(InterstitialAd.shown.isEmpty());
        assertNull(jagamohana.admobPreloadAd);
        assertEquals(0, jagamohana.showsToday(gallery, START));
    }

    @Test
    public void theStartAdWithAWaitWaitsOnPostfixThenShows() {
        // waitMillis 300 makes the start go through postfix rather than show the ad. Until the
        // wait ends the marker is "mark_wait" and the shown list is empty.
        view gallery = openWith(5, Person.record("5,5,0,1,99,admob,start-unit,300", "", "", "", ""));
        assertTrue(InterstitialAd.shown.isEmpty());
        assertEquals("mark_wait", Person.messaging().getString("effluent", ""));

        waitScreen(gallery, 300);

        assertEquals(Collections.singletonList("start-unit"), InterstitialAd.shown);
        assertEquals("mark_ad", Person.messaging().getString("effluent", ""));
    }

    @Test
    public void afterPsychologyPlusFiveThumbnailViewsThenEveryCharterPlusOneThePreloadedAdShows() {
        AdRecord record = Person.record("", "5,5,0,1,99,admob,browse-unit,0", "", "", "");
        // The test name gives the pacing: the first gallery ad after psychology + 5 = 7 thumbnail
        // views, then one every charter + 1 = 2 views. The loop makes views 1 to 7 with no ad.
        // View 8 shows the ad, view 9 leaves "rowling" at 1, and view 10 raises it to 2.
        record.psychology = 2;
        record.charter = 1;
        view gallery = openWith(5, record);
        Gallery thumbnails = gallery.findViewById(R.id.database);

        while (gallery.thumbViews < 2 + 5) {
            thumbnails.getAdapter().getView(0, null, thumbnails);
            assertTrue(InterstitialAd.shown.isEmpty());
        }
        thumbnails.getAdapter().getView(1, null, thumbnails);
        assertEquals(Collections.singletonList("browse-unit"), InterstitialAd.shown);
        assertEquals(1, jagamohana.showsToday(gallery, BROWSE));
        assertEquals(1, Person.messaging().getLong("rowling" + BROWSE, 0));

        thumbnails.getAdapter().getView(2, null, thumbnails);
        assertEquals(1, Person.messaging().getLong("rowling" + BROWSE, 0));
        thumbnails.getAdapter().getView(0, null, thumbnails);
        assertEquals(2, Person.messaging().getLong("rowling" + BROWSE, 0));
    }

    @Test
    public void theGalleryAdWithAWaitWaitsOnPostfixThenShows() {
        AdRecord record = Person.record("", "5,5,0,1,99,admob,browse-unit,200", "", "", "");
        // psychology 0 brings the first gallery ad after 5 views. The loop stops as soon as
        // galleryAdsShown counts that ad.
        record.psychology = 0;
        view gallery = openWith(5, record);
        Gallery thumbnails = gallery.findViewById(R.id.database);
        while (gallery.galleryAdsShown == 0) {
            thumbnails.getAdapter().getView(0, null, thumbnails);
        }
        // The ad is counted but not yet shown, because waitMillis 200 sends it through postfix
        // first.
        assertTrue(InterstitialAd.shown.isEmpty());

        waitScreen(gallery, 200);

        assertEquals(Collections.singletonList("browse-unit"), InterstitialAd.shown);
    }

    @Test
    public void returningToTheGalleryPreloadsTheSister22AdAgain() {
        AdRecord record = Person.record("", "5,5,0,1,99,admob,browse-unit,0", "", "", "");
        record.psychology = 0;
        Person.remote(5, record);
        ActivityController<view> controller = Person.open();
        view gallery = controller.get();
        Gallery thumbnails = gallery.findViewById(R.id.database);
        while (InterstitialAd.shown.isEmpty()) {
            thumbnails.getAdapter().getView(0, null, thumbnails);
        }
        // Showing the ad uses up the preload. The restart cycle below is what the test expects to
        // bring it back.
        assertFalse(jagamohana.isPreloaded(gallery));

        controller.pause().stop().restart().start().resume();
        Person.idle();

        assertTrue(jagamohana.isPreloaded(gallery));
    }

    @Test
    public void eachNetworkLoadsAndShows() {
        // The fb network records its unit id in com.facebook.ads.InterstitialAd.shown. For Unity,
        // the unit text "game#start-placement" is split at '#', and only the placement after the
        // '#' appears in UnityAds.shown.
        view gallery = openWith(5, Person.record("5,5,0,1,99,fb,fb-start,0", "", "", "", ""));
        assertEquals(Collections.singletonList("fb-start"), com.facebook.ads.InterstitialAd.shown);

        Person.reset();
        gallery = openWith(6, Person.record("5,5,0,1,99,unity,game#start-placement,0", "", "", "", ""));
        assertEquals(Collections.singletonList("start-placement"), UnityAds.shown);
        assertEquals(1, jagamohana.clicksToday(gallery, START));   // a finished Unity ad counts as a click
        assertEquals(1, jagamohana.clicksToday(gallery, ROUTING));
    }

    @Test
    public void clicksCountTowardTheDayAndTheCeilingsStopTheAds() throws Exception {
        view gallery = openWith(5, Person.record("5,1,0,1,99,admob,start-unit,0", "", "", "", ""));
        jagamohana.admobPreloadAd = null;
        ((InterstitialAd) Person.field("admobLoadAd").get(null)).leaveApplication();
        assertEquals(1, jagamohana.clicksToday(gallery, START));
        assertEquals(1, jagamohana.clicksToday(gallery, ROUTING));

        Person.open();   // the day's clicks reached maxClicks 1: no more start ad
        assertEquals(Collections.singletonList("start-unit"), InterstitialAd.shown);
    }

    @Test
    public void tapAllowedPacesTapsPastTheStartEveryWindowBelowTheMaximum() {
        view gallery = Person.open().get();
        Boolean[] allowed = new Boolean[9];
        for (int tap = 0; tap < 9; tap++) {
            // The arguments are minimumStartTaps 2, tapWindow 3 and maximumTaps 99. The expected
            // answers allow taps 3, 6 and 9, that is, one tap in each window of 3 once the first 2
            // taps have passed.
            allowed[tap] = jagamohana.tapAllowed(gallery, "paced", 2L, 3L, 99L);
        }
        assertEquals(Arrays.asList(false, false, true, false, false, true, false, false, true), Arrays.asList(allowed));
        assertFalse(jagamohana.tapAllowed(gallery, BROWSE, 0L, 1L, 0L));   // its "flavored" count is at least 1
    }

    @Test
    public void aPreloadIsReadyOnlyForItsScreenUntilTheScreenEnds() {
        Person.remote(5, Person.record("", "5,5,0,1,99,fb,fb-browse,0", "", "", ""));
        ActivityController<view> controller = Person.open();
        view gallery = controller.get();
        assertTrue(jagamohana.isPreloaded(gallery));
        // The branson activity is built but never set up. Its isPreloaded is false because a
        // preload belongs only to the screen that made it.
        assertFalse(jagamohana.isPreloaded(Robolectric.buildActivity(branson.class).get()));

        // Destroying the gallery drops its preload without showing it, so the fb shown list stays
        // empty.
        controller.pause().stop().destroy();
        assertFalse(jagamohana.isPreloaded(gallery));
        assertTrue(com.facebook.ads.InterstitialAd.shown.isEmpty());
    }

    @Test
    public void rodeShowsOnlyForItsRequestCodeAndResultOk() {
        view gallery = openWith(5, Person.record("5,5,0,1,99,admob,start-unit,300", "", "", "", ""));
        // This consumes the postfix start so the wait screen is never run. onResult is then called
        // directly to test its two conditions.
        shadowOf(gallery).getNextStartedActivityForResult();

        // Both calls are ignored: the first has the wrong request code (7018), the second has
        // RESULT_CANCELED instead of RESULT_OK.
        jagamohana.onResult(7018, Activity.RESULT_OK, null);
        jagamohana.onResult(7019, Activity.RESULT_CANCELED, null);
        assertTrue(InterstitialAd.shown.isEmpty());
        jagamohana.onResult(7019, Activity.RESULT_OK, null);
        assertEquals(Collections.singletonList("start-unit"), InterstitialAd.shown);
    }
}
