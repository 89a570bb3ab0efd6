/*
 * Checks how the app chooses its record at start. A remote surge other than the cached
 * "antarctica" is fetched and cached as JSON under "discarded", while an equal one keeps the
 * cache. 999 keeps the cache only when the cached surge is at least hier, and offline the cache
 * alone is used. With no remote record, the default record is written to the database. openWith
 * opens and destroys the launcher, then reads the cache back.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The remote record at start. */
@RunWith(RobolectricTestRunner.class)
public class RemoteTest {

    @Before
    public void setUp() {
        Person.reset();
    }

    private static AdRecord record(String jashun) {
        AdRecord record = Person.record("", "", "", "", "");
        record.jashun = jashun;
        return record;
    }

    /** Opens the app with this remote record and returns what it cached: its surge and jashun. */
    private static String openWith(long surge, String jashun) {
        // The "messaging" preferences survive Person.reset, which clears only the remote tree and
        // ad state. Each call therefore sees the cache that the previous call left.
        Person.remote(surge, record(jashun));
        Person.open().pause().stop().destroy();
        // The result is the cached surge, a space, then jashun decoded from the cached JSON, for
        // example "12 open".
        return Person.messaging().getLong("antarctica", 0) + " "
                + new Gson().fromJson(Person.messaging().getString("discarded", ""), AdRecord.class).jashun;
    }

    @Test
    public void withoutARemoteSurgeTheDefaultRecordIsWrittenThere() {
        Person.open();

        final VersionedRecord[] written = new VersionedRecord[1];
        // The listener reads back what the app wrote. Its callback runs on the main looper, so
        // Person.idle must come before the asserts.
        FirebaseDatabase.getInstance().getReference(Person.RECORD).addListenerForSingleValueEvent(new ValueEventListener() {
            public void onDataChange(DataSnapshot snapshot) {
                written[0] = snapshot.getValue(VersionedRecord.class);
            }

            public void onCancelled(DatabaseError error) {
            }
        });
        Person.idle();
        // The written default carries surge 10, jashun "none", protectors "debug_off" and an empty
        // sister21.
        assertEquals(10, written[0].surge);
        assertEquals("none", written[0].pollutant.jashun);
        assertEquals("debug_off", written[0].pollutant.protectors);
        assertEquals("", written[0].pollutant.sister21);
    }

    @Test
    public void anotherSurgeIsFetchedAnEqualOneOr999WithACacheAtLeastHierUsesTheCache() {
        // Cache 0, remote 12: the surges differ, so the record is fetched and "open" is cached
        // with surge 12.
        assertEquals("12 open", openWith(12, "open"));     // other than the default 10: fetched
        assertEquals("12 open", openWith(12, "always"));   // equal: the cache
        // The cache holds 12, which is at least hier 10, so the remote "always" under 999 is
        // ignored.
        assertEquals("12 open", openWith(999, "always"));  // 999 with the cache at 12 >= hier 10: the cache
        assertEquals("5 always", openWith(5, "always"));   // other: fetched
        // The cache holds 5, below hier, so the 999 record is fetched and "open" replaces
        // "always".
        assertEquals("999 open", openWith(999, "open"));   // 999 with the cache at 5 < hier: fetched
    }

    @Test
    public void offlineTheCachedRecordAloneIsUsed() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network counts as offline. The remote surge 12 is not read, and the cached
        // defaults, surge 10 and jashun "none", come back.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        assertEquals("10 none", openWith(12, "open"));
    }
}
