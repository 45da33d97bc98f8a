/*
 * Base activity for screens that extend it: onCreate applies the app theme and a title-less
 * full-screen window, then asks isAdsConfig to load a rewarded ad and an interstitial ad.
 * Subclasses get helpers that run an AdCallback before isAdsConfig shows an ad.
 */
package com.android.pianotilesgame;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.android.pianotilesgame.isConfig.isAdsConfig;
import com.google.android.ump.ConsentRequestParameters;

abstract public class BaseActivity extends AppCompatActivity {
    protected static final String TAG = "BaseActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Theme and window feature are set before super.onCreate, because requestWindowFeature has
        // to run before any content is created.
        setTheme(R.style.AppTheme);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .build();
        super.onCreate(savedInstanceState);
        isAdsConfig.loadReward(this,false);
        isAdsConfig.loadInters(this,false);

    }

    protected void initAds( Bundle savedInstanceState, AdCallback callback ) {
        isAdsConfig.loadReward(this,false);
        isAdsConfig.loadInters(this,false);
        callback.run();
    }

    /**
     * Running this callback starts another interstitial load through isAdsConfig.
     */
    public class AdCallback implements Runnable {
        @Override
        public void run() {
            isAdsConfig.loadInters(BaseActivity.this,false);
        }
    }

    /**
     * Runs the callback first, which starts the interstitial reload, and then calls
     * isAdsConfig.showReward.
     */
    public void showInterAd(AdCallback callback) {
        callback.run();
        isAdsConfig.showReward(this);
    }

    public void showInterAd1(AdCallback callback) {
        callback.run();
        isAdsConfig.showInterst(this);
    }

}
