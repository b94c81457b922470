/*
 * Headless tests of the loading scene and the main menu. They cover the timed fade to the menu,
 * the music toggle and its tap sound, and the settings panel's policy link, close and exit
 * buttons. They also cover the like and share buttons, the back-key exit dialog, the local
 * player-count picker and the computer match button. Each test starts a new game through the
 * harness, so recorded links, sounds, the exit flag and panelOpen start cleared.
 */
package app.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Test;

public class MenuTest {
    /**
     * Starts a new game and steps three seconds, past the loading scene, to reach the menu.
     */
    private MainMenuScreen menu() {
        GameHarness.startAtMenu();
        return (MainMenuScreen) GameHarness.screen();
    }

    private static Actor named(String name) {
        return MainMenuScreen.mainMenuGroup.findActor(name);
    }

    @Test
    public void loadingScreenShowsFor2sThenFadesToTheMainMenu() {
        GameHarness.start();
        assertTrue(GameHarness.screen() instanceof LoadingScene);
        // At 2.2 s the loading scene is still shown, but its root group has begun to fade. Half a
        // second later the menu has replaced it.
        GameHarness.step(2.2f);
        LoadingScene loading = (LoadingScene) GameHarness.screen();
        assertTrue(loading.rootGroup.getColor().a < 1f);
        GameHarness.step(0.5f);
        assertTrue(GameHarness.screen() instanceof MainMenuScreen);
    }

    @Test
    public void musicButtonTogglesMuteAndItsImageAndTapsOnlyWhenUnmuted() throws Exception {
        MainMenuScreen menu = menu();
        GameConfig.muted = false;
        GameHarness.tap(menu.musicButton);
        assertTrue(GameConfig.muted);
        assertEquals("menu_section/gw_musioff.png", GameHarness.imagePath(menu.musicButton));
        // Muting plays no tap sound; unmuting plays one.
        assertEquals(0, GameHarness.tapSounds);
        GameHarness.tap(menu.musicButton);
        assertFalse(GameConfig.muted);
        assertEquals("menu_section/gw_musicon.png", GameHarness.imagePath(menu.musicButton));
        assertEquals(1, GameHarness.tapSounds);
    }

    @Test
    public void settingsPanelOpensItsLinkExitsAndCloses() {
        MainMenuScreen menu = menu();
        GameHarness.tap(named("settingPrivacyPolicy"));
        GameHarness.step(0.5f);
        assertTrue(MainMenuScreen.settingsGroup.isVisible());
        assertEquals(1f, MainMenuScreen.settingsGroup.getScaleX(), 0.001f);

        GameHarness.tap(menu.privacyText);
        // Following the policy link also closes the settings panel.
        assertEquals("http://policy.example/privacy-policy.html", GameHarness.links.get(0));
        assertFalse(MainMenuScreen.settingsGroup.isVisible());

        GameHarness.tap(named("settingPrivacyPolicy"));
        GameHarness.step(0.5f);
        GameHarness.tap(MainMenuScreen.settingsGroup.findActor("gw_close"));
        assertFalse(MainMenuScreen.settingsGroup.isVisible());
        assertFalse(MainMenuScreen.panelOpen);

        GameHarness.tap(named("settingPrivacyPolicy"));
        GameHarness.step(0.5f);
        GameHarness.tap(menu.exitGameBottomButton);
        // The exit button asks the application to exit, which the harness only records.
        assertTrue(GameHarness.exited);
    }

    @Test
    public void likeOpensTheStoreAndShareGoesToTheHostOnlyWhenThereIsOne() {
        menu();
        GameHarness.tap(named("gw_like"));
        assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID", GameHarness.links.get(0));

        // With no listener set, share opens no link and the menu stays on screen.
        GameHarness.tap(named("gw_share"));
        assertEquals(1, GameHarness.links.size());
        assertTrue(GameHarness.screen() instanceof MainMenuScreen);

        final int[] shares = {0};
        // A listener that counts share calls. It is cleared right after the tap so later tests run
        // without it.
        GameConfig.adListener = new AdVisibilityListener() {
            public void setAdsVisible(boolean top, boolean bottom) { }
            public void onAdsReady() { }
            public void share() { shares[0]++; }
        };
        GameHarness.tap(named("gw_share"));
        GameConfig.adListener = null;
        assertEquals(1, shares[0]);
    }

    @Test
    public void backKeyOpensTheExitDialogOrClosesTheOpenPanel() {
        MainMenuScreen menu = menu();
        GameHarness.press(Input.Keys.ESCAPE);
        GameHarness.step(0.5f);
        assertEquals(1f, MainMenuScreen.exitDialogGroup.getScaleX(), 0.001f);
        GameHarness.tap(menu.noButtonIcon);
        // No empties the exit dialog group and hides the dim rectangle.
        assertEquals(0, MainMenuScreen.exitDialogGroup.getChildren().size);
        assertFalse(MainMenuScreen.dimRect.isVisible());

        GameHarness.press(Input.Keys.BACK);
        GameHarness.step(0.5f);
        GameHarness.tap(menu.yesButtonIcon);
        assertTrue(GameHarness.exited);

        menu();
        GameHarness.tap(named("settingPrivacyPolicy"));
        GameHarness.step(0.5f);
        // With settings open, back closes that panel instead of opening the exit dialog.
        GameHarness.press(Input.Keys.BACK);
        assertFalse(MainMenuScreen.settingsGroup.isVisible());
        assertFalse(MainMenuScreen.panelOpen);
    }

    @Test
    public void localShowsItsPressedImageThenPlayerCountStartsAMatch() {
        for (int players = 2; players <= 4; players++) {
            MainMenuScreen menu = menu();
            // Touch down and up are sent separately so the pressed look can be checked in between:
            // while down, the tap image replaces the button.
            GameHarness.touch(menu.localButton, true);
            assertTrue(menu.localButtonTap.isVisible());
            assertFalse(menu.localButton.isVisible());
            GameHarness.touch(menu.localButton, false);
            assertTrue(menu.localButton.isVisible());
            GameHarness.step(0.5f);
            // For two players the picker is first closed, which must empty its group, and then
            // reopened.
            if (players == 2) {
                GameHarness.tap(menu.closeButton);
                assertEquals(0, MainMenuScreen.exitDialogGroup.getChildren().size);
                GameHarness.tap(menu.localButton);
                GameHarness.step(0.5f);
            }
            GameHarness.tap(players == 2 ? menu.twoPlayerIcon : players == 3 ? menu.threePlayerIcon : menu.fourPlayerIcon);
            assertTrue(GameHarness.screen() instanceof BoardScreen);
            // playerMode equals the chosen count: 2, 3 or 4.
            assertEquals(players, BoardScreen.playerMode);
        }
    }

    @Test
    public void computerStartsAMatchAgainstTheComputer() {
        MainMenuScreen menu = menu();
        GameHarness.tap(menu.computerButton);
        assertTrue(GameHarness.screen() instanceof BoardScreen);
        // A computer match uses mode 1.
        assertEquals(1, BoardScreen.playerMode);
    }
}
