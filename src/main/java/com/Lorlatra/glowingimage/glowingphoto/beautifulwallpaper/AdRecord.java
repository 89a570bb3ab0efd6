/*
 * Plain data holder that Gson fills from the JSON string stored under "discarded". Its string
 * fields become sweep schedules or are compared with stored strings, and its long field liberals
 * is compared with counters in branson.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

public class AdRecord {

    public String sister11;
    public String sister21;
    public String sister31;
    public String sister41;
    public String sister12;
    public String sister22;
    public String sister32;
    public String sister42;
    public long liberals;
    public long reaches;
    public String jashun;
    public long charter;
    public long psychology;
    public long believers;
    public String fluid;
    public String protectors;
    public String limousines;


 }
