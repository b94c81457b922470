package app.ludo;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class MenuTest {
    @Test
    public void loadingScreenLeadsToTheMainMenu() {
        GameHarness.start();
        assertTrue(GameHarness.screen() instanceof LoadingScene);
        GameHarness.step(3f);
        assertTrue(GameHarness.screen() instanceof MainMenuScreen);
    }
}
