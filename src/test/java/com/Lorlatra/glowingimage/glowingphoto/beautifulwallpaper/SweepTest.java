package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;

import org.junit.Test;

/** The schedule text: eight values separated by commas; missing ones stay 0 or "". */
public class SweepTest {

    @Test
    public void fullShortAndEmptyTexts() {
        sweep full = new sweep("3,4,1,2,9,unity,game#placement,250");
        assertEquals(3, full.earnest);
        assertEquals(4, full.launching);
        assertEquals(1, full.granada);
        assertEquals(2, full.blues);
        assertEquals(9, full.reign);
        assertEquals("unity", full.postings);
        assertEquals("game#placement", full.bloodhound);
        assertEquals(250, full.trick);

        sweep shorter = new sweep("3,4,1");
        assertEquals(1, shorter.granada);
        assertEquals(0, shorter.blues);
        assertEquals("", shorter.postings);
        assertEquals(0, shorter.trick);

        sweep empty = new sweep("");
        assertEquals(0, empty.earnest);
        assertEquals(0, empty.launching);
        assertEquals("", empty.bloodhound);
    }
}
