/*
 * Stand-in for the Google Mobile Ads (AdMob) SDK's InterstitialAd, an ad service that can't be
 * had here. A load reports loaded on the main thread, or a load error for an empty unit id;
 * show() records the ad unit in "shown" and reports it opened. leaveApplication() is a person's
 * click on the shown ad, for tests to deliver.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd {

    public static final List<String> shown = new ArrayList<>();

    private String adUnitId = "";
    private AdListener listener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adUnitId == null || adUnitId.isEmpty()) {
                    listener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                } else {
                    loaded = true;
                    listener.onAdLoaded();
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        shown.add(adUnitId);
        listener.onAdOpened();
    }

    public void leaveApplication() {
        listener.onAdLeftApplication();
    }
}
