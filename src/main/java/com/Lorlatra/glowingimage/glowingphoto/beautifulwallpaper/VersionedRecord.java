package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

/**
 * The database node: the record's version, surge, paired with the record itself.
 */
public class VersionedRecord {


    public long surge;
    public AdRecord pollutant;
}
