// Stand-in for the mobile-ads SDK's banner AdView: a plain Android View that shows no ad and keeps
// what it is asked.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdRequest request;
    public boolean paused;
    public AdListener listener;

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Only stored, unlike the SDK, which loads an ad.
     */
    public void loadAd(AdRequest request) { this.request = request; }
    public void pause() { paused = true; }
    public void resume() { paused = false; }
    public void setAdListener(AdListener listener) { this.listener = listener; }
}
