/*
 * Stand-in for the ads SDK (stubs/): there is no ad network here, so no ad ever loads,
 * isLoaded() is false and the screens open without one.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }

    /**
     * Fresh object each call, unlike the SDK's singleton.
     */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd();
    }
}
