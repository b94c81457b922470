/*
 * Loads two banner ads, one above and one below, found by ID in a layout the activity supplies.
 * The constructor calls setupAds at once, which loads both banners and then shows only the bottom
 * one. pauseAds and resumeAds pass lifecycle calls on to both views, and applyAdVisibility can be
 * called from any thread.
 */
package app.ludo;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdBanner {

    private AdView topAdView;
    private AdView bottomAdView;
    private Activity activity;
    private RelativeLayout layout;
    private String topAdKey;
    private String bottomAdKey;


    public AdBanner(Activity act, RelativeLayout layout) {
        this.activity = act;
        this.layout = layout;
        topAdKey = act.getString(R.string.topAdUnitId);
        bottomAdKey = act.getString(R.string.bottomAdUnitId);
        setupAds();
    }

    public void setupAds() {
        // findViewById returns null when the layout lacks these IDs, and the loadAd calls below
        // would then throw a NullPointerException.
        topAdView = (AdView) layout.findViewById(R.id.topAdView);
        bottomAdView = (AdView) layout.findViewById(R.id.bottomAdView);
        topAdView.loadAd(new AdRequest.Builder().build());
        bottomAdView.loadAd(new AdRequest.Builder().build());

        // Moves each banner to the end of its parent's child list, so sibling views in the
        // RelativeLayout do not draw over it.
        topAdView.bringToFront();
        bottomAdView.bringToFront();
        bottomAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdClosed() {
            }
        });
        applyAdVisibility(false, true);
    }

    public void pauseAds() {
        if (topAdView != null) {
            topAdView.pause();
        }
        if (bottomAdView != null) {
            bottomAdView.pause();
        }
    }

    public void resumeAds() {
        if (topAdView != null) {
            topAdView.resume();
        }
        if (bottomAdView != null) {
            bottomAdView.resume();
        }
    }


    public void applyAdVisibility(final boolean top, final boolean bottom) {

        // Visibility is changed on the UI thread, since views may not be changed from another
        // thread such as the game's render thread. INVISIBLE keeps each banner's space in the
        // layout.
        activity.runOnUiThread(new Runnable() {
            public void run() {

                if (top) {
                    topAdView.setVisibility(View.VISIBLE);
                } else {
                    topAdView.setVisibility(View.INVISIBLE);
                }
                if (bottom) {
                    bottomAdView.setVisibility(View.VISIBLE);
                } else {
                    bottomAdView.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
