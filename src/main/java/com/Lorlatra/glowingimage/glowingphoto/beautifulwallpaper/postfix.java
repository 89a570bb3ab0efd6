package com.Lorlatra.glowingimage.glowingphoto.beautifulwallpaper;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Wait screen that jagamohana starts for result before an interstitial: it shows the "yamaha"
 * text, and after "fine" milliseconds returns RESULT_OK, so onResult and showAd show the ad.
 */
public class postfix extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView waiting = new TextView(this);
        waiting.setGravity(Gravity.CENTER);
        waiting.setText(getIntent().getStringExtra("yamaha"));
        setContentView(waiting);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        }, getIntent().getLongExtra("fine", 0L));
    }
}
