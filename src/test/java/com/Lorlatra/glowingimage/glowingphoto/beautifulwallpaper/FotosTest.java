/*
 * Checks the fotos (more apps) screen: its titles, tiles that open a store page or a web link, the
 * share menu action, the two close buttons, and its own start ad from sister41. moreApps reaches
 * the screen through the gallery, a wallpaper set, and the rate button on branson. Because a start
 * ad has already shown, that button leads to fotos. The one test that opens fotos directly checks
 * that it also works before any config is stored.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** More apps. */
@RunWith(RobolectricTestRunner.class)
public class FotosTest {

    @Before
    public void setUp() {
        Person.reset();
    }

    /** After an ad at start (so the rate link is not offered), set, then on branson the rate button. */
    private static fotos moreApps(AdRecord record) {
        // This overwrites whatever sister21 the caller passed, so every test here begins with
        // exactly one admob start ad in the shown list. startShowsTheSister41Ad relies on it as
        // the first entry.
        record.sister21 = "5,5,0,1,99,admob,start-unit,0";
        branson screen = BransonTest.afterSet(5, record).get();
        screen.findViewById(R.id.somehow).performClick();
        return Person.follow(screen, fotos.class).get();
    }

    private static String text(fotos screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTitlesAndTilesThatOpenTheirStorePageOrWebLink() {
        // Only the glowcats link gets a store app. The other tile has none, so it falls back to
        // its Play web link.
        BransonTest.storeApp("market://details?id=com.example.glowcats");
        fotos screen = moreApps(Person.record("", "", "", "", ""));

        assertEquals("More apps", text(screen, R.id.bending));
        assertEquals("Try our other apps", text(screen, R.id.vedavrata));
        assertEquals("Neon Flowers", text(screen, R.id.lord));
        assertEquals("Aurora", text(screen, R.id.wardrobe));
        assertEquals("Free", text(screen, R.id.seals));

        // Its package has no registered store app, so this tile opens the https Play page.
        screen.findViewById(R.id.dayanidhi).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.neonflowers",
                shadowOf(screen).getNextStartedActivity().getDataString());
        screen.findViewById(R.id.obtaining).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals("market://details?id=com.example.glowcats", store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
    }

    @Test
    public void opensBeforeAnyConfigIsStored() {
        // The activity is built without Person.open, so nothing is cached yet. The screen must
        // still stay open and show no ad.
        fotos screen = Robolectric.buildActivity(fotos.class).setup().get();

        assertFalse(screen.isFinishing());
        assertTrue(InterstitialAd.shown.isEmpty());
    }

    @Test
    public void recreationAndTheCloseButtonCloseTheScreen() {
        fotos screen = moreApps(Person.record("", "", "", "", ""));
        // recreation and close each finish the screen, so each one is tested on a fresh fotos
        // screen after a reset.
        screen.findViewById(R.id.recreation).performClick();
        assertTrue(screen.isFinishing());

        Person.reset();
        screen = moreApps(Person.record("", "", "", "", ""));
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void theShareActionSendsTheWebLinkAsText() {
        fotos screen = moreApps(Person.record("", "", "", "", ""));

        // clickMenuItem returns true only when the activity handled the share item.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.action_share));

        Intent send = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void startShowsTheSister41Ad() {
        // The start-unit ad comes from the gallery start in moreApps, and more-unit is the fotos
        // screen's own start ad.
        moreApps(Person.record("", "", "", "", "5,5,0,1,99,admob,more-unit,0"));

        assertEquals(Arrays.asList("start-unit", "more-unit"), InterstitialAd.shown);
    }
}
