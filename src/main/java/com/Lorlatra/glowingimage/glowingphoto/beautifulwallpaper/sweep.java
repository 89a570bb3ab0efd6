package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

/**
 * One ad schedule, read from a "sister" text of the remote record: maxShows, maxClicks,
 * minimumStartTaps, tapWindow, maximumTaps, network, unitId and waitMillis, separated by commas.
 * Values missing from a short or empty text stay 0 or "", so every gate that reads them stays shut.
 */
public class sweep {

    public long maxShows;               // the day's ceiling of shows, compared with jagamohana.showsToday
    public long maxClicks;              // the day's ceiling of clicks, compared with jagamohana.clicksToday
    public long minimumStartTaps;       // tapAllowed's minimumStartTaps
    public long tapWindow;              // tapAllowed's tapWindow
    public long maximumTaps;            // tapAllowed's maximumTaps
    public String network = "";         // the ad network's name
    public String unitId = "";          // the ad unit id, id#placement for Unity
    public long waitMillis;             // milliseconds postfix waits before the ad; 0 shows it at once

    public sweep(String text) {
        String[] parts = text.split(",", -1);
        maxShows = number(parts, 0);
        maxClicks = number(parts, 1);
        minimumStartTaps = number(parts, 2);
        tapWindow = number(parts, 3);
        maximumTaps = number(parts, 4);
        if (parts.length > 5) {
            network = parts[5].trim();
        }
        if (parts.length > 6) {
            unitId = parts[6].trim();
        }
        waitMillis = number(parts, 7);
    }

    private static long number(String[] parts, int index) {
        if (parts.length <= index || parts[index].trim().isEmpty()) {
            return 0;
        }
        return Long.parseLong(parts[index].trim());
    }
}
