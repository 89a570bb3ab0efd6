/*
 * Stand-in for the Audience Network SDK's InterstitialAd, an ad service that can't be had here.
 * A load reports loaded on the main thread, or an error for an empty placement id; show()
 * records the placement in "shown" and reports the impression and display; destroy() drops the
 * ad. click() is a person's click on the shown ad, for tests to deliver.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class InterstitialAd implements Ad {

    public static final List<String> shown = new ArrayList<>();

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(InterstitialAd.this, new AdError("Invalid placement id"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        shown.add(placementId);
        listener.onLoggingImpression(this);
        listener.onInterstitialDisplayed(this);
        return true;
    }

    public void destroy() {
        loaded = false;
    }

    public void click() {
        listener.onAdClicked(this);
    }
}
