/* Stand-in for AppLovin MAX: ad services are not rebuilt here. */
package com.applovin.mediation;

public interface MaxRewardedAdListener {
    void onRewardedVideoStarted(MaxAd maxAd);

    void onRewardedVideoCompleted(MaxAd maxAd);

    void onUserRewarded(MaxAd maxAd, MaxReward maxReward);

    void onAdLoaded(MaxAd maxAd);

    void onAdLoadFailed(String adUnitId, MaxError maxError);

    void onAdDisplayed(MaxAd maxAd);

    void onAdDisplayFailed(MaxAd maxAd, MaxError maxError);

    void onAdClicked(MaxAd maxAd);

    void onAdHidden(MaxAd maxAd);
}
