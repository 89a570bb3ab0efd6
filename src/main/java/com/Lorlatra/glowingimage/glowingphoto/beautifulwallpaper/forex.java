package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

/**
 * Pairs a long, surge, with a nested confused value.
 */
public class forex {


    public long surge;
    public confused pollutant;
}
