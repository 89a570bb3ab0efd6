package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** What the tests do as a person would: set up the remote record, open the app, wait. */
final class Person {

    static final String RECORD = "settings/glowing"; // "locus" + "alexander" of the shipped config

    /** Clears what one test leaves in this process: the remote tree, the ads shown, jagamohana's ads. */
    static void reset() {
        FirebaseDatabase.getInstance().getReference("settings").setValue(null);
        com.google.android.gms.ads.InterstitialAd.shown.clear();
        com.facebook.ads.InterstitialAd.shown.clear();
        com.unity3d.ads.UnityAds.shown.clear();
        for (String name : new String[]{"adType", "currentActivity", "admobLoadAd", "admobPreloadAd", "fbLoadAd", "fbPreloadAd"}) {
            try {
                field(name).set(null, null);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** One of jagamohana's private static fields. */
    static Field field(String name) {
        try {
            Field field = jagamohana.class.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new AssertionError(e);
        }
    }

    /** A remote record whose gates are open: sinus stays on, no debug, the given schedules. */
    static AdRecord record(String sister21, String sister22, String sister31, String sister32, String sister41) {
        AdRecord record = new AdRecord();
        record.reaches = 10;
        record.psychology = 10;
        record.charter = 4;
        record.liberals = 1;
        record.jashun = "none";
        record.protectors = "debug_off";
        record.limousines = "off";
        record.sister21 = sister21;
        record.sister22 = sister22;
        record.sister31 = sister31;
        record.sister32 = sister32;
        record.sister41 = sister41;
        return record;
    }

    static void remote(long surge, AdRecord record) {
        VersionedRecord node = new VersionedRecord();
        node.surge = surge;
        node.pollutant = record;
        FirebaseDatabase.getInstance().getReference(RECORD).setValue(node);
    }

    /** Opens the launcher from the manifest's MAIN/LAUNCHER intent. */
    static ActivityController<view> open() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<view> controller = Robolectric.buildActivity(view.class, launch).setup().visible();
        idle();
        return controller;
    }

    /** Opens the screen that the activity started last. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !screen.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError(screen.getSimpleName() + " did not open: " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup().visible();
        idle();
        return controller;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences messaging() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("messaging", Context.MODE_PRIVATE);
    }
}
