package app.ludo;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a window of the design's 720x1280 shape, scaled down to fit the screen, running
 * the game without a host activity.
 */
public class DesktopLauncher {
    public static void main(String[] args) {
        Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
        config.setTitle("Ludo");
        // The window is capped at 85% of the display height and never scaled up. On a 1080-high
        // display, 918 / 1280 gives a scale of about 0.717, so the window is 516x918.
        float scale = Math.min(1f, Lwjgl3ApplicationConfiguration.getDisplayMode().height * 0.85f / GameConfig.designHeight);
        config.setWindowedMode(Math.round(GameConfig.designWidth * scale), Math.round(GameConfig.designHeight * scale));
        // Null because no activity hosts the game, so nothing can show banners or share.
        new Lwjgl3Application(new GameConfig(null), config);
    }
}
