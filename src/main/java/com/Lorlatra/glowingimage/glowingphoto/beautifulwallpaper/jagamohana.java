package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

import java.sql.Date;

/**
 * All state is static and shared by every caller. The network ids, tags, current activity and
 * prefs are replaced on each call, so only one load and one show flow is followed at a time.
 */
public class jagamohana {

    public static String lastTag;
    public static String shownTag;
    private static int adRequestCode; // request code passed to and from postfix

    private static String fbType; // initialized first time
    private static String admobType; // initialized first time
    private static String unityType; // initialized first time
    private static String sunlightDefault; // fallback value for the request code
    private static String logSuffix; // appended to error messages
    private static String adType; // selected ad network
    private static String dateSeparator; // dash (-) character
    private static String emptyString; // default for missing values

    public static String loadGameId=""; // read from the '#' separated unit id
    public static String loadPlacement=""; // read from the '#' separated unit id
    public static String preloadGameId=""; // read from the '#' separated unit id
    public static String preloadPlacement=""; // read from the '#' separated unit id

    private static Activity currentActivity; // ad context for listener actions
    private static Activity mainActivity; // ad context for postfix
    public static String loadTag; // tag counted for clicks on the loaded ad
    public static String preloadTag; // tag counted for clicks on the preloaded ad
    private static int loadAttempts; // number of load calls

    private static InterstitialAd fbLoadAd; // interstitial ad
    private static InterstitialAd fbPreloadAd; // interstitial ad

    private static boolean fromShowLoaded;
    private static AdRequest adRequest;
    private static Context appContext;
    private static Context toastContext;

    private static com.google.android.gms.ads.InterstitialAd admobLoadAd;
    public  static com.google.android.gms.ads.InterstitialAd admobPreloadAd;

    private static SharedPreferences prefs;


    /**
     * selectNetwork lowercases only the selection. The stored network names are compared as they are, so
     * they must already be lowercase to match. A null argument throws NullPointerException here.
     */
    static public void selectNetwork(String network)
    {
        // selects the ad network
        adType=network.toLowerCase();
    }

    static public void init(Activity act)
    {
        // This runs only once, while fbType is still null, so later changes to these preferences
        // are not picked up in the same process.
        if(fbType==null)
        {
            prefs =act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
            loadAttempts=0;
            emptyString="";
            logSuffix=prefs.getString("leading",emptyString);
            sunlightDefault=prefs.getString("unemployed",emptyString);
            fbType = prefs.getString("fulfilled",emptyString);
            admobType = prefs.getString("solely",emptyString);
            unityType = prefs.getString("usefulness",emptyString);
            // If both "sunlight" and "unemployed" are empty or not numeric, parseInt throws
            // NumberFormatException out of init.
            adRequestCode= Integer.parseInt(prefs.getString("sunlight",sunlightDefault)); // identifier passed to and from postfix
            // java.sql.Date prints as yyyy-mm-dd in the local time zone, so dropping this dash
            // gives yyyymmdd. Every day-keyed counter therefore starts again from zero when the
            // local date changes.
            dateSeparator="-";
        }
    }

    /**
     * Returns today's "officer" count for the tag, which showPreloaded and showLoaded add to. init must
     * run first, because replace throws NullPointerException while dateSeparator and emptyString
     * are null.
     */
    static public long showsToday(Activity act, String tag)
    {
// key: prefix + yyyymmdd + act_name
        String key = "officer" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+tag;
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    /**
     * Returns today's "tanak" count for the tag, which the click and Unity finish callbacks add
     * to. The key format matches showsToday, so the same init precondition applies.
     */
    static public long clicksToday(Activity act, String tag)
    {
// key: prefix + yyyymmdd + act_name
        String key = "tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+tag;
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        return prefs.getLong(key, 0);
    }

    // returns false if the tap has to be skipped
    static public Boolean tapAllowed(Activity act,String ad_id, Long minimumStartTaps, Long tapWindow, Long maximumTaps)
    {
// total number of taps
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        String calandarKeyNumTaps = "rowling" + ad_id; // total number of taps for this ad unit
        // The tap is counted and saved before the decision below, so every call adds one, even
        // when it returns false.
        Long numberOfTaps=prefs.getLong(calandarKeyNumTaps,0)+1;
// increment
        editor.putLong(calandarKeyNumTaps, numberOfTaps).apply();

// check the number of clicks that already have an ad displayed for
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        // This class only reads the "flavored" count for the unit. When it is already at or above
        // maximumTaps, no tap is allowed.
        Long counterVal=prefs.getLong("flavored"+ad_id,0);
        // tapTot counts taps past the start threshold, so ads fall on every tapWindow-th tap after
        // it. With minimumStartTaps 2 and tapWindow 3, taps 3, 6 and 9 give tapTot 0, 3 and 6 and
        // are allowed, while taps 4, 5, 7 and 8 are not.
        Long tapTot=numberOfTaps-minimumStartTaps-1;

        Boolean adAllowed=false;

        if(numberOfTaps>minimumStartTaps)
        {
            // tapWindow must be non-zero, because unboxed long modulo by zero throws
            // ArithmeticException here and nothing in this method catches it.
            if(tapTot%tapWindow==0)
            {
                if(counterVal<maximumTaps)
                { adAllowed=true; }
            }
        }
        return adAllowed;
    }

    /**
     * This loads an ad and shows it as soon as it loads, with no separate show call. Every
     * listener reads currentActivity, toastContext and loadTag at callback time, so a later loadAndShow
     * or preload call changes where this ad is counted and shown.
     */
    static public void loadAndShow(String unitId, final Activity act, final Long waitMillis, String tag)
    {
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);

        try
        {
            currentActivity=act;
            toastContext=act;
            loadTag=tag;
            lastTag=tag;
            loadAttempts++;

            // The networks are checked in the order admob, fb, unity. If two stored names are
            // equal, the first match wins. A null adType throws here, and the catch below handles
            // it.
            if(adType.equals(admobType))
            {
                //load ad
                admobLoadAd = new com.google.android.gms.ads.InterstitialAd(act);
                admobLoadAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                //set listener
                admobLoadAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        System.out.println(errorCode+ jagamohana.logSuffix);
                        if(prefs.getBoolean("tucker",false))
                        {Toast.makeText(toastContext,errorCode+jagamohana.logSuffix,Toast.LENGTH_LONG).show();}
                    }

                    @Override
                    public void onAdLeftApplication()
                    {
                        // ad click callback
                        SharedPreferences.Editor editor = prefs.edit();

                        // increment tanak - specific tanak number for yyyymmdd
                        String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+loadTag;
                        long val= prefs.getLong(calandarKey,0);
                        // An editor does not see its own pending puts, so both keys are read from
                        // stored values. If loadTag equals the "routing" value, both puts write the
                        // same key with the same val+1. A stored 4 then becomes 5, not 6.
                        editor.putLong(calandarKey,val+1);

                        // increment the daily total for the routing key
                        String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                        val= prefs.getLong(ruKey,0);
                        editor.putLong(ruKey,val+1);

                        //commit
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);
                    }

                    // The show goes through showLoaded, so fromShowLoaded becomes true and showAd picks
                    // admobLoadAd. showLoaded also adds to the day's "officer" counts first.
                    @Override
                    public void onAdLoaded() {
// Code to be executed when an ad finishes loading.
                        if(admobLoadAd!=null)
                        {
                            // count and show the loaded ad
                            showLoaded(currentActivity,waitMillis,tag);
                        }
                    }

                    @Override
                    public void onAdOpened() {
// Code to be executed when the ad is displayed.
// called when the full screen overlay is displayed
                    }

                });

                // Load ads into Interstitial Ads
                admobLoadAd.loadAd(adRequest);
            }
            else if(adType.equals(fbType))
            {
                // Create an instance of an InterstitialAd
                fbLoadAd= new InterstitialAd(currentActivity,unitId);

                // set the listener
                fbLoadAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {
// Interstitial ad failed to load
                        System.out.println(adError.getErrorMessage());
                        if(prefs.getBoolean("tucker",false))
                        {Toast.makeText(toastContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();}
                    }

                    // Unlike the admob path, this shows the ad directly without showLoaded, so no
                    // "officer" count is added for it.
                    @Override
                    public void onAdLoaded(Ad ad) {
// Interstitial ad is loaded and ready to be displayed
                        if (fbLoadAd != null)
                        {
                            // Show ad
                            fbLoadAd.show();
                        }
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
// Ad clicked callback

                        SharedPreferences.Editor editor = prefs.edit();

                        // increment tanak - specific tanak number for yyyymmdd
                        String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+loadTag;
                        long val= prefs.getLong(calandarKey,0);
                        editor.putLong(calandarKey,val+1);

                        // increment the daily total for the routing key
                        String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                        val= prefs.getLong(ruKey,0);
                        editor.putLong(ruKey,val+1);

                        //commit
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
// Ad impression logged callback
                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {

                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {

                    }

                });

                // Initiate loading of ad

                fbLoadAd.loadAd();

            }
            else if(adType.equals(unityType))
            {
//Unity

// clear
                loadGameId="";
                loadPlacement="";

                // unitId must hold exactly one '#', in the form id#placement. Any other shape leaves
                // loadGameId and loadPlacement empty and only shows the "raiders" toast.
                String[] parts = unitId.split("#");
                if(parts.length==2)
                {
                    loadGameId=parts[0];
                    loadPlacement=parts[1];
                    // Initialize is skipped when the placement is already ready, and then nothing
                    // is shown by this call.
                    if (!UnityAds.isReady(loadPlacement))
                    {
                        UnityAds.initialize(currentActivity, loadGameId,new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
// ready for display
                                if(placementId.equals(loadPlacement))
                                {
                                    // show ad
                                    UnityAds.show(currentActivity,loadPlacement);
                                }
                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                // Both COMPLETED and ERROR add to the day's "tanak" counts, while
                                // SKIPPED adds nothing.
                                if (result == UnityAds.FinishState.COMPLETED)
                                {
                                    //on ad complete
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // increment tanak - specific tanak number for yyyymmdd
                                    String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+loadTag;
                                    long val= prefs.getLong(calandarKey,0);
                                    editor.putLong(calandarKey,val+1);

                                    // increment the daily total for the routing key
                                    String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                                    val= prefs.getLong(ruKey,0);
                                    editor.putLong(ruKey,val+1);

                                    //commit
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);

                                }
                                else if (result == UnityAds.FinishState.SKIPPED)
                                {
//on ad skipped
                                }
                                else if (result == UnityAds.FinishState.ERROR)
                                {
//on ad error
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // increment tanak - specific tanak number for yyyymmdd
                                    String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+loadTag;
                                    long val= prefs.getLong(calandarKey,0);
                                    editor.putLong(calandarKey,val+1);

                                    // increment the daily total for the routing key
                                    String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                                    val= prefs.getLong(ruKey,0);
                                    editor.putLong(ruKey,val+1);

                                    //commit
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                            {
// on ad error
                                System.out.println(message);
                                if(prefs.getBoolean("tucker",false))
                                {Toast.makeText(toastContext,message,Toast.LENGTH_LONG).show();}

                            }
                        },prefs.getBoolean("tucker",false));
                    }
                }
                else
                {
                    //only toast
                    if(prefs.getBoolean("tucker",false))
                    {Toast.makeText(toastContext,prefs.getString("raiders",emptyString),Toast.LENGTH_LONG).show();}
                }
            }
        }
        catch (Exception ex)
        {
//error
            System.out.println(ex.getMessage());
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(toastContext,ex.getMessage(),Toast.LENGTH_LONG).show();}
        }

    }

    /**
     * Preloads an ad without showing it. A later showPreloaded call shows it through showAd, and isPreloaded
     * reports whether it is ready.
     */
    static public void preload(String unitId, final Activity act, String tag)
    {
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        try {

            currentActivity=act;
            toastContext=act;
            preloadTag=tag;
            lastTag=tag;
            loadAttempts++;
            if(adType.equals(admobType))
            {
                //load ad
                admobPreloadAd = new com.google.android.gms.ads.InterstitialAd(act);
                admobPreloadAd.setAdUnitId(unitId);
                adRequest = new AdRequest.Builder().build();
                //set listener
                admobPreloadAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        // Code to be executed when an ad request fails.
                        Log.e("cmos", errorCode +logSuffix);
                        if(prefs.getBoolean("tucker",false))
                        {Toast.makeText(toastContext,errorCode+ jagamohana.logSuffix,Toast.LENGTH_LONG).show();}
                    }

                    // Nothing happens on load here on purpose, because the show is left to showAd.
                    @Override
                    public void onAdLoaded() {
// Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdLeftApplication()
                    {
                        // ad click callback
                        SharedPreferences.Editor editor = prefs.edit();

                        // increment tanak - specific tanak number for yyyymmdd
                        String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+ preloadTag;
                        long val= prefs.getLong(calandarKey,0);
                        editor.putLong(calandarKey,val+1);

                        // increment the daily total for the routing key
                        String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                        val= prefs.getLong(ruKey,0);
                        editor.putLong(ruKey,val+1);

                        //commit
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onAdOpened() {
// Code to be executed when the ad is displayed.
// called when the full screen overlay is displayed
                    }

                });

                // Load ads into Interstitial Ads
                admobPreloadAd.loadAd(adRequest);

            }
            else if(adType.equals(fbType))
            {
                // Create an instance of an InterstitialAd
                fbPreloadAd= new InterstitialAd(currentActivity,unitId);
                // set the listener
                fbPreloadAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onError(Ad ad, AdError adError) {

// Interstitial ad failed to load
                        Log.e("cmos", adError.getErrorMessage() +logSuffix);
                        if(prefs.getBoolean("tucker",false))
                        {Toast.makeText(toastContext,adError.getErrorMessage(),Toast.LENGTH_LONG).show();}

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
// Interstitial ad is loaded and ready to be displayed

                    }

                    @Override
                    public void onAdClicked(Ad ad) {
// Ad clicked callback

                        SharedPreferences.Editor editor = prefs.edit();

                        // increment tanak - specific tanak number for yyyymmdd
                        String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+ preloadTag;
                        long val= prefs.getLong(calandarKey,0);
                        editor.putLong(calandarKey,val+1);

                        // increment the daily total for the routing key
                        String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                        val= prefs.getLong(ruKey,0);
                        editor.putLong(ruKey,val+1);

                        //commit
                        editor.apply();
                        prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
// Ad impression logged callback

                    }

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {


                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
// called when ad closes

                    }

                });

                // Initiate loading of ad
                fbPreloadAd.loadAd();
            }
            else if(adType.equals(unityType))
            {
//Unity

                preloadGameId="";
                preloadPlacement="";

                String[] parts = unitId.split("#");
                // Unlike loadAndShow, a unitId without exactly one '#' does nothing in this branch and
                // shows no toast. The "raiders" toast below is only for an adType that matches no
                // network.
                if(parts.length==2)
                {
                    preloadGameId=parts[0];
                    preloadPlacement=parts[1];
                    if (!UnityAds.isReady(preloadPlacement))
                    {
                        UnityAds.initialize(currentActivity, preloadGameId,new IUnityAdsListener() {

                            @Override
                            public void onUnityAdsReady(String placementId) {
// ready for display

                            }

                            @Override
                            public void onUnityAdsStart(String placementId) {

                            }

                            @Override
                            public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
                                if (result == UnityAds.FinishState.COMPLETED)
                                {
                                    //on ad complete
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // increment tanak - specific tanak number for yyyymmdd
                                    String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+preloadTag;
                                    long val= prefs.getLong(calandarKey,0);
                                    editor.putLong(calandarKey,val+1);

                                    // increment the daily total for the routing key
                                    String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                                    val= prefs.getLong(ruKey,0);
                                    editor.putLong(ruKey,val+1);

                                    //commit
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);
                                }
                                else if (result == UnityAds.FinishState.SKIPPED)
                                {
//on ad skipped
                                }
                                else if (result == UnityAds.FinishState.ERROR)
                                {
//on ad error
                                    SharedPreferences.Editor editor = prefs.edit();
                                    // increment tanak - specific tanak number for yyyymmdd
                                    String calandarKey="tanak" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+preloadTag;
                                    long val= prefs.getLong(calandarKey,0);
                                    editor.putLong(calandarKey,val+1);

                                    // increment the daily total for the routing key
                                    String ruKey="tanak"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
                                    val= prefs.getLong(ruKey,0);
                                    editor.putLong(ruKey,val+1);

                                    //commit
                                    editor.apply();
                                    prefs=currentActivity.getSharedPreferences("messaging", Context.MODE_PRIVATE);
                                }
                            }

                            @Override
                            public void onUnityAdsError(UnityAds.UnityAdsError error, String message)
                            {
// on ad error
                                System.out.println(message);
                                if(prefs.getBoolean("tucker",false))
                                {Toast.makeText(toastContext,message,Toast.LENGTH_LONG).show();}
                            }
                        },prefs.getBoolean("tucker",false));
                    }
                }

            }
            else
            {
                //only toast

                if(prefs.getBoolean("tucker",false))
                {Toast.makeText(toastContext,prefs.getString("raiders",emptyString),Toast.LENGTH_LONG).show();}
            }

        }
        catch (Exception ex)
        {
//error
            System.out.println(ex.getMessage());
            Log.e("cmos", ex.getMessage() +logSuffix);
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(toastContext,ex.getMessage(),Toast.LENGTH_LONG).show();}

        }

    }

    /**
     * Returns true only when a preload has been requested and its ad is ready. The activity must
     * also have the same local class name as the requester, so a new instance of that class also
     * passes.
     */
    static public boolean isPreloaded(Activity act)
    {
        boolean ready=false;

        //exit if no ad was requested
        if(currentActivity==null)return ready;

        if(act==null)return ready;

        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);

        // only the activity that requested the ad
        boolean is_current_activity=currentActivity.getLocalClassName().equals(act.getLocalClassName());

        // A null act or an unset currentActivity returns false before prefs is touched.
        if(!is_current_activity)return ready;

        try {
            // should be called as part of preloading/loading process
            if(loadAttempts==0)return  ready;

            // The loadAttempts check above returns false until loadAndShow or preload has run at least
            // once.
            if(adType.equals(admobType))
            {
                if(admobPreloadAd==null)return ready;

                ready=admobPreloadAd.isLoaded();

            }
            else if(adType.equals(fbType))
            {
                if(fbPreloadAd==null)return ready;

                ready=fbPreloadAd.isAdLoaded();
            }
            else if(adType.equals(unityType))
            {
//Unity
                loadGameId="";
                loadPlacement="";
                // The Unity check only looks at preloadPlacement, the placement that preload sets.
                ready=UnityAds.isReady(preloadPlacement);
            }
            else
            {
                if(prefs.getBoolean("tucker",false))
                {Toast.makeText(appContext,prefs.getString("raiders",emptyString),Toast.LENGTH_LONG).show();}
            }
        }
        catch (Exception ex)
        {
            Log.e("cmos", ex.getMessage() +logSuffix);
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();}
        }
        return ready;
    }

    /**
     * Shows the preloaded ad, because fromShowLoaded is false so showAd picks admobPreloadAd, fbPreloadAd or
     * preloadPlacement. currentActivity must be set by loadAndShow or preload first, or the NullPointerException lands
     * in the catch.
     */
    static public void showPreloaded(Activity act, long waitMillis, String tag)
    {
        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        // flag this load attempt as from adflow
        fromShowLoaded=false;
        try {
            mainActivity=act;
            appContext=act.getApplicationContext();
            // only the activity that requested the ad
            boolean is_current_activity=currentActivity.getLocalClassName().equals(mainActivity.getLocalClassName());
            // A mismatch aborts before any count is added, with only the "supervised" toast.
            if(!is_current_activity)
            {
//abort
//only toast
                if(prefs.getBoolean("tucker",false))
                {Toast.makeText(appContext,prefs.getString("supervised",emptyString),Toast.LENGTH_LONG).show();}
                return;
            }
            // set current id
            shownTag = tag;
            SharedPreferences.Editor editor = prefs.edit();

            // increment officer - specific officer number for yyyymmdd
            String calandarKey="officer" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+tag;
            // The show counts are added before any ad is shown. They are also kept when postfix
            // never returns RESULT_OK or the ad is missing.
            long val= prefs.getLong(calandarKey,0);
            editor.putLong(calandarKey,val+1);

            // increment the daily total for the routing key
            String ruKey="officer"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
            val= prefs.getLong(ruKey,0);
            editor.putLong(ruKey,val+1);

            // finally, commit the changes
            editor.apply();

            prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);

            // A non-zero mode defers the show: postfix is started for result, and the ad appears
            // only when onResult gets adRequestCode back with RESULT_OK. A mode of zero shows it at
            // once.
            if(waitMillis!=0)
            {
                // create intent
                Intent i = new Intent(appContext,postfix.class);
                // set extras
                i.putExtra("fine", waitMillis);
                i.putExtra("yamaha", prefs.getString("yamaha",emptyString));
                //for result
                mainActivity.startActivityForResult(i, adRequestCode);
            }
            else
            {
                showAd();
            }
        }
        catch (Exception ex)
        {
            Log.e("cmos", ex.getMessage() +logSuffix);
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * This is the direct path called from the admob load callback. It has no activity check and
     * sets fromShowLoaded so showAd shows the loaded ad, not the preloaded one.
     */
    static public void showLoaded(Activity act, long waitMillis, String tag)
    {

        prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);
        // flag this attempt as from direct flow
        fromShowLoaded=true;
        try {
            // set current id
            shownTag = tag;
            SharedPreferences.Editor editor = prefs.edit();

            // increment officer - specific officer number for yyyymmdd
            String calandarKey="officer" + new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+tag;
            long val= prefs.getLong(calandarKey,0);
            editor.putLong(calandarKey,val+1);

            // increment the daily total for the routing key
            String ruKey="officer"+ new Date(System.currentTimeMillis()).toString().replace(dateSeparator,emptyString)+prefs.getString("routing",emptyString);
            val= prefs.getLong(ruKey,0);
            editor.putLong(ruKey,val+1);

            // finally, commit the changes
            editor.apply();

            prefs=act.getSharedPreferences("messaging", Context.MODE_PRIVATE);

            // The "shortcuts" text goes into "effluent" only on the postfix path. showAd then
            // replaces it with "sapan" just before the ad is shown.
            if(waitMillis!=0)
            {

                // store the "shortcuts" text as "effluent"
                prefs.edit().putString("effluent",prefs.getString("shortcuts",emptyString)).apply();

                // create intent
                Intent i = new Intent(toastContext,postfix.class);

                // set extras
                i.putExtra("fine", waitMillis);
                i.putExtra("yamaha", prefs.getString("yamaha",emptyString));

                //for result
                currentActivity.startActivityForResult(i, adRequestCode);

            }
            else
            {
                showAd();
            }
        }
        catch (Exception ex)
        {
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(toastContext,ex.getMessage(),Toast.LENGTH_LONG).show();}
        }
    }

    /**
     * A null adType returns at once, before prefs is used.
     */
    static public void destroyAds(Activity act)
    {
        try
        {
            if(adType==null)return;


            if(adType.equals(admobType))
            {
//destroy ad
                if(admobPreloadAd!=null)
                {admobPreloadAd=null;}
                // For admob the references are only dropped. Once dropped, isPreloaded returns false
                // and showAd skips the show.
                if(admobLoadAd!=null)
                {admobLoadAd=null;}
            }
            else if(adType.equals(fbType))
            {
                // For fb the ads are destroyed but the fields keep their references.
                if(fbPreloadAd!=null)
                {fbPreloadAd.destroy();}
                if(fbLoadAd!=null)
                {fbLoadAd.destroy();}
            }
            else if(adType.equals(unityType))
            {
//Unity

            }
            else
            {
//only toast
                if(prefs.getBoolean("tucker",false))
                {Toast.makeText(act,prefs.getString("raiders",emptyString),Toast.LENGTH_LONG).show();}
            }
        }
        catch (Exception ex)
        {
            Log.e("cmos", ex.getMessage());
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(act,ex.getMessage(),Toast.LENGTH_LONG).show();}

        }

    }

    /**
     * Any other request code, and any result other than RESULT_OK, is ignored, so no ad is shown.
     */
    static void onResult(int requestCode, int resultCode, Intent data)
    {
        if (requestCode == adRequestCode)
        {
            if (resultCode == Activity.RESULT_OK)
            {
// postfix finished successfully, show the ad
                showAd();
            }
        }
    }

    /**
     * Which ad is shown depends on the fromShowLoaded value from the last showPreloaded or showLoaded call. A
     * null admob or fb ad is skipped without a toast. The Unity show has no readiness check.
     */
    static void showAd()
    {
        try {
            // text stored as "effluent" before an ad is shown
            String append= prefs.getString("sapan",emptyString);

            // "effluent" is written only right before a show call, so it is unchanged when the ad
            // reference is null.
            if(adType.equals(admobType))
            {
                // we need to start different ads based on the call source
                if(fromShowLoaded) // to show loadad
                {
                    if (admobLoadAd != null)
                    {

                        prefs.edit().putString("effluent",append).apply();

                        admobLoadAd.show();
                    }
                }
                else // to show preloadad
                {

                    if (admobPreloadAd != null)
                    {

                        prefs.edit().putString("effluent",append).apply();

                        admobPreloadAd.show();
                    }
                }
            }
            else if(adType.equals(fbType))
            {
                // we need to start different ads based on the call source
                if(fromShowLoaded)// to show loadad
                {
                    if (fbLoadAd != null)
                    {

                        prefs.edit().putString("effluent",append).apply();

                        fbLoadAd.show();
                    }
                }
                else// to show preloadad
                {

                    if (fbPreloadAd != null)
                    {

                        prefs.edit().putString("effluent",append).apply();

                        fbPreloadAd.show();
                    }
                }
            }
            else if(adType.equals(unityType))
            {
                // we need to start different ads based on the call source
                if(fromShowLoaded)// to show loadad
                {
                    prefs.edit().putString("effluent",append).apply();
                    // This shows the placement from loadAndShow, while the else branch shows the one
                    // from preload.
                    UnityAds.show(currentActivity,loadPlacement);
                }
                else// to show preloadad
                {

                    prefs.edit().putString("effluent",append).apply();
                    UnityAds.show(currentActivity,preloadPlacement);
                }
            }
            else
            {
//only toast

                if(prefs.getBoolean("tucker",false))
                {Toast.makeText(appContext,prefs.getString("raiders",emptyString),Toast.LENGTH_LONG).show();}
            }
        }
        catch (Exception ex)
        {
            Log.e("cmos", ex.getMessage());
            if(prefs.getBoolean("tucker",false))
            {Toast.makeText(appContext,ex.getMessage(),Toast.LENGTH_LONG).show();}

        }
    }
}
