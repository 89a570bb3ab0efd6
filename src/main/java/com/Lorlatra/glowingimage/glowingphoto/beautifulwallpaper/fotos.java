/*
 * Activity listing eight entries whose names come from preference keys. Every label shows the text
 * stored under "concierge", and each icon passes its own stored package string to pour. At
 * creation it writes fragments into "effluent", which branson reads on return, and it runs a
 * five-part ad gate keyed by repeated with the sister41 schedule. Its menu shares the yatin prefix
 * plus this app's package name as text. onActivityResult forwards every result to jagamohana.
 */
package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

public class fotos extends Activity {




    String yatin;
    String fragments;
    String repeated;



    String meta;



    String hemachandra;

    String msds;

    String spring;

    String sermons;

    SharedPreferences messaging;

    String empty;

    String shareType;

    SharedPreferences.Editor editor;

    /**
     * Finishes the screen. Its public View-taking signature is the form Android's android:onClick
     * layout attribute calls.
     */
    public void exits(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sixth);

        Button closeButton = findViewById(R.id.recreation);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Every value reads from the same "messaging" file as branson, with "" for any missing
        // key.
        messaging = getSharedPreferences("messaging", MODE_PRIVATE);
        empty = "";
        fragments = messaging.getString("fragments", empty);
        repeated = messaging.getString("repeated", empty);
        spring = messaging.getString("spring", empty);
        yatin = messaging.getString("yatin", empty);
        sermons = messaging.getString("sermons", empty);
        hemachandra = messaging.getString("hemachandra", empty);

        msds = messaging.getString("msds", empty);
        shareType = messaging.getString("nation", empty);
        meta = messaging.getString("meta", empty);



        // Writing fragments here is what branson.onResume compares when the user comes back from
        // this screen.
        final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

        editor1.putString("effluent",fragments);
        editor1.apply();


        TextView title = findViewById(R.id.bending);

        title.setText(messaging.getString("dasmaya", ""));

        TextView name1 = findViewById(R.id.vedavrata);

        name1.setText(messaging.getString("undergoing", ""));



        ImageView icon1 = findViewById(R.id.dayanidhi);
        TextView label1 = findViewById(R.id.friction);

        label1.setText(messaging.getString("concierge", ""));

        // Each click reads its key at that moment, so a value written after creation is used. A
        // missing key passes "", and the link becomes the spring prefix alone.
        icon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("vrajanadan", fotos.this.empty));
            }
        });
        // Entries two to eight repeat the pattern of the first, each with its own name key and its
        // own package key for pour.
        TextView name2= findViewById(R.id.lord);

        name2.setText(messaging.getString("chuck", ""));

        ImageView icon2 = findViewById(R.id.obtaining);
        TextView label2 = findViewById(R.id.detroit);

        label2.setText(messaging.getString("concierge", ""));

        icon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("lobby", fotos.this.empty));
            }
        });
        TextView name3= findViewById(R.id.boots);

        name3.setText(messaging.getString("goose", ""));

        ImageView icon3= findViewById(R.id.summary);
        TextView label3 = findViewById(R.id.mergers);
        label3.setText(messaging.getString("concierge", ""));
        icon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("settlement", fotos.this.empty));
            }
        });
        TextView name4= findViewById(R.id.ranga);
        name4.setText(messaging.getString("explores", ""));

        ImageView icon4= findViewById(R.id.breath);
        TextView label4 = findViewById(R.id.brokers);
        label4.setText(messaging.getString("concierge", ""));
        icon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("folk", fotos.this.empty));
            }
        });
        TextView name5= findViewById(R.id.grains);
        name5.setText(messaging.getString("arabia", ""));
        ImageView icon5= findViewById(R.id.clown);
        TextView label5 = findViewById(R.id.lecture);
        label5.setText(messaging.getString("concierge", ""));
        icon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("ignorant", fotos.this.empty));
            }
        });
        TextView name6= findViewById(R.id.discovery);
        name6.setText(messaging.getString("hillside", ""));
        ImageView icon6= findViewById(R.id.oops);
        TextView label6 = findViewById(R.id.warrants);
        label6.setText(messaging.getString("concierge", ""));
        icon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("march", fotos.this.empty));
            }
        });
        TextView name7= findViewById(R.id.falkland);
        name7.setText(messaging.getString("promotes", ""));
        ImageView icon7= findViewById(R.id.peach);
        TextView label7 = findViewById(R.id.thangam);
        label7.setText(messaging.getString("concierge", ""));
        icon7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("tion", fotos.this.empty));
            }
        });
        TextView name8= findViewById(R.id.wardrobe);
        name8.setText(messaging.getString("preserves", ""));
        ImageView icon8= findViewById(R.id.veni);
        TextView label8 = findViewById(R.id.seals);
        label8.setText(messaging.getString("concierge", ""));
        icon8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("samuel", fotos.this.empty));
            }
        });

        RelativeLayout mainLayout = findViewById(R.id.mainLL);

        mainLayout.setBackgroundColor(Color.BLACK);
        // Gson returns null for a missing or empty "discarded" value, which reads as an empty record.
        AdRecord record = new Gson().fromJson(messaging.getString("discarded", ""), AdRecord.class);
        if(record == null){
            record = new AdRecord();
        }
        if(record.sister41 == null){
            record.sister41 = empty;
        }
        // init must come before the count and tap queries in the gate below.
        jagamohana.init(this);
        sweep schedule = new sweep(record.sister41);

        // The same five-part gate as in branson, keyed by repeated and sister41. It passes only
        // while childhood is below 1 and "sinus" is true.
        if(jagamohana.showsToday(this,repeated) < schedule.maxShows && jagamohana.clicksToday(this,repeated) < schedule.maxClicks
                && messaging.getLong("childhood", 0) < 1
                && messaging.getBoolean("sinus", false) &&
                jagamohana.tapAllowed(this, repeated, schedule.minimumStartTaps, schedule.tapWindow, schedule.maximumTaps)) {
            jagamohana.selectNetwork(schedule.network);
            jagamohana.loadAndShow(schedule.unitId, this, schedule.waitMillis, repeated);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.electrons, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only action_share is handled here. Any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);


                // The shared text is the yatin prefix followed by this app's package name.
                sendIntent.putExtra(Intent.EXTRA_TEXT, this.yatin + this.getPackageName());
                // The MIME type comes from the "nation" key.
                sendIntent.setType(this.shareType);
                startActivity(sendIntent);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }
    @Override
    protected void onPause()
    {
        super.onPause();

    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    // Opens the link in the app whose package matches msds, otherwise falls back to the yatin link
    public void pour(Context context, String appPackageName) {
        // Builds the same spring link as branson.pour and picks the first resolver whose package
        // equals msds.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.spring + appPackageName));

        PackageManager packageManager = context.getPackageManager();
        boolean success = false;

        for (ResolveInfo resInfo : packageManager.queryIntentActivities(intent, 0)) {
            String name = resInfo.activityInfo.applicationInfo.packageName;

            if (name.equals(msds)) {
                ActivityInfo ai = resInfo.activityInfo;
                ComponentName component = new ComponentName(ai.applicationInfo.packageName, ai.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                intent.setComponent(component);



                // Only the fallback start below is inside a try, so an exception from this
                // explicit start goes to the caller.
                context.startActivity(intent);

                success = true;
                break;
            }
        }

        // When no resolver matched, including when msds is empty, the link is yatin followed by
        // the same suffix.
        if (!success) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.yatin + appPackageName)));
            } catch (ActivityNotFoundException e) {
                // No app can open the link, so the screen stays as it is.
            }
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to jagamohana.onResult unchanged.
        jagamohana.onResult(requestCode, resultCode, data);
    }}
