/*
 * Shows a gallery of bundled pictures with a full-size preview and three buttons that set the
 * selected picture as wallpaper, save it to the Downloads folder or share it. On creation it
 * decodes a bundled raw config into SharedPreferences and reads those values into string and
 * number fields. It then settles which ad record to use: a cached JSON record, a default record
 * built from config values, or a record fetched from a Firebase Realtime Database node whose
 * "surge" number differs from the cached one. startAds, showGalleryAd, onResume and the adapter
 * read that cached record and pass its schedule strings to sweep and jagamohana, which decide
 * whether an ad is loaded or shown. Selecting an item starts a DecodeTask that decodes the full
 * picture in the background and swaps it into the preview, and the preferences file named by
 * config is the state all steps share.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Random;

public class view extends Activity implements AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * Name of the one SharedPreferences file that every read and write in this activity uses.
     */
    private static final String config = "messaging";

    private Gallery gallery;
    /**
     * Resource IDs of the full pictures, indexed by gallery position; thumbs holds the thumbnail
     * IDs in the same order.
     */
    private ArrayList<Integer> pics;
    private Bitmap current_bitmap;
    private ImageView preview;
    private DecodeTask decodeTask;
    private ArrayList<Integer> thumbs;

    /**
     * Each VersionedRecord pairs a surge number with an AdRecord in its pollutant field; fetched
     * comes from the database, cached from preferences.
     */
    VersionedRecord fetched;
    VersionedRecord cached;
    AdRecord defaultRecord;
    AdRecord record;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference surgeReference;
    SharedPreferences shared;
    SharedPreferences.Editor editor;
    String empty;
    String numberFallback;
    String interest;
    String srivas;
    String hist;
    String internal;
    String attn;
    String startTag;
    String galleryTag;
    String towers;
    String improving;
    String catalogues;
    String fragments;
    String repeated;
    String reaction;
    String databasePath;
    String sapan;
    String shortcuts;
    String debugCode;
    String defaultProtectors;
    String leading;
    String imagePrefix;
    String shareFolder;
    String spec;
    String meta;
    String jelly;
    String separator;
    String shareExtension;
    String saveExtension;
    String according;
    String dateColumn;
    String mimeColumn;
    String split;
    String resource_type;
    String chooserTitle;
    String pictureName;
    /**
     * defaultSurge and range are both parsed from the "hier" config value in readConfig, so they
     * hold the same number.
     */
    long defaultSurge;
    long picks;
    int range;
    /**
     * Drawn once per readConfig; startAds compares it with the record's reaches to decide whether
     * "sinus" stays on for this launch.
     */
    long random_level;
    Long localSurge;
    Long remoteSurge;
    boolean received;
    /**
     * onItemSelected starts a decode only while this is false.
     */
    boolean winter;
    /**
     * Set by onClick before a permission request: 1 for save, 2 for share, read back in
     * onRequestPermissionsResult.
     */
    int askedFor;
    /**
     * Passed as the request code; onRequestPermissionsResult does not check it and relies on
     * askedFor.
     */
    int REQUEST_STORAGE_PERMISSION;
    long resumeCount;
    /**
     * Zero until the adapter shows its first gallery ad; it selects which threshold getView
     * applies.
     */
    long galleryAdsShown;
    /**
     * Counts adapter getView calls since the last gallery ad or since showGallery.
     */
    int thumbViews = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        resumeCount = 0L;
        galleryAdsShown = 0L;
        // uses() must run before readConfig, which reads the keys it stores. readConfig must run
        // before the block below, which needs range and the key suffixes.
        shared = getSharedPreferences(config, MODE_PRIVATE);
        editor = shared.edit();
        uses();
        empty = "";
        readConfig();

        // A fresh editor is taken because readConfig and uses have already applied the earlier
        // one.
        editor = shared.edit();
        editor.putString("effluent", attn);
        // "flats" counts creations across launches; onResume compares it with resumeCount.
        editor.putLong("flats", shared.getLong("flats", 0L) + 1);
        // These three counters start at zero on each creation; afterWallpaperSet raises "kawasaki"
        // and afterSave raises "resulting".
        editor.putLong("kawasaki", 0);
        editor.putLong("resulting", 0);
        editor.putLong("beavers", 0);

        // Each of the eight "flavored" keys gets its own value in 1..range, drawn again on every
        // onCreate. If two suffixes are the same string, the later put wins.
        editor.putLong("flavored" + hist, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + internal, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + startTag, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + galleryTag, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + improving, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + catalogues, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + repeated, new Random().nextInt(range) + 1);
        editor.putLong("flavored" + reaction, new Random().nextInt(range) + 1);

        // "sinus" starts true on every launch and only startAds turns it off; "tucker" starts
        // false so error toasts stay hidden until startAds sees the debug code.
        editor.putBoolean("sinus", true);
        editor.putBoolean("tucker", false);
        editor.putString("yamaha", shared.getString("gucci", empty));
        editor.apply();

        // The preferences are fetched again after apply so later reads in this method go through
        // the fresh object.
        shared = getSharedPreferences(config, MODE_PRIVATE);
        // The gallery is built before any ad or network step, so the pictures appear even when
        // those steps fail or wait.
        showGallery();
        Gson gson = new Gson();
        String json = shared.getString("discarded", empty);
        cached = new VersionedRecord();
        localSurge = 0L;
        // "discarded" holds the cached JSON record. When it is absent, localSurge stays 0.
        if (!json.equals(empty)) {
            // Gson throws on malformed JSON, so "discarded" must hold either an empty string or a
            // valid AdRecord object.
            cached.pollutant = gson.fromJson(json, AdRecord.class);
            localSurge = shared.getLong("antarctica", 0);
            cached.surge = localSurge;
        }
        // When there is no cache, or the stored "antarctica" is 0, cacheDefaultRecord writes a default
        // record and localSurge becomes defaultSurge.
        if (localSurge == 0) {
            cacheDefaultRecord();
            localSurge = defaultSurge;
        }

        // compare the stored config version with the remote one
        if (isOnline()) {
            try {
                if (playServicesAvailable(this)) {
                    remoteSurge = null;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    // The node path is databasePath followed by the "alexander" config value; the
                    // listener below builds the same reference again.
                    surgeReference = firebaseDatabase.getReference(databasePath + shared.getString("alexander", empty)).child("surge");
                    received = false;
                    // The callback runs once, after onCreate has returned, so every ad decision on
                    // the online path happens later.
                    firebaseDatabase.getReference(databasePath + shared.getString("alexander", empty)).child("surge").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            received = true;
                            remoteSurge = dataSnapshot.getValue(Long.class);

                            // If the remote node has no "surge" value, pushDefaultRecord writes a default
                            // record there, and the comparison below uses defaultSurge.
                            if (remoteSurge == null) {
                                // pushDefaultRecord replaces the whole node, surge included, with
                                // the default record.
                                pushDefaultRecord();
                                remoteSurge = defaultSurge;

                            }

                            // The cache is reused when the remote surge equals the local one, or
                            // when the remote value is 999 and the local one is at least
                            // defaultSurge. Otherwise fetchRecord fetches the whole node first. For
                            // example, with defaultSurge 3 and local 3: remote 3 or 999 uses the
                            // cache, and remote 4 fetches.
                            if (remoteSurge.equals(localSurge)) {
                                startAds();


                            } else if (remoteSurge == 999L && localSurge >= defaultSurge) {
                                startAds();


                            } else {
                                fetchRecord();


                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            received = true;
                            // "tucker" gates the error toasts. It is set to true only in startAds,
                            // when protectors equals debugCode.
                            if (getSharedPreferences(config, MODE_PRIVATE).getBoolean("tucker", false)) {
                                Toast.makeText(view.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            // On every fallback path, startAds runs only when localSurge is at least
                            // defaultSurge. A cached "antarctica" below defaultSurge skips it.
                            if (localSurge >= defaultSurge) {
                                startAds();


                            }
                        }
                    });
                } else {
                    // Play Services are missing: the same fallback as the cancelled read, with a
                    // toast when "tucker" is on.
                    if (getSharedPreferences(config, MODE_PRIVATE).getBoolean("tucker", false)) {
                        Toast.makeText(this, "happy", Toast.LENGTH_LONG).show();
                    }

                    if (localSurge >= defaultSurge) {
                        startAds();


                    }
                }
            } catch (Exception ex) {
                // Any exception thrown while getting the database or attaching the listener lands
                // here; exceptions inside the callbacks are not caught by this block, since they
                // run later.
                if (getSharedPreferences(config, MODE_PRIVATE).getBoolean("tucker", false)) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }


                if (localSurge >= defaultSurge) {
                    startAds();


                }
            }
        } else {

            // Offline: only the cached or default record is used.
            if (localSurge >= defaultSurge) {
                startAds();


            }
        }
    }

    private void requestStoragePermission() {

        // The answer arrives in onRequestPermissionsResult, which acts on askedFor.
        ActivityCompat.requestPermissions(view.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        ,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                REQUEST_STORAGE_PERMISSION);

    }

    private void pushDefaultRecord() {
        defaultRecord = new AdRecord();
        // "overly", "estates", "respective" and "implies" must be decimal numbers. With the empty
        // default, parseLong throws. pushDefaultRecord builds the same record as cacheDefaultRecord, but pushes it to
        // the database instead of caching it.
        defaultRecord.reaches = Long.parseLong(shared.getString("overly", empty));
        defaultRecord.believers = 0L;
        defaultRecord.psychology = Long.parseLong(shared.getString("estates", empty));
        defaultRecord.charter = Long.parseLong(shared.getString("respective", empty));
        defaultRecord.liberals = Long.parseLong(shared.getString("implies", empty));
        defaultRecord.limousines = shared.getString("paradigm", empty);
        defaultRecord.jashun = shared.getString("rick", empty);
        defaultRecord.fluid = shared.getString("baccarat", empty);
        defaultRecord.protectors = defaultProtectors;
        defaultRecord.sister11 = "";
        defaultRecord.sister12 = "";
        defaultRecord.sister21 = "";
        defaultRecord.sister22 = "";
        defaultRecord.sister31 = "";
        defaultRecord.sister32 = "";
        defaultRecord.sister41 = "";
        defaultRecord.sister42 = "";

        // The record is wrapped with defaultSurge so the node carries both the version number and
        // the record.
        VersionedRecord ma = new VersionedRecord();
        ma.surge = defaultSurge;
        ma.pollutant = defaultRecord;

        // setValue writes to the parent of the "surge" child read in onCreate, so that child is
        // replaced as well.
        firebaseDatabase.getReference(databasePath + shared.getString("alexander", empty)).setValue(ma);
    }

    /**
     * Writes the default record and its version to preferences so startAds and the adapter can
     * read it; it requires the same numeric config values as pushDefaultRecord.
     */
    private void cacheDefaultRecord() {

        defaultRecord = new AdRecord();
        defaultRecord.reaches = Long.parseLong(shared.getString("overly", empty));
        defaultRecord.believers = 0L;
        defaultRecord.psychology = Long.parseLong(shared.getString("estates", empty));
        defaultRecord.charter = Long.parseLong(shared.getString("respective", empty));
        defaultRecord.liberals = Long.parseLong(shared.getString("implies", empty));
        defaultRecord.limousines = shared.getString("paradigm", empty);
        defaultRecord.jashun = shared.getString("rick", empty);
        defaultRecord.fluid = shared.getString("baccarat", empty);
        defaultRecord.protectors = defaultProtectors;
        defaultRecord.sister11 = "";
        defaultRecord.sister12 = "";
        defaultRecord.sister21 = "";
        defaultRecord.sister22 = "";
        defaultRecord.sister31 = "";
        defaultRecord.sister32 = "";
        defaultRecord.sister41 = "";
        defaultRecord.sister42 = "";


        Gson gson = new Gson();

        String json = gson.toJson(defaultRecord);
        // Storing defaultSurge makes this the local version that onCreate compares with the remote
        // one.
        editor.putLong("antarctica", defaultSurge);
        editor.putString("discarded", json);
        editor.apply();
        // Reuses the editor taken in onCreate; apply updates the in-memory preferences at once.
        shared = getSharedPreferences(config, MODE_PRIVATE);

    }

    private void fetchRecord() {
        // Reads the whole node rather than only "surge", so the record and its version arrive
        // together.
        firebaseDatabase.getReference(databasePath + shared.getString("alexander", empty)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                fetched = null;
                fetched = dataSnapshot.getValue(VersionedRecord.class);

                // A missing node gives null. Then nothing is cached and startAds does not run.
                // onCancelled also skips startAds.
                if (fetched != null) {
                    editor = shared.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(fetched.pollutant);
                    editor.putString("discarded", json);
                    // Caching the fetched surge means the next launch finds the versions equal and
                    // skips the fetch.
                    editor.putLong("antarctica", fetched.surge);
                    editor.apply();
                    shared = getSharedPreferences(config, MODE_PRIVATE);
                    startAds();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                // This toast is shown whatever the value of "tucker".
                Toast.makeText(view.this, "amsterdam", Toast.LENGTH_LONG).show();


            }
        });
    }

    /**
     * Decides ad behaviour for this launch from the cached record: it may turn "sinus" off, switch
     * on error toasts, load and show a start ad, and preload a gallery ad.
     */
    private void startAds() {

        String value = shared.getString("discarded", empty);
        Gson gson = new Gson();

        // Gson returns null for an empty string, so "discarded" must already hold a JSON object
        // here. Every caller reaches startAds only after cacheDefaultRecord or fetchRecord has written one.
        record = gson.fromJson(shared.getString("discarded", empty), AdRecord.class);


        // Because onCreate set "sinus" true, this can only turn it off until the next creation;
        // with reaches at least range it never does, with reaches 0 it always does.
        if (random_level > record.reaches) {
            editor.putBoolean("sinus", false);
            editor.apply();
            shared = getSharedPreferences(config, MODE_PRIVATE);

        }


        // When protectors matches the debug code, no ad is loaded or shown in this method and
        // error toasts are enabled; protectors must be non-null here.
        if (record.protectors.equals(debugCode)) {
            editor.putBoolean("tucker", true);
            editor.apply();
            shared = getSharedPreferences(config, MODE_PRIVATE);

        } else {

            // sweep is given an empty string rather than null when the record has no start
            // schedule.
            if (record.sister21 == null) {
                record.sister21 = "";

            }

            // The schedule's fields supply every limit, network, unit and wait used below.
            final sweep startSchedule = new sweep(record.sister21);

            // A start ad needs, in order: shows today below maxShows, clicks today below
            // maxClicks, "childhood" below 1, "sinus" on, and tapAllowed true for the start tag.
            if (jagamohana.showsToday(this, startTag) < startSchedule.maxShows) {
                if (jagamohana.clicksToday(this, startTag) < startSchedule.maxClicks) {

                    if (shared.getLong("childhood", 0L) < 1) {

                        if (shared.getBoolean("sinus", false)) {

                            if (jagamohana.tapAllowed(this, startTag, startSchedule.minimumStartTaps, startSchedule.tapWindow, startSchedule.maximumTaps)) {

                                // The network is selected before loadAndShow so the load uses it.
                                jagamohana.selectNetwork(startSchedule.network);
                                jagamohana.loadAndShow(startSchedule.unitId, this, startSchedule.waitMillis, startTag);
                            }
                        }
                    }
                }
            }
            if (record.sister22 == null) {
                record.sister22 = "";

            }

            // The gallery ad passes the same gates except tapAllowed and is only preloaded here;
            // showGalleryAd and onResume show or refresh it later.
            final sweep gallerySchedule = new sweep(record.sister22);
            if (jagamohana.showsToday(this, galleryTag) < gallerySchedule.maxShows) {
                if (jagamohana.clicksToday(this, galleryTag) < gallerySchedule.maxClicks) {

                    if (shared.getLong("childhood", 0L) < 1) {
                        if (shared.getBoolean("sinus", false)) {

                            jagamohana.selectNetwork(gallerySchedule.network);
                            jagamohana.preload(gallerySchedule.unitId, this, galleryTag);

                        }
                    }
                }
            }

        }
    }

    public boolean hasStoragePermission() {
        // Only the write permission is checked; the request also asks for read.
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Static helpers let DecodeTask update fields of the activity it was given.
     */
    static void setCurrentBitmap(view activity, Bitmap bitmap) {
        activity.current_bitmap = bitmap;
    }

    static void setDecodeTask(view activity, DecodeTask task) {
        activity.decodeTask = task;
    }

    private void setWallpaperAt(int pos) {
        // try-with-resources closes the raw stream whether or not setWallpaper throws.
        try (InputStream wallpaper = getResources().openRawResource(pics.get(pos))) {
            // Only IOException is caught. setResult and afterWallpaperSet run only when setWallpaper
            // succeeds.
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            afterWallpaperSet();
        } catch (IOException e) {
            Log.e("lister", e.getMessage());
        }
    }

    /**
     * Re-reads the cached record and, after the same gates as the start ad plus tapAllowed for the
     * gallery tag, shows the gallery ad only if one is already preloaded; it never loads one.
     */
    private void showGalleryAd() {

        record = new Gson().fromJson(shared.getString("discarded", empty), AdRecord.class);
        if (record.sister22 == null) {
            record.sister22 = "";
        }
        final sweep gallerySchedule = new sweep(record.sister22);
        if (jagamohana.showsToday(this, galleryTag) < gallerySchedule.maxShows) {
            if (jagamohana.clicksToday(this, galleryTag) < gallerySchedule.maxClicks) {
                if (shared.getLong("childhood", 0L) < 1) {
                    if (shared.getBoolean("sinus", false)) {
                        if (jagamohana.tapAllowed(this, galleryTag, gallerySchedule.minimumStartTaps, gallerySchedule.tapWindow, gallerySchedule.maximumTaps)) {
                            if (jagamohana.isPreloaded(this)) {
                                jagamohana.showPreloaded(this, gallerySchedule.waitMillis, galleryTag);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Names with no resource of resource_type are dropped. pics and thumbs must still end up the
     * same length and order, because the adapter counts thumbs while DecodeTask and the buttons index
     * pics by the same position.
     */
    private void loadResourceIds(Resources res, String packageName, int picsId, int thumbsId) {
        //Gets the list of filenames from a resource
        String[] fileNames = res.getStringArray(picsId);

        //Converts list of filenames to a list of corresponding resource IDs
        for (String fileName : fileNames) {
            // getIdentifier returns 0 for a name with no matching resource.
            int id = res.getIdentifier(fileName, resource_type, packageName);
            if (id != 0) {
                pics.add(id);
            }
        }

        //Gets the list of filenames from a resource
        fileNames = res.getStringArray(thumbsId);

        //Converts list of filenames to a list of corresponding resource IDs
        for (String fileName : fileNames) {
            int id = res.getIdentifier(fileName, resource_type, packageName);
            if (id != 0) {
                thumbs.add(id);
            }
        }
    }

    /**
     * The capacity of 24 is only an initial size; the lists grow to however many names resolve.
     */
    private void initPictures() {
//Creates data structures for thumbnails and pictures
        thumbs = new ArrayList<>(24);
        pics = new ArrayList<>(24);

//Initializes thumbnails and pictures from resources
        loadResourceIds(getResources(), getApplication().getPackageName(), R.array.comet, R.array.eddy);
    }

    /**
     * Copies "wyconda" into "ulhas", raises the per-launch and lifetime wallpaper counters, then
     * opens branson.
     */
    public void afterWallpaperSet() {

        editor = shared.edit();
        editor.putString("ulhas", shared.getString("wyconda", empty));
        editor.putLong("kawasaki", shared.getLong("kawasaki", 0L) + 1);
        editor.putLong("usda", shared.getLong("usda", 0L) + 1);
        editor.apply();
        shared = getSharedPreferences(config, MODE_PRIVATE);


        Intent intent = new Intent(this, branson.class);

        startActivity(intent);

    }

    /**
     * Raises the per-launch and lifetime save counters and opens branson, which runs even when
     * save hit an IOException.
     */
    public void afterSave() {

        editor = shared.edit();
        // "ulhas" is built from the same parts as the saved path in save.
        editor.putString("ulhas", shared.getString("arrivals", empty) + shared.getString("grande", empty) + meta + pictureName + spec + saveExtension);
        editor.putLong("resulting", shared.getLong("resulting", 0L) + 1);
        editor.putLong("ocean", shared.getLong("ocean", 0L) + 1);
        editor.apply();
        shared = getSharedPreferences(config, MODE_PRIVATE);

        Intent intent = new Intent(this, branson.class);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        // The parameter named view shadows the class name inside this method, so view.getId() is
        // the clicked button.
        switch (view.getId()) {
            case R.id.syntax:
                // From Android M storage permission is granted at run time; below it, the
                // install-time grant is assumed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        save(gallery.getSelectedItemPosition());
                        afterSave();
                    } else {
                        // The save resumes in onRequestPermissionsResult once the user answers.
                        askedFor = 1;
                        requestStoragePermission();

                    }
                } else {
                    save(gallery.getSelectedItemPosition());
                    afterSave();
                }


                break;

            case R.id.wrote:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (hasStoragePermission()) {
                        share(gallery.getSelectedItemPosition());
                    } else {
                        askedFor = 2;
                        requestStoragePermission();
                    }
                } else {
                    share(gallery.getSelectedItemPosition());

                }


                break;
            case R.id.terms:
                // Setting the wallpaper needs no storage permission, so there is no check.
                setWallpaperAt(gallery.getSelectedItemPosition());
                break;
        }
    }

    /**
     * Decodes the selected picture, writes it as PNG into a folder under the cache directory, and
     * offers it through a FileProvider content URI in a chooser.
     */
    private void share(int pos) {
        InputStream raw = getResources().openRawResource(pics.get(pos));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File file = null;
            FileOutputStream fOut;
            file = new File(getCacheDir(), shareFolder);

            file.mkdirs();

            // This path and the one passed to getUriForFile name the same file only if separator is
            // the path separator.
            fOut = new FileOutputStream(file + separator + imagePrefix + spec + shareExtension);
            // PNG is lossless, so Bitmap.compress ignores the quality value passed here.
            bitmap.compress(Bitmap.CompressFormat.PNG, range, fOut);

            fOut.close();

        } catch (IOException e) {
            e.printStackTrace();
            // On a write failure nothing is shared.
            return;
        }


        File imagePath = new File(getCacheDir(), shareFolder);
        // getUriForFile needs a provider with this authority whose configured paths cover the
        // cache folder, or it throws.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper", new File(imagePath, imagePrefix + spec + shareExtension));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            // The MIME type comes from the provider, which derives it from the file extension.
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, chooserTitle));
        }

    }

    @Override
    protected void onDestroy() {
        // Ads are released before the superclass teardown; the decode task is cancelled after.
        jagamohana.destroyAds(this);
        super.onDestroy();
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancel(true);
            decodeTask = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // A running decode is cancelled through its options so at most one full-size decode is
        // working at a time.
        if (decodeTask != null && decodeTask.getStatus() != AsyncTask.Status.FINISHED) {
            decodeTask.cancelDecode();
        }
        if (!winter) {
            // The task reference is kept so a later selection or onDestroy can cancel it;
            // onPostExecute clears it.
            decodeTask = (DecodeTask) new DecodeTask(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        shared = getSharedPreferences(config, MODE_PRIVATE);
        // resumeCount counts resumes since onCreate reset it to 0. The first resume, which follows
        // creation, does nothing else.
        resumeCount++;
        shared.getString("effluent", empty).equals(srivas);
        if (resumeCount > 1) {
            boolean forward = false;
            // Between them these two tests match every combination of the "effluent" check and the
            // "flats" check, so on the second resume forward becomes true.
            if (resumeCount == 2) {

                if (!shared.getString("effluent", empty).equals(shortcuts) && resumeCount == shared.getLong("flats", 7L)) {
                    forward = true;
                }
                if (shared.getString("effluent", empty).equals(shortcuts) || resumeCount != shared.getLong("flats", 7L)) {
                    forward = true;
                }
            }

            if (resumeCount > 2) {

                forward = true;

            }

            if (forward) {
                // record must already have been parsed by startAds or by the adapter's getView
                // before this line runs.
                if (record.sister22 == null) {
                    record.sister22 = "";
                }
                final sweep gallerySchedule = new sweep(record.sister22);
                if (jagamohana.showsToday(this, galleryTag) < gallerySchedule.maxShows) {
                    if (jagamohana.clicksToday(this, galleryTag) < gallerySchedule.maxClicks) {

                        if (shared.getLong("childhood", 0L) < 1) {
                            if (shared.getBoolean("sinus", false)) {
                                if (jagamohana.isPreloaded(this)) {
                                    // When isPreloaded is true, the calls run only if preloadTag
                                    // differs from galleryTag.
                                    if (!jagamohana.preloadTag.equals(galleryTag)) {
                                        // A preloaded ad under another tag is released first, so
                                        // the gallery ad replaces it.
                                        jagamohana.destroyAds(this);
                                        jagamohana.selectNetwork(gallerySchedule.network);
                                        jagamohana.preload(gallerySchedule.unitId, this, galleryTag);
                                    }
                                } else {
                                    jagamohana.selectNetwork(gallerySchedule.network);
                                    jagamohana.preload(gallerySchedule.unitId, this, galleryTag);
                                }
                            }
                        }
                    }

                }
            }
            if (!forward) {
                finish();
            }

        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // Only the first result is checked. askedFor records which button asked: 1 saves the file, 2
        // shares it.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            //Permission granted
            if (askedFor == 1) {
                save(gallery.getSelectedItemPosition());
                afterSave();
            }
            if (askedFor == 2) {
                share(gallery.getSelectedItemPosition());

            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        jagamohana.onResult(requestCode, resultCode, data);
    }

    /**
     * Copies the selected picture's resource bytes unchanged into Downloads under a name built
     * from config parts and the picture's name, then registers the file with MediaStore.
     */
    private void save(int pos) {

        InputStream raw = getResources().openRawResource(pics.get(pos));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        // Indexing comet by the gallery position matches pics only if every name in comet resolved
        // in loadResourceIds.
        pictureName = getResources().getStringArray(R.array.comet)[pos];

        // directly save the photo.
        String path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + separator + shared.getString("grande", empty)) + meta + pictureName + spec + saveExtension;
        File file = new File(path);
        // getting resource Id in String
        int resId = getResources().getIdentifier(pictureName, resource_type, getPackageName());
        InputStream ins = getResources().openRawResource(resId);
        // convert stream into file
        try {
            raw.close();
            // Errors are only printed, so afterSave still runs after a failed copy.
            copyToFile(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies in 1 KB chunks until read returns -1 or 0; both streams close in finally, and the
     * MediaStore entry is added only after the copy finished without throwing.
     */
    public void copyToFile(InputStream ins, File file) throws IOException {

        // The path is absolute, so getParentFile is the Downloads folder plus any config
        // subfolder.
        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int bytesRead;
        try {
            while ((bytesRead = ins.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
        } finally {
            ins.close();
            fos.close();
        }
        addToMediaStore(file);

    }

    private void addToMediaStore(File destinationPath) {
        ContentValues values = new ContentValues();
        values.put(meta + according, destinationPath.getAbsolutePath());
        values.put(mimeColumn, imagePrefix + "/*");
        values.put(dateColumn, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Returns true when the directory already exists or mkdirs creates it, false only when
     * creation fails.
     */
    public static boolean ensureDirectory(final String path) {
        boolean ret = true;

        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.e("randomized :: ", "hearts");
                ret = false;
            }
        }

        return ret;
    }

    public boolean playServicesAvailable(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(context);
        // Any other status, such as missing or outdated services, counts as unavailable.
        if (result == ConnectionResult.SUCCESS) {
            return true;
        }
        return false;
    }

    // decodes the bundled config and stores its key/value pairs in the preferences
    private String uses() {
        String source = "";
        BufferedReader reader = null;
        try {
            InputStream stream = getResources().openRawResource(R.raw.enter);
            reader = new BufferedReader(new InputStreamReader(stream));
            // The buffer is sized from available(), which for a raw resource is taken as the whole
            // content.
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();
            source = new String(buffer);
            // paandu builds a hex key from the two strings, and enough reads the file's text as
            // hex pairs and XORs each with that key.
            source = enough(source, paandu("com.Lorlatra.glowingimage.glowingphoto.beautifulwallpapergoogle", "repapllawlufituaeb.otohpgniwolg.egamigniwolg.dhrepapllawgniwolG.moc"));

            editor = shared.edit();
            // insert data into the preferences
            String[] rows = source.split("\n");

            for (int i = 0; i < rows.length; i++) {
                // A row such as "a":"b" splits on double quotes into an empty string, a, :, and b,
                // so columns[1] is the key and columns[3] the value; rows with fewer parts are
                // skipped.
                String[] columns = rows[i].split("\"");

                if (columns.length > 3) {
                    String key = columns[1];
                    String value = columns[3];
                    editor.putString(key, value);
                }
            }

            // apply() updates the in-memory preferences at once and writes to disk later, so
            // readConfig can read these keys straight away.
            editor.apply();
            shared = getSharedPreferences(config, MODE_PRIVATE);
            if (reader != null) {
                reader.close();
            }

        } catch (IOException e) {
            Log.e("ContentValues", e.getMessage());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e("ContentValues", e.getMessage());
                }
            }

        }
        return "";
    }

    /**
     * XORs each character of data with the key at the same index and writes the result as two
     * lowercase hex digits, padding a single digit with 0; for example 'A' (0x41) with 'B' (0x42)
     * gives 03.
     */
    private static String paandu(String data, String key_data) {
        String keyed_result = "";
        int string_key = 0;
        // The key is doubled until it is at least as long as data, so every index has a key
        // character.
        while (key_data.length() < data.length()) {
            key_data += key_data;
        }
        for (int j = 0; j < data.length(); j++) {
            string_key = (Integer.valueOf(key_data.charAt(j)) ^ Integer.valueOf(data.charAt(j)));
            String ret = Integer.toHexString(string_key);
            if (ret.length() < 2) {
                ret = "0" + ret;
            }
            if (j == 0) {
                keyed_result = ret;
            } else {
                keyed_result = keyed_result + ret;
            }
        }
        return keyed_result;
    }

    /**
     * Reverses paandu: each two hex digits of key_id become one character XORed with key character
     * i/2; for example 03 with key 'B' gives 0x41, 'A'. key_id must have even length and only hex
     * digits, or substring or parseInt throws.
     */
    private static String enough(final String key_id, String key_data) {
        StringBuilder keyed_result = new StringBuilder();
        // Input of length n yields n/2 characters, so the key needs only n/2 characters and is
        // doubled until it has them.
        while (key_data.length() < (key_id.length() / 2)) {
            key_data += key_data;
        }

        int char_size = 2;
        int i = 0;
        while (i < key_id.length()) {
            String str = key_id.substring(i, i + char_size);
            int j = Integer.parseInt(str, 16);
            String value = Character.toString((char) (j ^ key_data.charAt(i / 2)));
            keyed_result.append(value);
            i += char_size;
        }


        return keyed_result.toString();
    }
    private boolean isOnline() {
        ConnectivityManager amsterdam = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network this is null, which counts as offline.
        NetworkInfo renew = amsterdam.getActiveNetworkInfo();
        if (renew != null && renew.isConnected()) {
            return true;
        }
        return false;
    }

    private void showGallery() {

        // Reset so the adapter's ad thresholds count from this rebuild.
        thumbViews = 0;
        initPictures();

        // The layout must be set before findViewById can find the gallery, buttons and preview.
        setContentView(R.layout.greed);

        gallery = findViewById(R.id.database);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.terms).setOnClickListener(this);
        findViewById(R.id.syntax).setOnClickListener(this);
        findViewById(R.id.wrote).setOnClickListener(this);
        preview = findViewById(R.id.majestic);
    }

    private void readConfig() {
        // Used as the default when "hier" or "picks" is missing; parseLong and parseInt throw
        // unless the chosen string is a decimal number.
        numberFallback = shared.getString("unemployed", empty);
        interest = shared.getString("interest", empty);
        srivas = shared.getString("srivas", empty);
        hist = shared.getString("hist", empty);
        internal = shared.getString("internal", empty);
        attn = shared.getString("attn", empty);
        startTag = shared.getString("janamejayjanardan", empty);
        galleryTag = shared.getString("mining", empty);
        towers = shared.getString("towers", empty);
        improving = shared.getString("improving", empty);
        catalogues = shared.getString("catalogues", empty);
        fragments = shared.getString("fragments", empty);
        repeated = shared.getString("repeated", empty);
        reaction = shared.getString("reaction", empty);
        databasePath = shared.getString("locus", empty);
        sapan = shared.getString("sapan", empty);
        shortcuts = shared.getString("shortcuts", empty);
        debugCode = shared.getString("bridal", empty);
        defaultProtectors = shared.getString("enlarge", empty);
        leading = shared.getString("leading", empty);
        imagePrefix = shared.getString("ibraheem", empty);
        shareFolder = shared.getString("ancestor", empty);
        spec = shared.getString("thumbs", empty);

        meta = shared.getString("meta", empty);
        jelly = shared.getString("jelly", empty);
        separator = shared.getString("applicable", empty);
        shareExtension = shared.getString("rhino", empty);
        saveExtension = shared.getString("plugged", empty);
        according = shared.getString("according", empty);
        dateColumn = shared.getString("bites", empty);
        mimeColumn = shared.getString("mentally", empty);
        interest = shared.getString("interest", empty);
        split = shared.getString("split", empty);
        resource_type = shared.getString("prevalence", empty);
        chooserTitle = shared.getString("slope", empty);
        defaultSurge = Long.parseLong(shared.getString("hier", numberFallback));
        picks = Long.parseLong(shared.getString("picks", numberFallback));
        range = Integer.parseInt(shared.getString("hier", numberFallback));

        thumbViews = 0;
        // jagamohana is initialised here, before startAds or the adapter can call it.
        jagamohana.init(this);

        // random_level falls in 1..range. Random.nextInt throws when range is zero or negative,
        // so hier must be a positive number. With range 10 and reaches 7, the draws 8, 9 and 10
        // turn "sinus" off in startAds, so 3 launches in 10 on average.
        random_level = new Random().nextInt(range) + 1;
    }

    /**
     * Decodes the full-size picture for one gallery position off the main thread and, if still
     * wanted, shows it in the preview and stores it as the current bitmap.
     */
    class DecodeTask extends AsyncTask<Integer, Void, Bitmap> {


        view activity;
        BitmapFactory.Options options;


        DecodeTask(view activity) {
            this.activity = activity;

            // Full 32-bit colour without dithering; these options also carry the cancel flag that
            // cancelDecode sets.
            options = new BitmapFactory.Options();
            options.inDither = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode sets options.mCancel and can stop a decode already in progress. cancel
         * alone only sets the task flag.
         */
        void cancelDecode() {
            options.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            // A task cancelled before it began decoding returns at once.
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(activity.getResources(), activity.pics.get(params[0]), options);
            } catch (OutOfMemoryError e) {
                // Out of memory gives null, which onPostExecute ignores, so the preview keeps its
                // last picture.
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }

            // A decode cancelled through options can still reach here, so the bitmap is freed rather
            // than shown.
            if (isCancelled() || options.mCancel) {
                bitmap.recycle();
                return;
            }

            final ImageView imageView = activity.preview;
            // The previous bitmap is recycled before setCurrentBitmap stores the new one, so only one full
            // image is held.
            if (activity.current_bitmap != null) {
                activity.current_bitmap.recycle();
            }

            imageView.setImageBitmap(bitmap);

            view.setCurrentBitmap(this.activity, bitmap);

            final Drawable drawable = imageView.getDrawable();
            // Filtering and dithering smooth the bitmap when the preview scales it.
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();
            // Clearing decodeTask tells onItemSelected there is no running task to cancel.
            view.setDecodeTask(this.activity, null);
        }
    }

    /**
     * Feeds thumbnails to the gallery and, as a side effect of getView, counts views and shows a
     * gallery ad when the record's thresholds are passed.
     */
    private class ImageAdapter extends BaseAdapter {

        view activity;
        private LayoutInflater inflater;


        ImageAdapter(view activity) {
            this.activity = activity;
            inflater = activity.getLayoutInflater();
        }

        public int getCount() {
            // The item count follows thumbs, while the buttons and DecodeTask index pics by the
            // same position.
            return activity.thumbs.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // thumbViews counts getView calls and is reset in showGallery. The first call to showGalleryAd
            // comes when thumbViews - 5 exceeds psychology, so with psychology 10 that is the 16th
            // call. After that, galleryAdsShown is non-zero and each further call comes after charter + 1
            // more views.
            thumbViews++;
            // The record is parsed again on every call; with no cached JSON it is null and no ad
            // check runs.
            record = new Gson().fromJson(shared.getString("discarded", empty), AdRecord.class);
            if (record != null) {
                if (galleryAdsShown == 0) {
                    if ((thumbViews - 5) > record.psychology) {
                        showGalleryAd();
                        thumbViews = 0;
                        galleryAdsShown++;
                    }
                } else {
                    if (thumbViews > record.charter) {
                        showGalleryAd();
                        thumbViews = 0;
                        galleryAdsShown++;
                    }
                }
            }
            ImageView image;

            // A recycled view is reused when the gallery offers one, instead of inflating a new
            // one.
            if (convertView == null) {
                image = (ImageView) inflater.inflate(R.layout.sandbox, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbID = activity.thumbs.get(position);
            image.setImageResource(thumbID);

            final Drawable drawable = image.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                // The format string has no placeholders, so the ID and position are not in the
                // message.
                Log.e("friday", String.format("fully", thumbID, position));
            }
            return image;
        }

    }
}
