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

/**
 * Screen opened from branson. All texts and link suffixes come from the "messaging" preferences.
 */
public class fotos extends Activity {




    String yatin;
    String motivation;
    String shakira;



    String brandon;



    String hemachandra;

    String msds;

    String spring;

    String sermons;

    SharedPreferences messaging;

    String empty;

    String customer;

    SharedPreferences.Editor editor;

    /**
     * Closes the screen. The View parameter matches the click-handler signature.
     */
    public void exits(View view)
    {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sixth);

        Button more = (Button) findViewById(R.id.recreation);

        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        messaging = getSharedPreferences("messaging", MODE_PRIVATE);
        empty = "";
        motivation = messaging.getString("fragments", empty);
        shakira = messaging.getString("repeated", empty);
        spring = messaging.getString("spring", empty);
        yatin = messaging.getString("yatin", empty);
        sermons = messaging.getString("sermons", empty);
        hemachandra = messaging.getString("hemachandra", empty);

        msds = messaging.getString("msds", empty);
        customer = messaging.getString("nation", empty);
        brandon = messaging.getString("meta", empty);



        final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

        // Marks "effluent" with the "fragments" value on creation. branson.onResume reads this
        // marker when the user returns there.
        editor1.putString("effluent",motivation);
        editor1.apply();


        TextView tablet = (TextView) findViewById(R.id.bending);

        tablet.setText(messaging.getString("dasmaya", ""));

        TextView monitors = (TextView) findViewById(R.id.vedavrata);

        monitors.setText(messaging.getString("undergoing", ""));



        ImageView thumb = (ImageView) findViewById(R.id.dayanidhi);
        TextView rally = (TextView) findViewById(R.id.friction);

        rally.setText(messaging.getString("concierge", ""));

        thumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tile passes the value of its own key as the suffix for pour. An empty value
                // still builds a link from the spring prefix alone.
                pour(fotos.this , fotos.this.messaging.getString("vrajanadan", fotos.this.empty));
            }
        });
        TextView ruthless= (TextView) findViewById(R.id.lord);

        ruthless.setText(messaging.getString("chuck", ""));

        ImageView ruthless2 = (ImageView) findViewById(R.id.obtaining);
        TextView midsize = (TextView) findViewById(R.id.detroit);

        midsize.setText(messaging.getString("concierge", ""));

        ruthless2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("lobby", fotos.this.empty));
            }
        });
        TextView scans= (TextView) findViewById(R.id.boots);

        scans.setText(messaging.getString("goose", ""));

        ImageView scans2= (ImageView) findViewById(R.id.summary);
        TextView spark = (TextView) findViewById(R.id.mergers);
        spark.setText(messaging.getString("concierge", ""));
        scans2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("settlement", fotos.this.empty));
            }
        });
        TextView microsoft= (TextView) findViewById(R.id.ranga);
        microsoft.setText(messaging.getString("explores", ""));

        ImageView microsoft2= (ImageView) findViewById(R.id.breath);
        TextView cutlery = (TextView) findViewById(R.id.brokers);
        cutlery.setText(messaging.getString("concierge", ""));
        microsoft2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("folk", fotos.this.empty));
            }
        });
        TextView forum= (TextView) findViewById(R.id.grains);
        forum.setText(messaging.getString("arabia", ""));
        ImageView forum2= (ImageView) findViewById(R.id.clown);
        TextView spectator = (TextView) findViewById(R.id.lecture);
        spectator.setText(messaging.getString("concierge", ""));
        forum2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("ignorant", fotos.this.empty));
            }
        });
        TextView virgin= (TextView) findViewById(R.id.discovery);
        virgin.setText(messaging.getString("hillside", ""));
        ImageView virgin2= (ImageView) findViewById(R.id.oops);
        TextView intersection = (TextView) findViewById(R.id.warrants);
        intersection.setText(messaging.getString("concierge", ""));
        virgin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("march", fotos.this.empty));
            }
        });
        TextView sunrise= (TextView) findViewById(R.id.falkland);
        sunrise.setText(messaging.getString("promotes", ""));
        ImageView sunset= (ImageView) findViewById(R.id.peach);
        TextView economy = (TextView) findViewById(R.id.thangam);
        economy.setText(messaging.getString("concierge", ""));
        sunset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("tion", fotos.this.empty));
            }
        });
        TextView barbecue= (TextView) findViewById(R.id.wardrobe);
        barbecue.setText(messaging.getString("preserves", ""));
        ImageView moustaches= (ImageView) findViewById(R.id.veni);
        TextView appearances = (TextView) findViewById(R.id.seals);
        appearances.setText(messaging.getString("concierge", ""));
        moustaches.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pour(fotos.this , fotos.this.messaging.getString("samuel", fotos.this.empty));
            }
        });

        RelativeLayout mainLayout = (RelativeLayout) findViewById(R.id.mainLL);

        mainLayout.setBackgroundColor(Color.rgb(0, 0, 0));
        confused appInterval = null;
        // Gson returns null for a missing or empty "discarded" value, which reads as an empty record.
        appInterval = new Gson().fromJson(messaging.getString("discarded", ""), confused.class);
        if(appInterval == null){
            appInterval = new confused();
        }
        // sweep is built from sister41, so a null becomes the empty string first.
        if(appInterval.sister41 == null){
            appInterval.sister41 = empty;
        }
        jagamohana.init(this);
        sweep appInterval1 = new sweep(appInterval.sister41);

        // The same five-part gate as in branson, keyed by shakira and sister41. It passes only
        // while childhood is below 1 and "sinus" is true.
        if(jagamohana.showsToday(this,shakira) < appInterval1.maxShows && jagamohana.clicksToday(this,shakira) < appInterval1.maxClicks
                && messaging.getLong("childhood", 0) < 1
                && messaging.getBoolean("sinus", false) &&
                jagamohana.tapAllowed(this, shakira, appInterval1.minimumStartTaps, appInterval1.tapWindow, appInterval1.maximumTaps)) {
            jagamohana.selectNetwork(appInterval1.network);
            jagamohana.loadAndShow(appInterval1.unitId, this, appInterval1.waitMillis, shakira);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.electrons, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_share:
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);


                // Shares the yatin prefix followed by this package name. The MIME type is whatever
                // the "nation" key holds.
                sendIntent.putExtra(Intent.EXTRA_TEXT, this.yatin + this.getPackageName());
                sendIntent.setType(this.customer);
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
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.spring + appPackageName));

        PackageManager packageManager = context.getPackageManager();
        boolean success = false;

        // Only a resolver whose package equals msds is started explicitly. The first match wins,
        // and the flags open it in a new task, reset and cleared to the top.
        for (ResolveInfo resInfo : packageManager.queryIntentActivities(intent, 0)) {
            String name = resInfo.activityInfo.applicationInfo.packageName;

            if (name.equals(msds)) {
                ActivityInfo ai = resInfo.activityInfo;
                ComponentName component = new ComponentName(ai.applicationInfo.packageName, ai.name);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


                intent.setComponent(component);



                context.startActivity(intent);

                success = true;
                break;
            }
        }

        if (!success) {
            // The same suffix goes after the yatin prefix when no resolver matched, including when
            // msds is empty.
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
