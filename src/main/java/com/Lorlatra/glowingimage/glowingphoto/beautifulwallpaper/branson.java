/*
 * Activity that reads its texts, link prefixes and counters from the private "messaging"
 * preferences and builds a screen with two buttons, an optional rating bar and several texts.
 * onCreate wires three click listeners, then runs gates built from jagamohana's per-key daily
 * counts and sweep schedules parsed from AdRecord strings, to decide whether to show an ad now and
 * whether to preload one. SomehowListener opens a link through pour, opens a link built from
 * sermons, or starts fotos. ScratchesListener shows the preloaded ad or finishes. The "effluent"
 * key ties these together: onCreate, SomehowListener and onDestroy write it, and onResume reads it
 * to decide whether the activity stays open.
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
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;

public class branson extends Activity {
    String spring ;
    String yatin ;
    String sermons ;


    String msds , routing , maintain , leading , imagePrefix , hemachandra , thumbs , improving;
    String nach ;

    String catalogues , shortcuts , sapan , separator;
    String shareExtension , saveExtension ;
    
    /**
     * The one preferences file this activity reads. It is reassigned after some writes, but
     * getSharedPreferences returns the same "messaging" file each time.
     */
    SharedPreferences messaging;

    String jelly , towers , interest ;
    private InterstitialAd interstitialAd ;
    String split  ;

    AdRecord config ;

    /**
     * Counts onResume calls since onCreate. A count of 1 marks the resume that follows creation.
     */
    long resumeCount ;

    String empty ;
    String jars ;

    /**
     * Shared by onCreate and SomehowListener, which each fetch a fresh editor before using it.
     */
    SharedPreferences.Editor editor;

    Button somehow , scratches;


    @Override
    protected void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        // Reset here so onResume can tell the resume right after creation (count 1) from a later
        // return (count 2 or more).
        resumeCount = 0;
        config = new AdRecord();
        AdRecord record ;

        // A missing key reads as "", so every gate and link below sees empty strings rather than
        // null.
        messaging = getSharedPreferences("messaging", MODE_PRIVATE);
        towers = messaging.getString("towers", "");
        improving = messaging.getString("improving", "");
        catalogues = messaging.getString("catalogues", "");
        shortcuts = messaging.getString("shortcuts", "");
        sapan = messaging.getString("sapan", "");
        jars = messaging.getString("jars", "");

        routing = messaging.getString("routing", "");
        maintain = messaging.getString("maintain", "");
        nach = messaging.getString("nach", "");

        msds = messaging.getString("msds", "");
        empty = "";
        leading = messaging.getString("leading", empty);
        imagePrefix = messaging.getString("ibraheem", empty);
        thumbs = messaging.getString("thumbs", empty);
        jelly = messaging.getString("jelly", empty);
        separator = messaging.getString("applicable", empty);
        shareExtension = messaging.getString("rhino", "");
        saveExtension = messaging.getString("plugged", "");
        spring = messaging.getString("spring", empty);
        yatin = messaging.getString("yatin", empty);
        sermons = messaging.getString("sermons", empty);
        hemachandra = messaging.getString("hemachandra", empty);
        interest = messaging.getString("interest", "");
        split = messaging.getString("split", "");
        // parseInt throws NumberFormatException unless the text is a whole number. A missing
        // "phillips" falls back to the text of "interest", so "interest" = "268435456" gives that
        // value as intent flags.
        phillips = Integer.parseInt(messaging.getString("phillips", interest));

        final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

        // Writes towers into effluent at creation. onResume treats effluent equal to towers as a
        // reason to stay open.
        editor1.putString("effluent", towers);
        editor1.apply();
        // An empty "discarded" value makes Gson return null, so every field read of record below
        // depends on that key holding JSON.
        record = new Gson().fromJson(messaging.getString("discarded", ""), AdRecord.class);

        // Counters default to 0. childhood and beavers are also kept in fields, so increments made
        // later in this instance are seen by SomehowListener without a new read.
        kawasaki = messaging.getLong("kawasaki", 0);
        resulting = messaging.getLong("resulting", 0);
        usda = messaging.getLong("usda", 0);
        ocean = messaging.getLong("ocean", 0);
        flats = messaging.getLong("flats", 0);
        childhood = messaging.getLong("childhood", 0);
        beavers = messaging.getLong("beavers", 0);

        // The layout must be set before any findViewById call, or those calls return null.
        setContentView(R.layout.wave);
        somehow = findViewById(R.id.somehow);
        somehow.setText(messaging.getString("freshly", ""));
        scratches = findViewById(R.id.scratches);
        scratches.setText(messaging.getString("agreeing", ""));

        // Each listener receives this activity so it can finish it or start other activities from
        // it.
        somehow.setOnClickListener(new SomehowListener(this));

        scratches.setOnClickListener(new ScratchesListener(this));

        Button barbecueButton = findViewById(R.id.barbecue);

        final RatingBar ratingBar = findViewById(R.id.fulfil);


        int appShown = 0 ;

        // Hidden by default. Only the branch that sets the "tried" text makes it visible.
        ratingBar.setVisibility(View.GONE);



        barbecueButton.setOnClickListener(new BarbecueListener(this));


       // The guard gives sweep an empty string instead of null.
       if(record.sister31 == null){
           record.sister31 = empty;
       }
        // init comes before any showsToday, clicksToday or tapAllowed query in this method.
        jagamohana.init(this);
        sweep startSchedule = new sweep(record.sister31);



        // appShown becomes 1 only if all five tests pass: today's shows and clicks for improving
        // are below the schedule limits, the stored childhood is below 1, "sinus" is true, and
        // tapAllowed agrees. With maxShows 3, two shows so far pass and three fail.
        if(jagamohana.showsToday(this, improving) < startSchedule.maxShows && jagamohana.clicksToday(this, improving) < startSchedule.maxClicks
                && messaging.getLong("childhood", 0) < 1
                && messaging.getBoolean("sinus", false) &&
                jagamohana.tapAllowed(this, improving, startSchedule.minimumStartTaps, startSchedule.tapWindow, startSchedule.maximumTaps) ) {
            appShown = 1;
        }


        // Any one of four facts picks the "swaraj" text: a show counted for routing today, an ad
        // about to show, childhood at 1 or more, or beavers at 5 or more. Only when all four are
        // absent does the else branch show the "tried" text and the rating bar.
        if(jagamohana.showsToday(this, routing) != 0 || appShown > 0 || childhood >= 1 || beavers >= 5)
        {
            ((TextView) findViewById(R.id.kona)).setText(messaging.getString("swaraj", ""));
        }
        else
        {
            ((TextView) findViewById(R.id.kona)).setText(messaging.getString("tried", ""));
            ratingBar.setVisibility(View.VISIBLE);
            // Parsed again from the same key, so this copy of record replaces the one read above.
            record = new Gson().fromJson(messaging.getString("discarded", ""), AdRecord.class);
            if(record.sister32 == null){
                record.sister32 = empty;
            }
           sweep piling = new sweep(record.sister32);

            // Two ways to hide scratches. The first needs "sinus" off or no routing show today,
            // kawasaki + resulting above liberals, and limousines equal to split. The second needs
            // usda + ocean above 15 and kawasaki + resulting above 1. With usda 10, ocean 6,
            // kawasaki 2 and resulting 0, the sums are 16 and 2, so the second way passes.
            if(
            ((!messaging.getBoolean("sinus", false) || jagamohana.showsToday(this, routing ) == 0)
                    && (kawasaki + resulting) > record.liberals && record.limousines.equals(split))
                    ||
           (usda + ocean > 15 && ((kawasaki + resulting) > 1)))




            {
                 scratches = findViewById(R.id.scratches);

                scratches.setVisibility(View.GONE);

                somehow= findViewById(R.id.somehow) ;


                // The cast assumes the parent of somehow is a RelativeLayout. Changes take effect
                // only once the params are set back on the view.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) somehow.getLayoutParams();

                // 0 removes the right alignment and TRUE sets centering, so the remaining button
                // moves to the middle once the other is gone.
                lp.addRule( RelativeLayout.ALIGN_PARENT_RIGHT , 0);

                lp.addRule(RelativeLayout.CENTER_IN_PARENT,  RelativeLayout.TRUE);

                somehow.setLayoutParams(lp);

                editor = messaging.edit();
                // beavers is raised both in storage and in the field. At 5 the rating branch is
                // skipped on later launches, and SomehowListener stops taking its first path.
                editor.putLong("beavers", messaging.getLong("beavers", 0) + 1);        editor.apply();
                // Re-fetching returns the same preferences file, so later reads here see the new
                // beavers value.
                messaging = getSharedPreferences("messaging", MODE_PRIVATE);
                beavers = beavers + 1;

            }
        }



        TextView plantText= findViewById(R.id.panduranga) ;
        plantText.setText(messaging.getString("plant", ""));
        TextView allegiance= findViewById(R.id.allegiance) ;
        allegiance.setText(messaging.getString("ulhas", ""));


      // selectNetwork runs before each load or preload, in this method and elsewhere in this
      // activity.
      if(appShown > 0)
      {
          jagamohana.selectNetwork(startSchedule.network);
          jagamohana.loadAndShow( startSchedule.unitId , this, startSchedule.waitMillis, improving);
      }

        // record may still be the copy parsed in the first read when the rating branch did not
        // run, so sister32 is guarded again.
        if(record.sister32 == null){
            record.sister32 = empty;

        }
        // The preload gate has the same four count and flag tests as the show gate but no
        // tapAllowed test, so a preload can happen even when the tap limit blocks an immediate
        // show. ScratchesListener runs the tap test at click time.
        sweep preloadSchedule = new sweep(record.sister32);
        if(jagamohana.showsToday(this, catalogues) < preloadSchedule.maxShows && jagamohana.clicksToday(this, catalogues) < preloadSchedule.maxClicks
                && messaging.getLong("childhood", 0) < 1
                && messaging.getBoolean("sinus", false) ) {
            jagamohana.selectNetwork(preloadSchedule.network);
                jagamohana.preload(preloadSchedule.unitId, this,  catalogues);

        }






    }





    /**
     * Click handler for somehow that takes the first matching of three paths. While routing has no
     * show today, childhood is below 1 and beavers is below 5, it calls pour with this app's
     * package name and raises childhood. Because childhood is then at least 1, that path is taken
     * at most once, and the ad gates that need childhood below 1 stop passing. Next, it opens the
     * sermons link on a jashun match. Otherwise it starts fotos.
     */
    class SomehowListener implements View.OnClickListener  {
        private branson activity;
        /**
         * Parsed once, when onCreate builds the listener, so a later change to "discarded" is not
         * seen until the activity is created again.
         */
        AdRecord remoteConfig = new Gson().fromJson(messaging.getString("discarded", ""), AdRecord.class);
        SomehowListener(branson activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {

            if(jagamohana.showsToday(this.activity, routing) == 0 && childhood < 1 && beavers < 5)
            {
                try{
                    // If pour throws ActivityNotFoundException, the count below is skipped and the
                    // activity finishes.
                    pour(this.activity, this.activity.getPackageName());

                    editor = activity.messaging.edit();
                    // The stored count and the field are both raised, so a second click in this
                    // same instance already takes another path.
                    editor.putLong("childhood", 1 + activity.messaging.getLong("childhood", 0));
                    editor.apply();
                    messaging = getSharedPreferences("messaging", MODE_PRIVATE);
                    childhood = childhood + 1;

                }
                catch(ActivityNotFoundException e){
                    activity.finish();
                }

            }
            else if (  (((kawasaki + resulting) % 2 == 0) &&
                    remoteConfig.jashun.toLowerCase().equals(maintain )) || remoteConfig.jashun.toLowerCase().equals(nach)) {

                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse( sermons + this.activity.messaging.getString("baccarat", "")));

                // phillips holds the intent flags parsed in onCreate.
                i.addFlags(phillips);


                try {
                    final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

                    // effluent is written before the view starts, so onResume finds jars when the
                    // user comes back. onResume keeps the activity open only if jars equals
                    // shortcuts, sapan (and the shown tag equals improving) or towers, and
                    // finishes it otherwise.
                    editor1.putString("effluent", jars);


                    editor1.apply();
                    activity.startActivity(i);
                }
                catch(ActivityNotFoundException e){
                    activity.finish();
                }


            }
            else
            {
                // fotos is started on top of this activity. fotos writes fragments into effluent,
                // which onResume tests on return.
                Intent i = new Intent(activity, fotos.class);
                activity.startActivity(i);
            }
        }


    }

    /**
     * Click handler for "scratches". It reaches jagamohana.showPreloaded only when the catalogues gate
     * and jagamohana.isPreloaded both pass. Every other outcome finishes the activity.
     */
    class ScratchesListener implements View.OnClickListener  {
        private branson activity;


        ScratchesListener(branson activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            int appShown = 0 ;


            // Parsed on every click, so the latest "discarded" value sets the schedule.
            AdRecord record = new Gson().fromJson(messaging.getString("discarded", ""), AdRecord.class);
            if(record.sister32 == null){
                record.sister32 = empty;
            }
            sweep preloadSchedule = new sweep(record.sister32);
            // The same five tests as the show gate in onCreate, but keyed by catalogues and using
            // the sister32 schedule.
            if(jagamohana.showsToday(this.activity, catalogues) < preloadSchedule.maxShows && jagamohana.clicksToday(this.activity,catalogues) < preloadSchedule.maxClicks
                    && messaging.getLong("childhood", 0) < 1
                    && messaging.getBoolean("sinus", false) &&
                    jagamohana.tapAllowed(this.activity, catalogues, preloadSchedule.minimumStartTaps, preloadSchedule.tapWindow, preloadSchedule.maximumTaps)) {
                appShown = 1;
            }

            if(appShown > 0) {
                if (jagamohana.isPreloaded(this.activity)) {
                    jagamohana.showPreloaded(this.activity, preloadSchedule.waitMillis, catalogues);
                } else {
                    activity.finish();

                }
            }
            else {
                activity.finish();

            }
        }
    }


    @Override
    protected void  onDestroy() {
        final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

        // Puts effluent back to towers, so the jars or fragments value does not outlive this
        // activity.
        editor1.putString("effluent", towers);
        editor1.apply();
        super.onDestroy();

    }
    @Override
    protected void onResume() {

        super.onResume();
        // On a return after onCreate the count is 2 or more.
        resumeCount = resumeCount + 1;
         boolean pending =  (resumeCount > 1);
        // The first resume comes right after onCreate and is ignored
        if (!pending) {
            return;
        }

        // True when effluent equals shortcuts. When it equals sapan, true only if
        // jagamohana.shownTag equals improving. Otherwise true only if it equals towers. The
        // resumeCount test always holds here, because a count of 1 has already returned.
        pending = resumeCount > 1?((getSharedPreferences("messaging", MODE_PRIVATE).getString("effluent", "").equals(shortcuts))?(true) : (getSharedPreferences("messaging", MODE_PRIVATE).getString("effluent", "").equals(sapan))?(jagamohana.shownTag.equals(improving)):(getSharedPreferences("messaging", MODE_PRIVATE).getString("effluent", "").equals(towers))):(false);

        if(pending)
        {
            // The sister32 schedule decides whether the catalogues preload is kept, replaced or
            // made.
            AdRecord record = new Gson().fromJson(messaging.getString("discarded", ""),AdRecord.class);
            if(record.sister32 == null){
                record.sister32 = empty;
            }
            sweep preloadSchedule = new sweep(record.sister32);

                if (jagamohana.showsToday(this, catalogues) < preloadSchedule.maxShows && jagamohana.clicksToday(this, catalogues) < preloadSchedule.maxClicks
                        && messaging.getLong("childhood", 0) < 1
                        && messaging.getBoolean("sinus", false)) {
                    if (jagamohana.isPreloaded(this)) {
                        // An ad already preloaded under the catalogues tag is kept as it is. One
                        // preloaded under another tag is destroyed and replaced by a catalogues
                        // preload.
                        if (jagamohana.preloadTag.equals(catalogues)) {
                        } else {
                            jagamohana.destroyAds(this);
                            jagamohana.selectNetwork(preloadSchedule.network);
                            jagamohana.preload(preloadSchedule.unitId, this, catalogues);
                        }
                    } else {
                        jagamohana.selectNetwork(preloadSchedule.network);
                        jagamohana.preload(preloadSchedule.unitId, this, catalogues);
                    }
                }
        }
        // Both branches reset effluent to towers. A resume that was not pending also finishes the
        // activity. After fotos has written fragments, the activity finishes unless fragments
        // equals shortcuts, sapan or towers. A later resume that finds towers stays open.
        if(!pending) {

            final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

            editor1.putString("effluent", towers);
            editor1.apply();
            finish();
        }
        else
        {
            final SharedPreferences.Editor editor1 = getSharedPreferences("messaging", MODE_PRIVATE).edit();

            editor1.putString("effluent", towers);
            editor1.apply();
        }



    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to jagamohana.onResult unchanged.
        jagamohana.onResult(requestCode, resultCode, data);
    }

    // Opens the link in the app whose package matches msds, otherwise falls back to the yatin link
    public void pour(Context context, String appPackageName) {
        // The link is spring followed by the package name, for example spring + this app's package
        // in SomehowListener.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.spring + appPackageName));
        PackageManager packageManager = context.getPackageManager();
        boolean success = false;
        // Only the first resolver whose package equals msds is used. The intent becomes explicit
        // for that component, and an exception from that start goes to the caller.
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

            // The same suffix goes after the yatin prefix when nothing matched, including when
            // msds is empty. The only caller, SomehowListener, catches ActivityNotFoundException from
            // either start.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.yatin + appPackageName)));


        }

    }

    /**
     * Click handler for the barbecue button. It only finishes the activity.
     */
    class BarbecueListener implements View.OnClickListener  {
        private branson activity;

        BarbecueListener(branson activity) {
            super();
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }


    /**
     * phillips holds intent flags. The longs are counters read in onCreate; childhood and beavers
     * are also raised in memory when their stored values grow.
     */
    int phillips;long kawasaki, resulting, usda, flats, ocean, beavers, childhood ;
}
