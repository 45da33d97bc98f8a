/*
 * Loads and shows one AdMob rewarded ad and one interstitial ad, each held in a static field that
 * every caller shares. A load stores the ad on success or clears the field on failure, and with
 * show set it displays the ad as soon as it arrives. A show method takes the stored ad, clears the
 * field, then displays it, so each loaded ad is shown at most once; with nothing stored it does
 * nothing.
 */
package com.android.pianotilesgame.isConfig;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class isAdsConfig {

    /**
     * Null until a load succeeds, and null again after a failed load or a show.
     */
    public static RewardedAd mRewardedAd;
    public static InterstitialAd mInterstitialAd;

    public static void loadReward(final Activity activity, final boolean show) {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The result arrives through this callback, not as a return value. With show true, a
        // successful load leads straight into showReward.
        RewardedAd.load(activity, SetingAds.REWARD_VIDEO, adRequest, new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mRewardedAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                mRewardedAd = rewardedAd;
                if (show) {
                    showReward(activity);
                }
            }
        });
    }

    public static void loadInters(final Activity activity, final boolean show) {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(activity, SetingAds.INTER, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                if (show) {
                    showInterst(activity);
                }
            }
        });
    }

    public static void showReward(Activity activity) {
        if (mRewardedAd != null) {
            RewardedAd rewardedAd = mRewardedAd;
            // Cleared before showing, so a second call, even one made from the ad's own callbacks,
            // finds nothing and returns.
            mRewardedAd = null;
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                }
            });
        }
    }

    public static void showInterst(Activity activity) {
        if (mInterstitialAd != null) {
            InterstitialAd interstitialAd = mInterstitialAd;
            // Same take-then-clear order as showReward, so one interstitial is never shown twice.
            mInterstitialAd = null;
            interstitialAd.show(activity);
        }
    }
}
