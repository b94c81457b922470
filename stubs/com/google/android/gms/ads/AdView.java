// Stand-in for the mobile-ads SDK's banner AdView: a plain Android View that shows no ad and keeps
// what it is asked (b = loadAd, c = pause, d = resume).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public e1.g_2 request;
    public boolean paused;
    public e1.d_2 listener;

    public AdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void b(e1.g_2 request) { this.request = request; }
    public void c() { paused = true; }
    public void d() { paused = false; }
    public void setAdListener(e1.d_2 listener) { this.listener = listener; }
}
