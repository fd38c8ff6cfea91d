package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here): what an interstitial tells. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
