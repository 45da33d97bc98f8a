/* Stand-in for AppLovin MAX: ad services are not rebuilt here.
 * Offline no ad is ever ready; only a test's own setTestAdAvailable(true) makes loadAd
 * ready one, and showAd then plays it to its end: displayed, rewarded, hidden.
 * setTestAdClosedEarly(true), also only from a test, closes it before the reward. */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

public class MaxRewardedAd {
    private static boolean available = false;
    private static boolean closedEarly = false;
    private MaxRewardedAdListener listener;
    private boolean ready = false;

    public static void setTestAdAvailable(boolean value) {
        available = value;
    }

    public static void setTestAdClosedEarly(boolean value) {
        closedEarly = value;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return new MaxRewardedAd();
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Never calls onAdLoaded or onAdLoadFailed, unlike real MAX, which reports each load.
        ready = available;
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        MaxAd ad = new MaxAd() {
        };
        ready = false;
        listener.onAdDisplayed(ad);
        if (!closedEarly) {
            listener.onUserRewarded(ad, new MaxReward() {
            });
        }
        listener.onAdHidden(ad);
    }
}
