/*
 * Headless tests of the board's two overlay panels: the settings panel opened from the menu icon,
 * and the quit dialog opened by back or escape. They check that an open panel pauses the board and
 * blocks the pieces and the dice, and that its buttons work: the mute toggle, the rate link, exit,
 * yes and no. They also check that once a panel closes, a roll goes through again.
 */
package app.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;

public class BoardPanelsTest {
    /**
     * Taps the menu icon, then steps 0.6 s so the panel's opening scale animation reaches full
     * size.
     */
    private static void openSettings() {
        GameHarness.tap(BoardScreen.menuIcon);
        GameHarness.step(0.6f);
    }

    @Test
    public void settingsPanelPausesTheBoardAndItsButtonsWork() throws Exception {
        GameHarness.board(2);
        openSettings();
        assertTrue(BoardScreen.paused);
        assertEquals(1f, BoardScreen.outPanelGroup.getScaleX(), 0.001f);
        assertEquals(Touchable.disabled, BoardScreen.pawnGroup.getTouchable());
        // While paused, the dice ignores the tap, so it stays visible instead of hiding to start a
        // roll.
        GameHarness.tap(BoardScreen.diceSprite);
        assertTrue(BoardScreen.diceSprite.isVisible());

        GameConfig.muted = false;
        GameHarness.tap(BoardScreen.musicToggle);
        assertTrue(GameConfig.muted);
        assertEquals("settingspanel/gw_moff.png", GameHarness.imagePath(BoardScreen.musicToggle));
        GameHarness.tap(BoardScreen.musicToggle);
        assertFalse(GameConfig.muted);
        assertEquals("settingspanel/gw_mon.png", GameHarness.imagePath(BoardScreen.musicToggle));
        // One sound for two taps: the tap sound plays only when the toggle leaves the game
        // unmuted, which is the second tap.
        assertEquals(1, GameHarness.tapSounds);

        GameHarness.tap(BoardScreen.outPanelGroup.findActor("gw_close"));
        assertFalse(BoardScreen.outPanelGroup.isVisible());
        assertFalse(BoardScreen.paused);
        // A roll of 2 being recorded shows that the dice takes taps again after the panel closes.
        GameHarness.roll(2);
        assertEquals(2, MoveAnimator.rolledValue);

        openSettings();
        GameHarness.tap(BoardScreen.rateButton);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.boardgame", GameHarness.links.get(0));
        assertFalse(BoardScreen.outPanelGroup.isVisible());
        assertFalse(BoardScreen.paused);
        assertEquals(Touchable.enabled, BoardScreen.pawnGroup.getTouchable());

        openSettings();
        GameHarness.tap(BoardScreen.exitButton);
        assertTrue(GameHarness.screen() instanceof MainMenuScreen);
    }

    @Test
    public void backKeyClosesTheSettingsPanelOrAsksWhetherToQuit() {
        GameHarness.board(2);
        openSettings();
        GameHarness.press(Input.Keys.BACK);
        assertFalse(BoardScreen.outPanelGroup.isVisible());
        // With the settings panel open, back only closes that panel. The quit dialog is not
        // opened, so its group's scale stays at zero or below.
        assertFalse(BoardScreen.buttonPanelGroup.getScaleX() > 0);

        GameHarness.press(Input.Keys.ESCAPE);
        // Half a second lets the quit dialog finish scaling up to 1.
        GameHarness.step(0.5f);
        assertTrue(BoardScreen.paused);
        assertEquals(1f, BoardScreen.buttonPanelGroup.getScaleX(), 0.001f);
        GameHarness.tap(BoardScreen.quitNoButton);
        assertFalse(BoardScreen.buttonPanelGroup.isVisible());
        assertFalse(BoardScreen.paused);
        GameHarness.roll(2);
        assertEquals(2, MoveAnimator.rolledValue);

        GameHarness.press(Input.Keys.BACK);
        GameHarness.step(0.5f);
        GameHarness.tap(BoardScreen.quitYesButton);
        assertTrue(GameHarness.screen() instanceof MainMenuScreen);
    }
}
