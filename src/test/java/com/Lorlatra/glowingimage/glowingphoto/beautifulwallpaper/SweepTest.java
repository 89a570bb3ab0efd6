/*
 * Checks that sweep assigns the comma-separated fields of its text by position, so values fill
 * fields from the left and stop where the text stops.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;

import org.junit.Test;

/** The schedule text: eight values separated by commas; missing ones stay 0 or "". */
public class SweepTest {

    @Test
    public void fullShortAndEmptyTexts() {
        sweep full = new sweep("3,4,1,2,9,unity,game#placement,250");
        assertEquals(3, full.maxShows);
        assertEquals(4, full.maxClicks);
        assertEquals(1, full.minimumStartTaps);
        assertEquals(2, full.tapWindow);
        assertEquals(9, full.maximumTaps);
        assertEquals("unity", full.network);
        // The unit id keeps its "#", so only commas split the text.
        assertEquals("game#placement", full.unitId);
        assertEquals(250, full.waitMillis);

        // With three values, only maxShows, maxClicks and minimumStartTaps are set.
        sweep shorter = new sweep("3,4,1");
        assertEquals(1, shorter.minimumStartTaps);
        assertEquals(0, shorter.tapWindow);
        assertEquals("", shorter.network);
        assertEquals(0, shorter.waitMillis);

        sweep empty = new sweep("");
        assertEquals(0, empty.maxShows);
        assertEquals(0, empty.maxClicks);
        assertEquals("", empty.unitId);
    }
}
