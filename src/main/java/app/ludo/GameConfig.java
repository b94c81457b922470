/*
 * Acts as the application root: create hides ads through the shared listener, loads seven sounds
 * into static fields, opens preferences, clears the cached blast frames and shows the loading
 * scene. Mute state, sounds and win counters are static, so any class can read them without a
 * reference to this object. Dispose flushes preferences and releases the sounds, so it must follow
 * create.
 */
package app.ludo;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Gdx;

public class GameConfig extends Game {
    public static AdVisibilityListener adListener;
    public static String APP_NAME = "LudoLand";
    /**
     * Design resolution is a 720 by 1280 portrait layout.
     */
    public static float designWidth = 720, designHeight = 1280;
    public static boolean muted;

    public static Sound rollingSound, walkClockSound, killHomeSound, walkAnticlockSound, winSound,  openHomeSound, tapSound;
    public static int computerWins, yellowWins, greenWins, redWins, blueWins;

    public GameConfig(AdVisibilityListener adListener) {
        // The field is static, so a later instance replaces the listener for every caller.
        this.adListener = adListener;
    }

    public static void toggleMute() {
        // Flips the flag: false becomes true, true becomes false.
        if (!muted) muted = true;
        else if (muted) muted = false;
    }

    public void openPreferences() {
        Gdx.app.getPreferences(APP_NAME);
    }

    public void flushPreferences() {
        Gdx.app.getPreferences(APP_NAME).flush();
    }

    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
        openPreferences();
    }

    @Override
    public void dispose() {
        super.dispose();
        flushPreferences();
        // Relies on create having loaded all seven sounds first.
        for (Sound sound : new Sound[]{rollingSound, walkClockSound, killHomeSound, walkAnticlockSound, winSound, openHomeSound, tapSound}) sound.dispose();
    }

    @Override
    public void create() {
        // Ads are only hidden when a listener was supplied.
        if (adListener != null)
            adListener.setAdsVisible(false, true);

        // Create game sounds
        rollingSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_roling.mp3"));
        walkClockSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_pawnswalkclock.mp3"));
        killHomeSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_killhome.mp3"));
        walkAnticlockSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_pawnswalkanticlock.mp3"));
        winSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_win.mp3"));
        openHomeSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_pawnsopenhome.mp3"));
        tapSound = Gdx.audio.newSound(Gdx.files.internal("sound/gw_tap.mp3"));

        openPreferences();
        // The blast frames are loaded again for this app's textures.
        BlastEffects.BlastFrames = null;

        ((Game) Gdx.app.getApplicationListener()).setScreen(new LoadingScene());
    }
}
