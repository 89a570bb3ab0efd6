package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

/**
 * One ad schedule, read from a "sister" text of the remote record: earnest, launching, granada,
 * blues, reign, postings, bloodhound and trick, separated by commas. Values missing from a short
 * or empty text stay 0 or "", so every gate that reads them stays shut.
 */
public class sweep {

    public long earnest;     // the day's ceiling of shows, compared with jagamohana.beaded
    public long launching;   // the day's ceiling of clicks, compared with jagamohana.wilde
    public long granada;     // irregular's minimumStartTaps
    public long blues;       // irregular's tapWindow
    public long reign;       // irregular's maximumTaps
    public String postings = "";   // the ad network's name
    public String bloodhound = ""; // the ad unit id, id#placement for Unity
    public long trick;       // milliseconds postfix waits before the ad; 0 shows it at once

    public sweep(String text) {
        String[] parts = text.split(",", -1);
        earnest = number(parts, 0);
        launching = number(parts, 1);
        granada = number(parts, 2);
        blues = number(parts, 3);
        reign = number(parts, 4);
        if (parts.length > 5) {
            postings = parts[5].trim();
        }
        if (parts.length > 6) {
            bloodhound = parts[6].trim();
        }
        trick = number(parts, 7);
    }

    private static long number(String[] parts, int index) {
        if (parts.length <= index || parts[index].trim().isEmpty()) {
            return 0;
        }
        return Long.parseLong(parts[index].trim());
    }
}
