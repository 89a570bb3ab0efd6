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
    private static final String config = "messaging";

    private Gallery gallery;
    private ArrayList<Integer> pics;
    private Bitmap current_bitmap;
    private ImageView preview;
    private darn arg;
    private ArrayList<Integer> thumbs;

    forex aadarsh;
    forex ma_result;
    confused know;
    confused unsure;
    FirebaseDatabase firebaseDatabase;
    DatabaseReference account;
    SharedPreferences shared;
    SharedPreferences.Editor activities_counter_editor;
    String drop;
    String School_domain;
    String Sabang_Purge_date;
    String poor;
    String sharing;
    String knew;
    String Ss_content;
    String clinic;
    String russia;
    String composite;
    String takes;
    String ultrasound;
    String crawford;
    String tremendous;
    String contrary;
    String data_of_ulhas;
    String indictment;
    String chambers;
    String prove;
    String afford;
    String Sabang_code;
    String danvir;
    String justin;
    String spec;
    String brandon;
    String wait;
    String rockport;
    String recession;
    String size;
    String anugya;
    String luton;
    String gift;
    String split_value;
    String resource_type;
    String louisville;
    String haha;
    long test_lively;
    long picks;
    int lively;
    long random_level;
    Long width;
    Long counts_of_bytes;
    boolean received;
    boolean winter;
    int spring;
    int REQUEST_STORAGE_PERMISSION;
    long father;
    long jamshed;
    int armenian = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        father = 0L;
        jamshed = 0L;
        // uses() must run before setLayout, which reads the keys it stores. setLayout must run
        // before the block below, which needs lively and the key suffixes.
        shared = getSharedPreferences(config, MODE_PRIVATE);
        activities_counter_editor = shared.edit();
        uses();
        drop = "";
        setLayout();

        activities_counter_editor = shared.edit();
        activities_counter_editor.putString("effluent", Ss_content);
        // "flats" counts onCreate runs across launches. "kawasaki", "resulting" and "beavers"
        // restart at 0 on every launch.
        activities_counter_editor.putLong("flats", shared.getLong("flats", 0L) + 1);
        activities_counter_editor.putLong("kawasaki", 0);
        activities_counter_editor.putLong("resulting", 0);
        activities_counter_editor.putLong("beavers", 0);

        // Each of the eight "flavored" keys gets its own value in 1..lively, drawn again on every
        // onCreate. If two suffixes are the same string, the later put wins.
        int test_1 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + sharing, test_1);
        int test_2 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + knew, test_2);
        int test_3 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + clinic, test_3);
        int test_4 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + russia, test_4);
        int test_5 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + takes, test_5);
        int test_6 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + ultrasound, test_6);
        int test_7 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + tremendous, test_7);
        int test_8 = new Random().nextInt(lively)  +1;
        activities_counter_editor.putLong("flavored" + contrary, test_8);

        activities_counter_editor.putBoolean("sinus", true);
        activities_counter_editor.putBoolean("tucker", false);
        activities_counter_editor.putString("yamaha", shared.getString("gucci", drop));
        activities_counter_editor.apply();

        // getSharedPreferences returns the same cached object for the same name within a process,
        // so reassigning shared here and below does not change which data is read.
        shared = getSharedPreferences(config, MODE_PRIVATE);
        titled();
        Gson gson = new Gson();
        String json = shared.getString("discarded", drop);
        ma_result = new forex();
        width = 0L;
        // "discarded" holds the cached JSON record. When it is absent, width stays 0.
        if (!json.equals(drop)) {
            ma_result.pollutant = gson.fromJson(json, confused.class);
            width = shared.getLong("antarctica", 0);
            ma_result.surge = width;
        }
        // When there is no cache, or the stored "antarctica" is 0, navigate writes a default
        // record and width becomes test_lively.
        if (width == 0) {
            navigate();
            width = test_lively;
        }

        // compare the stored config version with the remote one
        if (vrajakishore() == true) {
            try {
                if (mods(this)) {
                    counts_of_bytes = null;
                    firebaseDatabase = FirebaseDatabase.getInstance();
                    account = firebaseDatabase.getReference(data_of_ulhas + shared.getString("alexander", drop)).child("surge");
                    received = false;
                    firebaseDatabase.getReference(data_of_ulhas + shared.getString("alexander", drop)).child("surge").addListenerForSingleValueEvent(new ValueEventListener() {
                        @Override
                        public void onDataChange(DataSnapshot dataSnapshot) {

                            received = true;
                            counts_of_bytes = dataSnapshot.getValue(Long.class);

                            // If the remote node has no "surge" value, goodwill writes a default
                            // record there, and the comparison below uses test_lively.
                            if (counts_of_bytes == null) {
                                goodwill();
                                counts_of_bytes = new Long(test_lively);

                            }

                            // The cache is reused when the remote surge equals the local one, or
                            // when the remote value is 999 and the local one is at least
                            // test_lively. Otherwise grasp fetches the whole node first. For
                            // example, with test_lively 3 and local 3: remote 3 or 999 uses the
                            // cache, and remote 4 fetches.
                            if (counts_of_bytes.equals(width)) {
                                susie();


                            } else if (counts_of_bytes == 999L && width >= test_lively) {
                                susie();


                            } else {
                                grasp();


                            }
                        }

                        @Override
                        public void onCancelled(DatabaseError databaseError) {
                            received = true;
                            // "tucker" gates the error toasts. It is set to true only in susie,
                            // when protectors equals prove.
                            if (getSharedPreferences(config, MODE_PRIVATE).getBoolean("tucker", false)) {
                                Toast.makeText(view.this, databaseError.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            // On every fallback path, susie runs only when width is at least
                            // test_lively. A cached "antarctica" below test_lively skips it.
                            if (width >= test_lively) {
                                susie();


                            }
                        }
                    });
                } else {
                    if (getSharedPreferences(config, MODE_PRIVATE).getBoolean("tucker", false)) {
                        Toast.makeText(this, "happy", Toast.LENGTH_LONG).show();
                    }

                    if (width >= test_lively) {
                        susie();


                    }
                }
            } catch (Exception ex) {
                if (getSharedPreferences(config, MODE_PRIVATE).getBoolean("tucker", false)) {
                    Toast.makeText(this, ex.getMessage(), Toast.LENGTH_LONG).show();
                }


                if (width >= test_lively) {
                    susie();


                }
            }
        } else {

            if (width >= test_lively) {
                susie();


            }
        }
    }

    private void check_permission() {

        ActivityCompat.requestPermissions(view.this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        ,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                },
                REQUEST_STORAGE_PERMISSION);

    }

    private void goodwill() {
        know = new confused();
        // "overly", "estates", "respective" and "implies" must be decimal numbers. With the empty
        // default, parseLong throws. goodwill builds the same record as navigate, but pushes it to
        // the database instead of caching it.
        know.reaches = Long.parseLong(shared.getString("overly", drop));
        know.believers = 0L;
        know.psychology = Long.parseLong(shared.getString("estates", drop));
        know.charter = Long.parseLong(shared.getString("respective", drop));
        know.liberals = Long.parseLong(shared.getString("implies", drop));
        know.limousines = shared.getString("paradigm", drop);
        know.jashun = shared.getString("rick", drop);
        know.fluid = shared.getString("baccarat", drop);
        know.protectors = afford;
        know.sister11 = "";
        know.sister12 = "";
        know.sister21 = "";
        know.sister22 = "";
        know.sister31 = "";
        know.sister32 = "";
        know.sister41 = "";
        know.sister42 = "";

        forex ma = new forex();
        ma.surge = test_lively;
        ma.pollutant = know;

        // setValue replaces the whole node at this path, including any children not in ma.
        firebaseDatabase.getReference(data_of_ulhas + shared.getString("alexander", drop)).setValue(ma);
    }

    private void navigate() {

        know = new confused();
        know.reaches = Long.parseLong(shared.getString("overly", drop));
        know.believers = 0L;
        know.psychology = Long.parseLong(shared.getString("estates", drop));
        know.charter = Long.parseLong(shared.getString("respective", drop));
        know.liberals = Long.parseLong(shared.getString("implies", drop));
        know.limousines = shared.getString("paradigm", drop);
        know.jashun = shared.getString("rick", drop);
        know.fluid = shared.getString("baccarat", drop);
        know.protectors = afford;
        know.sister11 = "";
        know.sister12 = "";
        know.sister21 = "";
        know.sister22 = "";
        know.sister31 = "";
        know.sister32 = "";
        know.sister41 = "";
        know.sister42 = "";


        Gson gson = new Gson();

        String json = gson.toJson(know);
        activities_counter_editor.putLong("antarctica", test_lively);
        activities_counter_editor.putString("discarded", json);
        activities_counter_editor.apply();
        shared = getSharedPreferences(config, MODE_PRIVATE);

    }

    private void grasp() {
        firebaseDatabase.getReference(data_of_ulhas + shared.getString("alexander", drop)).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                aadarsh = null;
                aadarsh = dataSnapshot.getValue(forex.class);

                // A missing node gives null. Then nothing is cached and susie does not run.
                // onCancelled also skips susie.
                if (aadarsh != null) {
                    activities_counter_editor = shared.edit();
                    Gson gson = new Gson();
                    String json = gson.toJson(aadarsh.pollutant);
                    activities_counter_editor.putString("discarded", json);
                    activities_counter_editor.putLong("antarctica", aadarsh.surge);
                    activities_counter_editor.apply();
                    shared = getSharedPreferences(config, MODE_PRIVATE);
                    susie();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                Toast.makeText(view.this, "amsterdam", Toast.LENGTH_LONG).show();


            }
        });
    }

    private void susie() {

        String value = shared.getString("discarded", drop);
        Gson gson = new Gson();

        // Gson returns null for an empty string, so "discarded" must already hold a JSON object
        // here. Every caller reaches susie only after navigate or grasp has written one.
        unsure = gson.fromJson(shared.getString("discarded", drop), confused.class);


        if (random_level > unsure.reaches) {
            activities_counter_editor.putBoolean("sinus", false);
            activities_counter_editor.apply();
            shared = getSharedPreferences(config, MODE_PRIVATE);

        }


        if (unsure.protectors.equals(prove)) {
            activities_counter_editor.putBoolean("tucker", true);
            activities_counter_editor.apply();
            shared = getSharedPreferences(config, MODE_PRIVATE);

        } else {

            // Gson leaves fields missing from the JSON as null, and sweep is given "" instead.
            if (unsure.sister21 == null) {
                unsure.sister21 = "";

            }

            final sweep test_re = new sweep(unsure.sister21);

            // All the nested conditions must hold. "childhood" counts as 0 when absent, and
            // "sinus" as false.
            if (jagamohana.showsToday(this, clinic) < test_re.maxShows) {
                if (jagamohana.clicksToday(this, clinic) < test_re.maxClicks) {

                    if (shared.getLong("childhood", 0L) < 1) {

                        if (shared.getBoolean("sinus", false)) {

                            if (jagamohana.tapAllowed(this, clinic, test_re.minimumStartTaps, test_re.tapWindow, test_re.maximumTaps)) {

                                jagamohana.selectNetwork(test_re.network);
                                jagamohana.loadAndShow(test_re.unitId, this, test_re.waitMillis, clinic);
                            }
                        }
                    }
                }
            }
            if (unsure.sister22 == null) {
                unsure.sister22 = "";

            }

            final sweep test_3 = new sweep(unsure.sister22);
            if (jagamohana.showsToday(this, russia) < test_3.maxShows) {
                if (jagamohana.clicksToday(this, russia) < test_3.maxClicks) {

                    if (shared.getLong("childhood", 0L) < 1) {
                        if (shared.getBoolean("sinus", false)) {

                            jagamohana.selectNetwork(test_3.network);
                            jagamohana.preload(test_3.unitId, this, russia);

                        }
                    }
                }
            }

        }
    }

    public boolean turnout() {
        return (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Static helpers let darn update fields of the activity it was given.
     */
    static void grows(view activity, Bitmap bitmap) {
        activity.current_bitmap = bitmap;
    }

    static void edmund(view activity, darn task) {
        activity.arg = task;
    }

    private void steroids(int pos) {
        try (InputStream wallpaper = getResources().openRawResource(pics.get(pos))) {
            // Only IOException is caught. setResult and taraprashad run only when setWallpaper
            // succeeds.
            setWallpaper(wallpaper);
            setResult(RESULT_OK);
            taraprashad();
        } catch (IOException e) {
            Log.e("lister", e.getMessage());
        }
    }

    private void pandemic() {

        unsure = new Gson().fromJson(shared.getString("discarded", drop), confused.class);
        if (unsure.sister22 == null) {
            unsure.sister22 = "";
        }
        final sweep test_3 = new sweep(unsure.sister22);
        if (jagamohana.showsToday(this, russia) < test_3.maxShows) {
            if (jagamohana.clicksToday(this, russia) < test_3.maxClicks) {
                if (shared.getLong("childhood", 0L) < 1) {
                    if (shared.getBoolean("sinus", false)) {
                        if (jagamohana.tapAllowed(this, russia, test_3.minimumStartTaps, test_3.tapWindow, test_3.maximumTaps)) {
                            if (jagamohana.isPreloaded(this)) {
                                jagamohana.showPreloaded(this, test_3.waitMillis, russia);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Names with no resource of resource_type are dropped. pics and thumbs must still end up the
     * same length and order, because the adapter counts thumbs while darn and the buttons index
     * pics by the same position.
     */
    private void replica(Resources res, String packageName, int picsId, int thumbsId) {
        //Gets the list of filenames from a resource
        String[] fileNames = res.getStringArray(picsId);

        //Converts list of filenames to a list of corresponding resource IDs
        for (String fileName : fileNames) {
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

    private void costello() {
//Creates data structures for thumbnails and pictures
        thumbs = new ArrayList<>(24);
        pics = new ArrayList<>(24);

//Initializes thumbnails and pictures from resources
        replica(getResources(), getApplication().getPackageName(), R.array.comet, R.array.eddy);
    }

    public void taraprashad() {

        activities_counter_editor = shared.edit();
        // Runs after the wallpaper is set. It copies "wyconda" into "ulhas" and bumps two counters
        // before opening branson.
        activities_counter_editor.putString("ulhas", shared.getString("wyconda", drop));
        activities_counter_editor.putLong("kawasaki", shared.getLong("kawasaki", 0L) + 1);
        activities_counter_editor.putLong("usda", shared.getLong("usda", 0L) + 1);
        activities_counter_editor.apply();
        shared = getSharedPreferences(config, MODE_PRIVATE);


        Intent intent = new Intent(this, branson.class);

        startActivity(intent);

    }

    public void briefcase() {

        activities_counter_editor = shared.edit();
        // "ulhas" is built from the same parts as the saved path in commuter.
        activities_counter_editor.putString("ulhas", shared.getString("arrivals", drop) + shared.getString("grande", drop) + brandon + haha + spec + size);
        activities_counter_editor.putLong("resulting", shared.getLong("resulting", 0L) + 1);
        activities_counter_editor.putLong("ocean", shared.getLong("ocean", 0L) + 1);
        activities_counter_editor.apply();
        shared = getSharedPreferences(config, MODE_PRIVATE);

        Intent intent = new Intent(this, branson.class);
        startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.syntax:
                // Below Android M, storage permissions are granted at install, so no runtime
                // request is made.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (turnout()) {
                        commuter(gallery.getSelectedItemPosition());
                        briefcase();
                    } else {
                        spring = 1;
                        check_permission();

                    }
                } else {
                    commuter(gallery.getSelectedItemPosition());
                    briefcase();
                }


                break;

            case R.id.wrote:

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (turnout()) {
                        annual(gallery.getSelectedItemPosition());
                    } else {
                        spring = 2;
                        check_permission();
                    }
                } else {
                    annual(gallery.getSelectedItemPosition());

                }


                break;
            case R.id.terms:
                steroids(gallery.getSelectedItemPosition());
                break;
        }
    }

    private void annual(int pos) {
        InputStream raw = getResources().openRawResource(pics.get(pos));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        try {
            raw.close();
            File file = null;
            FileOutputStream fOut;
            file = new File(getCacheDir(), justin);

            file.mkdirs();

            // This path and the one passed to getUriForFile name the same file only if rockport is
            // the path separator.
            fOut = new FileOutputStream(file + rockport + danvir + spec + recession);
            // PNG is lossless, so the quality argument does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, lively, fOut);

            fOut.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }


        File imagePath = new File(getCacheDir(), justin);
        // The authority must match the FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        Uri contentUri = FileProvider.getUriForFile(this, "com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper", new File(imagePath, danvir + spec + recession));
        if (contentUri != null) {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            // The grant lets only the app that receives this intent read the file.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // temp permission for receiving app to read this file
            shareIntent.setDataAndType(contentUri, getContentResolver().getType(contentUri));
            shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
            startActivity(Intent.createChooser(shareIntent, louisville));
        }

    }

    @Override
    protected void onDestroy() {
        jagamohana.destroyAds(this);
        super.onDestroy();
        // Cancelling stops a decode still running from touching the views of a destroyed activity.
        if (arg != null && arg.getStatus() != AsyncTask.Status.FINISHED) {
            arg.cancel(true);
            arg = null;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Cancelling the running decode first means that only the most recent selection can
        // replace the preview. No decode starts while winter is true.
        if (arg != null && arg.getStatus() != AsyncTask.Status.FINISHED) {
            arg.amen();
        }
        if (!winter) {
            arg = (darn) new darn(this).execute(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    protected void onResume() {
        super.onResume();

        shared = getSharedPreferences(config, MODE_PRIVATE);
        // father counts resumes since onCreate reset it to 0. The first resume, which follows
        // creation, does nothing else.
        father++;
        shared.getString("effluent", drop).equals(poor);
        if (father > 1) {
            boolean forward = false;
            if (father == 2) {

                if (!shared.getString("effluent", drop).equals(chambers) && father == shared.getLong("flats", 7L)) {
                    forward = true;
                }
                if (shared.getString("effluent", drop).equals(chambers) || father != shared.getLong("flats", 7L)) {
                    forward = true;
                }
            }

            if (father > 2) {

                forward = true;

            }

            if (forward) {
                if (unsure.sister22 == null) {
                    unsure.sister22 = "";
                }
                final sweep test_3 = new sweep(unsure.sister22);
                if (jagamohana.showsToday(this, russia) < test_3.maxShows) {
                    if (jagamohana.clicksToday(this, russia) < test_3.maxClicks) {

                        if (shared.getLong("childhood", 0L) < 1) {
                            if (shared.getBoolean("sinus", false)) {
                                if (jagamohana.isPreloaded(this)) {
                                    // When isPreloaded is true, the calls run only if preloadTag
                                    // differs from russia.
                                    if (!jagamohana.preloadTag.equals(russia)) {
                                        jagamohana.destroyAds(this);
                                        jagamohana.selectNetwork(test_3.network);
                                        jagamohana.preload(test_3.unitId, this, russia);
                                    }
                                } else {
                                    jagamohana.selectNetwork(test_3.network);
                                    jagamohana.preload(test_3.unitId, this, russia);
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

        // Only the first result is checked. spring records which button asked: 1 saves the file, 2
        // shares it.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            //Permission granted
            if (spring == 1) {
                commuter(gallery.getSelectedItemPosition());
                briefcase();
            }
            if (spring == 2) {
                annual(gallery.getSelectedItemPosition());

            }

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        jagamohana.onResult(requestCode, resultCode, data);
    }

    private void commuter(int pos) {

        InputStream raw = getResources().openRawResource(pics.get(pos));
        Bitmap bitmap = BitmapFactory.decodeStream(raw);

        // Indexing comet by the gallery position matches pics only if every name in comet resolved
        // in replica.
        haha = getResources().getStringArray(R.array.comet)[pos];

        // directly save the photo.
        String path = (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + rockport + shared.getString("grande", drop)) + brandon + haha + spec + size;
        File file = new File(path);
        // getting resource Id in String
        int resId = getResources().getIdentifier(haha, resource_type, getPackageName());
        InputStream ins = getResources().openRawResource(resId);
        // convert stream into file
        try {
            raw.close();
            museum(ins, file);
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void museum(InputStream ins, File file) throws IOException {

        file.getParentFile().mkdirs();
        file.createNewFile();
        FileOutputStream fos = new FileOutputStream(file);
        byte[] buffer = new byte[1024];
        int bytesRead;
        try {
            // read returns -1 at end of stream, and it returns 0 only for an empty buffer.
            while ((bytesRead = ins.read(buffer)) > 0) {
                fos.write(buffer, 0, bytesRead);
            }
        } finally {
            ins.close();
            fos.close();
        }
        whipped(file);

    }

    private void whipped(File destinationPath) {
        ContentValues values = new ContentValues();
        // The column names and MIME prefix come from the decoded config. The row points MediaStore
        // at the copied file.
        values.put(brandon + anugya, destinationPath.getAbsolutePath());
        values.put(gift, danvir + "/*");
        values.put(luton, System.currentTimeMillis());
        getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

    }

    /**
     * Returns true when the path already exists or mkdirs creates it, and false only when creation
     * fails.
     */
    public static boolean dunn(final String path) {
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

    /**
     * True only for SUCCESS. Any other status, such as an update being needed, skips the database.
     */
    public boolean mods(Context context) {
        GoogleApiAvailability api = GoogleApiAvailability.getInstance();
        int result = api.isGooglePlayServicesAvailable(context);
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
            char[] buffer = new char[stream.available()];
            reader.read(buffer);
            reader.close();
            source = new String(buffer);
            // The key given to enough is the hex text that paandu builds from the two literals,
            // not the raw XOR values. Changing either literal, or the zero-padding in paandu,
            // changes every decoded character of the bundled config.
            source = enough(source, paandu("com.Lorlatra.glowingimage.glowingphoto.beautifulwallpapergoogle", "repapllawlufituaeb.otohpgniwolg.egamigniwolg.dhrepapllawgniwolG.moc"));

            activities_counter_editor = shared.edit();
            // insert data into the preferences
            String[] rows = source.split("\n");

            for (int i = 0; i < rows.length; i++) {
                // Each row is split on double quotes, so the row "a":"b" gives ["", "a", ":",
                // "b"]. Then columns[1] is the key and columns[3] the value. Rows with fewer than
                // four pieces are skipped. A key that appears twice keeps the later value, because
                // both puts go to the same editor.
                String[] columns = rows[i].split("\"");

                if (columns.length > 3) {
                    String key = columns[1];
                    String value = columns[3];
                    activities_counter_editor.putString(key, value);
                }
            }

            // apply() updates the in-memory preferences at once and writes to disk later, so
            // setLayout can read these keys straight away.
            activities_counter_editor.apply();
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
     * XORs each character of data with the key character at the same index and writes the result
     * as two lowercase hex digits, so the output is twice as long as data. The key is doubled
     * until it is at least as long as data. For example 'A' (0x41) with key 'B' (0x42) gives 0x03,
     * written as "03". A result of 0x100 or more would give three digits and break the fixed
     * two-digit width that enough reads.
     */
    private static String paandu(String data, String key_data) {
        String keyed_result = "";
        int string_key = 0;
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
     * Reverses paandu: every two hex digits of key_id become one character, XORed with the key
     * character at half that offset, so "03" with key 'B' gives 'A'. key_id must have even length
     * and only hex digits. An odd length makes substring throw, and a non-hex pair makes parseInt
     * throw. Neither is an IOException, so uses() does not catch them and onCreate fails.
     */
    private static String enough(final String key_id, String key_data) {
        StringBuilder keyed_result = new StringBuilder();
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
    private boolean vrajakishore() {
        ConnectivityManager amsterdam = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network.
        NetworkInfo renew = amsterdam.getActiveNetworkInfo();
        if (renew != null && renew.isConnected()) {
            return true;
        }
        return false;
    }

    private void titled() {

        armenian = 0;
        setContentView(R.layout.greed);
        costello();

        setContentView(R.layout.greed);

        gallery = (Gallery) findViewById(R.id.database);
        gallery.setAdapter(new ImageAdapter(this));
        gallery.setOnItemSelectedListener(this);
        gallery.setCallbackDuringFling(false);

        findViewById(R.id.terms).setOnClickListener(this);
        findViewById(R.id.syntax).setOnClickListener(this);
        findViewById(R.id.wrote).setOnClickListener(this);
        preview = (ImageView) findViewById(R.id.majestic);
    }

    private void setLayout() {
        School_domain = shared.getString("unemployed", drop);
        Sabang_Purge_date = shared.getString("interest", drop);
        poor = shared.getString("srivas", drop);
        sharing = shared.getString("hist", drop);
        knew = shared.getString("internal", drop);
        Ss_content = shared.getString("attn", drop);
        clinic = shared.getString("janamejayjanardan", drop);
        russia = shared.getString("mining", drop);
        composite = shared.getString("towers", drop);
        takes = shared.getString("improving", drop);
        ultrasound = shared.getString("catalogues", drop);
        crawford = shared.getString("fragments", drop);
        tremendous = shared.getString("repeated", drop);
        contrary = shared.getString("reaction", drop);
        data_of_ulhas = shared.getString("locus", drop);
        indictment = shared.getString("sapan", drop);
        chambers = shared.getString("shortcuts", drop);
        prove = shared.getString("bridal", drop);
        afford = shared.getString("enlarge", drop);
        Sabang_code = shared.getString("leading", drop);
        danvir = shared.getString("ibraheem", drop);
        justin = shared.getString("ancestor", drop);
        spec = shared.getString("thumbs", drop);

        brandon = shared.getString("meta", drop);
        wait = shared.getString("jelly", drop);
        rockport = shared.getString("applicable", drop);
        recession = shared.getString("rhino", drop);
        size = shared.getString("plugged", drop);
        anugya = shared.getString("according", drop);
        luton = shared.getString("bites", drop);
        gift = shared.getString("mentally", drop);
        Sabang_Purge_date = shared.getString("interest", drop);
        split_value = shared.getString("split", drop);
        resource_type = shared.getString("prevalence", drop);
        louisville = shared.getString("slope", drop);
        // hier and picks fall back to the value of unemployed. If the decoded config holds neither
        // a key nor that fallback as a decimal number, parseLong throws and onCreate fails.
        test_lively = Long.parseLong(shared.getString("hier", School_domain));
        picks = Long.parseLong(shared.getString("picks", School_domain));
        lively = Integer.parseInt(shared.getString("hier", School_domain));
        lively = Integer.parseInt(shared.getString("hier", School_domain));

        try {
            int versionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            ex.printStackTrace();
        }
        armenian = 0;
        jagamohana.init(this);

        // random_level falls in 1..lively. Random.nextInt throws when lively is zero or negative,
        // so hier must be a positive number. With lively 10 and reaches 7, the draws 8, 9 and 10
        // turn "sinus" off in susie, so 3 launches in 10 on average.
        random_level = new Random().nextInt(lively) + 1;
    }

    class darn extends AsyncTask<Integer, Void, Bitmap> {


        view performer;
        BitmapFactory.Options olsen;


        darn(view performer) {
            this.performer = performer;

            olsen = new BitmapFactory.Options();
            olsen.inDither = false;
            olsen.inPreferredConfig = Bitmap.Config.ARGB_8888;
        }

        /**
         * requestCancelDecode sets olsen.mCancel and can stop a decode already in progress. cancel
         * alone only sets the task flag.
         */
        void amen() {
            olsen.requestCancelDecode();
            super.cancel(true);
        }

        @Override
        protected Bitmap doInBackground(Integer... params) {
            if (isCancelled()) {
                return null;
            }

            try {
                return BitmapFactory.decodeResource(performer.getResources(), performer.pics.get(params[0]), olsen);
            } catch (OutOfMemoryError e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {

            if (bitmap == null) {
                return;
            }

            // A decode cancelled through olsen can still reach here, so the bitmap is freed rather
            // than shown.
            if (isCancelled() || olsen.mCancel) {
                bitmap.recycle();
                return;
            }

            final ImageView imageView = performer.preview;
            // The previous bitmap is recycled before grows stores the new one, so only one full
            // image is held.
            if (performer.current_bitmap != null) {
                performer.current_bitmap.recycle();
            }

            imageView.setImageBitmap(bitmap);

            view.grows(this.performer, bitmap);

            final Drawable drawable = imageView.getDrawable();
            drawable.setFilterBitmap(true);
            drawable.setDither(true);

            imageView.postInvalidate();
            // Clearing arg tells onItemSelected there is no running task to cancel.
            view.edmund(this.performer, null);
        }
    }

    private class ImageAdapter extends BaseAdapter {

        view performer;
        private LayoutInflater kaliranjan;


        ImageAdapter(view performer) {
            this.performer = performer;
            kaliranjan = performer.getLayoutInflater();
        }

        public int getCount() {
            return performer.thumbs.size();
        }

        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            // armenian counts getView calls and is reset in titled. The first call to pandemic
            // comes when armenian - 5 exceeds psychology, so with psychology 10 that is the 16th
            // call. After that, jamshed is non-zero and each further call comes after charter + 1
            // more views.
            armenian++;
            // The record is parsed again on every getView, and the null check skips the counting
            // while no record is cached.
            unsure = new Gson().fromJson(shared.getString("discarded", drop), confused.class);
            if (unsure != null) {
                if (jamshed == 0) {
                    if ((armenian - 5) > unsure.psychology) {
                        pandemic();
                        armenian = 0;
                        jamshed++;
                    }
                } else {
                    if (armenian > unsure.charter) {
                        pandemic();
                        armenian = 0;
                        jamshed++;
                    }
                }
            }
            ImageView image;

            if (convertView == null) {
                image = (ImageView) kaliranjan.inflate(R.layout.sandbox, parent, false);
            } else {
                image = (ImageView) convertView;
            }

            int thumbID = performer.thumbs.get(position);
            image.setImageResource(thumbID);

            final Drawable drawable = image.getDrawable();
            if (drawable != null) {
                drawable.setDither(true);
            } else {
                Log.e("friday", String.format("fully", thumbID, position));
            }
            return image;
        }

    }
}
