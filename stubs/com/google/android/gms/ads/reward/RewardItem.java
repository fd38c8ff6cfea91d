package com.google.android.gms.ads.reward;

/** Stand-in for the Google Mobile Ads SDK (not served here): a reward for a watched video. */
public interface RewardItem {
}
