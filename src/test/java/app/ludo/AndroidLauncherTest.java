/*
 * Robolectric tests of the Android activity. Each test builds a fully set-up activity. The tests
 * check the game view and listener wiring, the first banner visibility and ad requests, the share
 * chooser, and that both banners follow the activity's pause and resume.
 */
package app.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    /**
     * setup() runs create, start and resume, so the fields below see a running activity. JUnit
     * makes a new test instance for each test, so each test gets its own activity.
     */
    private ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
    private AndroidLauncher launcher = controller.get();
    private AdView top = launcher.findViewById(R.id.topAdView);
    private AdView bottom = launcher.findViewById(R.id.bottomAdView);

    @Test
    public void startShowsTheGameViewAndAsksBothBannersForAnAdShowingOnlyTheBottomOne() {
        RelativeLayout layout = launcher.findViewById(R.id.mainLayout);
        // The game view was inserted at index 0, underneath the banners.
        assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
        assertSame(launcher, GameConfig.adListener);
        assertNotNull(top.request);
        assertNotNull(bottom.request);
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
        controller.pause().stop().destroy();
    }

    @Test
    public void setAdsVisibleShowsAndHidesTheBanners() {
        launcher.setAdsVisible(true, false);
        // Drains queued main-thread work, so any posted visibility change has run before the
        // checks.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
        launcher.setAdsVisible(false, true);
        ShadowLooper.idleMainLooper();
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());
    }

    @Test
    public void shareStartsAChooserForASendIntent() {
        launcher.share();
        Intent chooser = Shadows.shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the original send intent in its EXTRA_INTENT extra, so the action
        // and text are read from there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(launcher.getString(R.string.shareText), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theBannersPauseAndResumeWithTheActivity() {
        // pause() runs onPause, which pauses both banners; resume() runs onResume, which resumes
        // them.
        controller.pause();
        assertTrue(top.paused);
        assertTrue(bottom.paused);
        controller.resume();
        assertFalse(top.paused);
        assertFalse(bottom.paused);
    }
}
