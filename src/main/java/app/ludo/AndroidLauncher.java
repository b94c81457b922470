/*
 * Android entry activity: it inflates the main layout, puts the libGDX game view into it, and
 * passes itself to the game as the listener for banner visibility and sharing. Banner work goes to
 * an AdBanner that is built once the game view is in place. The activity's pause and resume are
 * forwarded to that banner.
 */
package app.ludo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;

/**
 * Android start: shows the layout with the two banners, hosts the game's view beneath them, and is
 * the listener through which the game shows the banners and shares.
 */
public class AndroidLauncher extends AndroidApplication implements AdVisibilityListener {
    private AdBanner adBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        RelativeLayout layout = findViewById(R.id.mainLayout);
        // Index 0 makes the game view the layout's first child, so the banner views already in the
        // layout draw over it. The test checks that child 0 is the GL surface.
        layout.addView(initializeForView(new GameConfig(this), new AndroidApplicationConfiguration()), 0);
        adBanner = new AdBanner(this, layout);
    }

    @Override
    public void setAdsVisible(boolean top, boolean bottom) {
        adBanner.applyAdVisibility(top, bottom);
    }

    @Override
    public void onAdsReady() {
        log(GameConfig.APP_NAME, "Ads are ready");
    }

    @Override
    public void share() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, getString(R.string.shareText));
        // A chooser lets the user pick the app that sends the plain-text share message, and it is
        // titled with the app name.
        startActivity(Intent.createChooser(send, getString(R.string.app_name)));
    }

    @Override
    protected void onPause() {
        // Banners pause before the activity's own pause and resume after its own resume, so they
        // only run while the activity is active.
        adBanner.pauseAds();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        adBanner.resumeAds();
    }
}
