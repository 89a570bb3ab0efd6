/*
 * Checks the branson screen reached after a wallpaper is set from the gallery: its texts, the
 * one-button layout rule, its start and after ads, and where the rate (somehow), next (scratches)
 * and close (barbecue) buttons lead. afterSet drives the path from the remote record through the
 * gallery's terms button to branson. storeApp registers a store activity so that a single link
 * resolves to it. FotosTest reuses both helpers.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/** The screen after set or save. */
@RunWith(RobolectricTestRunner.class)
public class BransonTest {

    private static final String PACKAGE = "com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper";

    @Before
    public void setUp() {
        Person.reset();
    }

    /** Sets a wallpaper with this remote record (a surge other than the cached one) and follows to branson. */
    static ActivityController<branson> afterSet(long surge, AdRecord record) {
        Person.remote(surge, record);
        view gallery = Person.open().get();
        // Clicking terms is the set action, and it is expected to start branson. follow throws an
        // AssertionError if the last started activity is anything else.
        gallery.findViewById(R.id.terms).performClick();
        return Person.follow(gallery, branson.class);
    }

    /** Makes a store app (the config's "msds") answer the given link. */
    static void storeApp(String link) {
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.name = "com.android.vending.AssetBrowserActivity";
        store.activityInfo.applicationInfo = new ApplicationInfo();
        store.activityInfo.applicationInfo.packageName = "com.android.vending";
        // Only an ACTION_VIEW intent for exactly this URI resolves to the store activity. Without
        // this setup the rate button falls back to the web link, as
        // somehowWithoutAStoreAppOpensTheWebLink shows.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), store);
    }

    private static String text(branson screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTextsAndTheRatingPrompt() {
        // With every schedule empty no ad runs, so the default texts show, the rating prompt
        // fulfil is visible, and "beavers" stays 0.
        branson screen = afterSet(5, Person.record("", "", "", "", "")).get();

        assertEquals("Done!", text(screen, R.id.panduranga));
        assertEquals("Wallpaper set.", text(screen, R.id.allegiance));
        assertEquals("Do you like these wallpapers? Rate them!", text(screen, R.id.kona));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.fulfil).getVisibility());
        assertEquals("Rate us", ((TextView) screen.findViewById(R.id.somehow)).getText().toString());
        assertEquals("Next", ((TextView) screen.findViewById(R.id.scratches)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.scratches).getVisibility());
        assertEquals(0, Person.messaging().getLong("beavers", 0));
    }

    @Test
    public void oneButtonRuleHidesScratchesCentresSomehowAndCountsBeavers() {
        AdRecord record = Person.record("", "", "", "", "");
        record.limousines = "on";   // equal to the config's "split"
        record.liberals = 0;        // kawasaki + resulting is 1 after the set
        branson screen = afterSet(5, record).get();

        assertEquals(View.GONE, screen.findViewById(R.id.scratches).getVisibility());
        int[] rules = ((RelativeLayout.LayoutParams) screen.findViewById(R.id.somehow).getLayoutParams()).getRules();
        // getRules holds 0 for a rule that is not set and RelativeLayout.TRUE for one that is set.
        // The assertions therefore say somehow moved from the right edge to the centre.
        assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_IN_PARENT]);
        assertEquals(1, Person.messaging().getLong("beavers", 0));
    }

    @Test
    public void withItsStartAdTheSwarajTextShowsAndReturningAfterItPreloadsSister32() {
        // sister31 is branson's own start ad and sister32 is the ad it preloads for later.
        ActivityController<branson> controller = afterSet(5, Person.record("", "", "5,5,0,1,99,admob,branson-unit,0", "5,5,0,1,99,admob,after-unit,0", ""));
        branson screen = controller.get();

        assertEquals(Collections.singletonList("branson-unit"), InterstitialAd.shown);
        // Once its start ad has shown, the screen puts up the other kona text and hides the rating
        // prompt.
        assertEquals("Enjoy your new wallpaper.", text(screen, R.id.kona));
        assertEquals(View.GONE, screen.findViewById(R.id.fulfil).getVisibility());
        assertTrue(jagamohana.isPreloaded(screen));

        // destroyAds drops the preload first. That way the isPreloaded check after the resume
        // proves the preload was made again.
        jagamohana.destroyAds(screen);
        controller.pause().resume();   // back from the ad: "effluent" is sapan and shownTag is improving
        Person.idle();
        assertTrue(jagamohana.isPreloaded(screen));
        assertFalse(screen.isFinishing());
        assertEquals("mark_after", Person.messaging().getString("effluent", ""));

        Person.messaging().edit().putString("effluent", "mark_more").apply();   // back from fotos
        controller.pause().resume();
        // A resume that finds "mark_more" closes the screen instead of preloading.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void somehowOpensTheStorePageFirstThenTheOtherLinkOrFotos() {
        storeApp("market://details?id=" + PACKAGE);
        AdRecord record = Person.record("", "", "", "", "");
        record.jashun = "Always";   // lowercased, equal to the config's "nach"
        branson screen = afterSet(5, record).get();

        // The first click opens the store app's page and raises "childhood" to 1.
        screen.findViewById(R.id.somehow).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=" + PACKAGE, store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        assertEquals(1, Person.messaging().getLong("childhood", 0));

        // The second click opens the other link with FLAG_ACTIVITY_NEW_TASK (268435456) and sets
        // "mark_link".
        screen.findViewById(R.id.somehow).performClick();
        Intent other = shadowOf(screen).getNextStartedActivity();
        assertEquals("https://example.org/wallpapers", other.getDataString());
        assertEquals(268435456, other.getFlags() & 268435456);
        assertEquals("mark_link", Person.messaging().getString("effluent", ""));

        Person.reset();
        record.jashun = "none";
        // The preferences survive Person.reset, so the store page has already been offered once.
        // With jashun "none", which differs from "nach", the test expects the click to open fotos
        // rather than the other link.
        screen = afterSet(6, record).get();
        screen.findViewById(R.id.somehow).performClick();
        Person.follow(screen, fotos.class);
    }

    @Test
    public void somehowWithoutAStoreAppOpensTheWebLink() {
        branson screen = afterSet(5, Person.record("", "", "", "", "")).get();

        screen.findViewById(R.id.somehow).performClick();

        // With no store app registered, the rate button opens the Play web URL, and it still
        // counts "childhood".
        assertEquals("https://play.google.com/store/apps/details?id=" + PACKAGE, shadowOf(screen).getNextStartedActivity().getDataString());
        assertEquals(1, Person.messaging().getLong("childhood", 0));
    }

    @Test
    public void scratchesShowsThePreloadedAdOrClosesTheScreen() {
        // sister32 loads the after-unit preload. Clicking scratches shows it and keeps the screen
        // open, whereas with no preload (surge 6, empty schedules) the same click closes the
        // screen.
        branson screen = afterSet(5, Person.record("", "", "", "5,5,0,1,99,admob,after-unit,0", "")).get();
        screen.findViewById(R.id.scratches).performClick();
        assertEquals(Collections.singletonList("after-unit"), InterstitialAd.shown);
        assertFalse(screen.isFinishing());

        Person.reset();
        screen = afterSet(6, Person.record("", "", "", "", "")).get();
        screen.findViewById(R.id.scratches).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void barbecueClosesTheScreen() {
        branson screen = afterSet(5, Person.record("", "", "", "", "")).get();

        // barbecue closes the screen whatever ads are configured.
        screen.findViewById(R.id.barbecue).performClick();

        assertTrue(screen.isFinishing());
    }
}
