// Stand-in for the mobile-ads SDK's AdListener, with the two callbacks that AdBanner overrides; the
// stand-in AdView never calls it, as no ad ever loads here.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() { }
    public void onAdClosed() { }
}
