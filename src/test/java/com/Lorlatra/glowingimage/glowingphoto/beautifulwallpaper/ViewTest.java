/*
 * Runs the view activity under Robolectric with native graphics and checks its gallery, preview
 * and Set, Save and Share buttons. Each test opens the activity through Person, then reads results
 * from Robolectric shadows, written files and the values Person.messaging() returns. Pictures are
 * told apart by their centre pixel: gallery position 0 gives (255,179,0), position 1 gives
 * (0,200,120) and position 2 gives (170,90,255).
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewTest {

    /**
     * Runs before every test, so the counts of 1 asserted below are read after Person.reset.
     */
    @Before
    public void setUp() {
        Person.reset();
    }

    /** Waits for the background decode to put a picture other than the one shown before into the preview. */
    private static Bitmap preview(view gallery, Bitmap before) throws InterruptedException {
        ImageView preview = gallery.findViewById(R.id.majestic);
        // Polls at most 200 rounds of a 10 ms sleep plus Person.idle, about two seconds. Bitmaps
        // are compared by identity, so with before null only a missing drawable keeps it waiting.
        for (int i = 0; i < 200 && (preview.getDrawable() == null || ((BitmapDrawable) preview.getDrawable()).getBitmap() == before); i++) {
            Thread.sleep(10);
            Person.idle();
        }
        return ((BitmapDrawable) preview.getDrawable()).getBitmap();
    }

    /**
     * Integer division picks the middle, e.g. (50, 50) for a 100x100 bitmap.
     */
    private static int centre(Bitmap bitmap) {
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void startShowsThumbnailsPreviewAndButtonsFromTheDecodedConfig() throws Exception {
        view gallery = Person.open().get();

        // The same "Share via" text is expected as the chooser title in the share test.
        assertEquals("Share via", Person.messaging().getString("slope", ""));
        assertEquals(3, ((Gallery) gallery.findViewById(R.id.database)).getAdapter().getCount());
        // Passing null returns the first picture decoded, which is position 0's.
        assertEquals(Color.rgb(255, 179, 0), centre(preview(gallery, null)));
        assertEquals("Set", ((Button) gallery.findViewById(R.id.terms)).getText().toString());
        assertEquals("Save", ((Button) gallery.findViewById(R.id.syntax)).getText().toString());
        assertEquals("Share", ((Button) gallery.findViewById(R.id.wrote)).getText().toString());
    }

    @Test
    public void selectingAThumbnailDecodesItsPictureIntoThePreview() throws Exception {
        view gallery = Person.open().get();
        // Keeping the first bitmap makes the next wait skip it; otherwise it would return the old
        // picture at once.
        Bitmap first = preview(gallery, null);

        ((Gallery) gallery.findViewById(R.id.database)).setSelection(1);

        assertEquals(Color.rgb(0, 200, 120), centre(preview(gallery, first)));
    }

    @Test
    public void setMakesTheSelectedPictureTheWallpaperCountsAndOpensBranson() throws Exception {
        view gallery = Person.open().get();
        ((Gallery) gallery.findViewById(R.id.database)).setSelection(2);

        gallery.findViewById(R.id.terms).performClick();

        // Reads the bitmap the shadow WallpaperManager received for the system wallpaper.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(gallery)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(Color.rgb(170, 90, 255), centre(wallpaper));
        assertEquals("Wallpaper set.", Person.messaging().getString("ulhas", ""));
        // Both counts reach 1 after a single Set press.
        assertEquals(1, Person.messaging().getLong("kawasaki", 0));
        assertEquals(1, Person.messaging().getLong("usda", 0));
        Person.follow(gallery, branson.class);
    }

    @Test
    public void saveAsksForThePermissionThenCopiesRegistersCountsAndOpensBranson() throws Exception {
        view gallery = Person.open().get();
        gallery.findViewById(R.id.syntax).performClick();

        // Without the permission granted, the first Save only requests it; Robolectric records
        // that request as a started activity.
        assertTrue(java.util.Arrays.asList(shadowOf(gallery).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(gallery).getNextStartedActivity().getAction());

        // The grant is made on the application before the result is delivered, so the save path
        // finds the permission held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GlowingPhoto/_amber_glow.png");
        assertEquals(Color.rgb(255, 179, 0), centre(BitmapFactory.decodeStream(new java.io.FileInputStream(saved))));
        // Only the first insert is checked: its DATA column holds the saved file's absolute path.
        ShadowContentResolver.InsertStatement insert = shadowOf(gallery.getContentResolver()).getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals(saved.getAbsolutePath(), insert.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertEquals("image/*", insert.getContentValues().getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertEquals("Saved to Downloads/GlowingPhoto/_amber_glow.png", Person.messaging().getString("ulhas", ""));
        assertEquals(1, Person.messaging().getLong("resulting", 0));
        assertEquals(1, Person.messaging().getLong("ocean", 0));
        Person.follow(gallery, branson.class);

        // Equal length only shows the second Save leaves the file at the same size; rewriting
        // identical bytes would also pass.
        long once = saved.length();
        gallery.findViewById(R.id.syntax).performClick();
        assertEquals(once, saved.length());
    }

    @Test
    public void aRefusedPermissionSavesNothing() throws Exception {
        view gallery = Person.open().get();
        gallery.findViewById(R.id.syntax).performClick();
        // Consumes the permission request, so the assertNull below sees only activities started
        // after the denial.
        shadowOf(gallery).getNextStartedActivity();
        gallery.onRequestPermissionsResult(0, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});

        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "GlowingPhoto/_amber_glow.png").exists());
        assertTrue(shadowOf(gallery.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(shadowOf(gallery).getNextStartedActivity());
    }

    @Test
    public void shareWritesThePngAndOpensTheChooserWithAContentUri() throws Exception {
        // Granting first means Share starts the chooser directly, with no permission request ahead
        // of it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        view gallery = Person.open().get();
        ((Gallery) gallery.findViewById(R.id.database)).setSelection(1);
        // Lets the selection of position 1 take effect before the click.
        Person.idle();

        gallery.findViewById(R.id.wrote).performClick();

        Intent chooser = shadowOf(gallery).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The inner intent carries the stream Uri and the PNG type.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper", uri.getAuthority());
        assertEquals("image/png", send.getType());
        // The PNG is written under the cache directory, and reading the content Uri returns
        // position 1's picture.
        assertTrue(new File(new File(gallery.getCacheDir(), "shared"), "image_glow.png").exists());
        assertEquals(Color.rgb(0, 200, 120), centre(BitmapFactory.decodeStream(gallery.getContentResolver().openInputStream(uri))));
    }
}
