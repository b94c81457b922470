/*
 * Headless tests of match play on the board screen, driven by taps and fixed dice rolls from the
 * harness. They cover which yards each mode sets up, the roll and re-roll rules, and bringing
 * pieces out on a six or a one. They also cover moving exactly the roll, refusing moves past cell
 * 57, each mode's turn order and captures. The last cases are the finish, the result panel with
 * the return to a new match, and the computer's turn. State is read from BoardScreen's static
 * fields, and each case begins with a fresh board().
 */
package app.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class BoardTest {
    /**
     * A yard counts as on the board when it exists and its first piece is visible inside the pawn
     * group.
     */
    private static boolean onBoard(PlaySection yard) {
        return yard != null && yard.slot1.getParent() == BoardScreen.pawnGroup && yard.slot1.isVisible();
    }

    @Test
    public void eachModeShowsItsYardsAndPlayerOnesDice() {
        // Rows are modes 1 to 4; columns are the yards in yellow, green, red, blue order. Modes 1
        // and 2 use yellow and red, mode 3 adds green, and mode 4 uses all four.
        boolean[][] yards = {{true, false, true, false}, {true, false, true, false}, {true, true, true, false},
                {true, true, true, true}};
        for (int mode = 1; mode <= 4; mode++) {
            GameHarness.board(mode);
            PlaySection[] all = GameHarness.yards();
            for (int i = 0; i < 4; i++) assertEquals("mode " + mode + " yard " + i, yards[mode - 1][i], onBoard(all[i]));
            // Every mode opens on player 1 with the dice at arrowX, yellow's shadow lit and the
            // left top arrow shown.
            assertEquals(1, BoardScreen.currentPlayer);
            assertTrue(BoardScreen.diceSprite.isVisible());
            assertEquals(BoardScreen.arrowX, BoardScreen.diceSprite.getX(), 0.01f);
            assertTrue(BoardScreen.yellowShadow.isVisible());
            assertTrue(BoardScreen.leftArrowTop.isVisible());
        }
    }

    @Test
    public void anotherSubModeAlsoBuildsTheYardsAndDrawsTheArrowsAtItsIndex() {
        // Builds BoardScreen with 1 as the first argument instead of board()'s 0. The right top
        // arrow must then be the pawn group's second child, and a six must still make yellow's
        // first piece tappable.
        for (int mode = 3; mode <= 4; mode++) {
            GameHarness.start();
            GameHarness.game.setScreen(new BoardScreen(1, mode));
            GameHarness.step(0.1f);
            assertEquals(1, BoardScreen.pawnGroup.getChildren().indexOf(BoardScreen.rightArrowTop, true));
            GameHarness.roll(6);
            assertEquals(Touchable.enabled, BoardScreen.yellowYard.slot1.getTouchable());
        }
    }

    @Test
    public void rollShowsItsFaceAfterAMomentAndASixAfterTwoSixesIsRolledAgain() throws Exception {
        GameHarness.board(2);
        // Queues a single roll of 3. The dice hides while the rolling animation plays and
        // reappears showing face 3.
        GameHarness.rolls(3);
        GameHarness.tap(BoardScreen.diceSprite);
        assertFalse(BoardScreen.diceSprite.isVisible());
        FrameAnimation rolling = BoardScreen.diceAnimation;
        GameHarness.step(0.5f);
        // The harness GL hands out texture names starting at 1, so handle 0 shows that each
        // rolling frame's texture was deleted once the roll ended.
        for (TextureRegion frame : rolling.frames.getKeyFrames()) assertEquals(0, frame.getTexture().getTextureObjectHandle());
        assertEquals(3, MoveAnimator.rolledValue);
        assertTrue(BoardScreen.diceSprite.isVisible());
        assertEquals("rotateobject/3.png", GameHarness.imagePath(BoardScreen.diceSprite));

        GameHarness.board(2);
        // Two recorded sixes make a third 6 get rolled again, so the queued 4 becomes the rolled
        // value.
        BoardScreen.yellowYard.recordInput(6);
        BoardScreen.yellowYard.recordInput(6);
        GameHarness.rolls(6, 4);
        GameHarness.tap(BoardScreen.diceSprite);
        GameHarness.step(0.5f);
        assertEquals(4, MoveAnimator.rolledValue);
    }

    @Test
    public void aSixOrAOneLetsAYardPieceOutAndTheSamePlayerRollsAgain() {
        GameHarness.board(2);
        EffectActor piece = BoardScreen.yellowYard.slot1;
        GameHarness.roll(6);
        assertEquals(Touchable.enabled, piece.getTouchable());
        GameHarness.tap(piece);
        GameHarness.step(0.6f);
        assertEquals(1, piece.slot);
        // Slot 1 is the lane's first tile. The piece stands 5 units left of that tile's x.
        assertEquals(BoardScreen.lane1Tiles.get(0).x - 5f, piece.getX(), 0.01f);
        assertEquals(1, BoardScreen.currentPlayer);
        assertEquals(Touchable.enabled, BoardScreen.diceSprite.getTouchable());

        // With every piece still in the yard, a 3 gives no move, so after 0.7 s the turn passes to
        // player 3 (red), next in mode 2.
        GameHarness.board(2);
        GameHarness.roll(3);
        GameHarness.step(0.7f);
        assertEquals(3, BoardScreen.currentPlayer);
    }

    @Test
    public void aTappedPieceWalksExactlyTheRollAndALonePieceMovesByItself() {
        GameHarness.board(2);
        PlaySection yellow = BoardScreen.yellowYard;
        GameHarness.bringOut(yellow.slot1, 6);
        GameHarness.bringOut(yellow.slot2, 6);

        // Two pieces are out at slot 1, so a 3 waits for a tap. Only the tapped piece walks, from
        // 1 to 4.
        GameHarness.roll(3);
        GameHarness.tap(yellow.slot2);
        GameHarness.step(1f);
        assertEquals(4, yellow.slot2.slot);
        assertEquals(1, yellow.slot1.slot);

        GameHarness.board(2);
        yellow = BoardScreen.yellowYard;
        // With a single piece out, a 4 moves it without a tap: 1 + 4 = 5.
        GameHarness.bringOut(yellow.slot1, 1);
        GameHarness.roll(4);
        GameHarness.step(1f);
        assertEquals(5, yellow.slot1.slot);
    }

    @Test
    public void aMovePast57IsRefusedAndTheTurnPasses() {
        GameHarness.board(2);
        EffectActor piece = BoardScreen.yellowYard.slot1;
        // 55 + 5 = 60 is past the last cell 57, so the piece stays and the turn passes to red.
        // Setting hasActiveTokens makes the yard count as in play.
        piece.slot = 55;
        BoardScreen.yellowYard.hasActiveTokens = true;
        GameHarness.roll(5);
        GameHarness.step(1f);
        assertEquals(55, piece.slot);
        assertEquals(3, BoardScreen.currentPlayer);
    }

    @Test
    public void theTurnPassesInEachModesOrderWithTheDiceShadowAndArrow() {
        // Expected current player after each roll of 2. Row 1 is unused because the loop starts at
        // mode 2. Mode 2 goes 3 then 1, mode 3 goes 2, 3, 1, and mode 4 goes 2, 3, 4, 1.
        int[][] orders = {{3, 1}, {3, 1}, {2, 3, 1}, {2, 3, 4, 1}};
        for (int mode = 2; mode <= 4; mode++) {
            GameHarness.board(mode);
            for (int next : orders[mode - 1]) {
                GameHarness.roll(2);
                GameHarness.step(0.7f);
                assertEquals("mode " + mode, next, BoardScreen.currentPlayer);
                assertEquals(Touchable.enabled, BoardScreen.diceSprite.getTouchable());
            }
        }
        // The loop ends in mode 4 back on player 1 with yellow's shadow. Three direct rotations
        // reach player 4 (blue), whose dice sits at rightX, arrowY beside the right arrow.
        assertTrue(BoardScreen.yellowShadow.isVisible());
        assertFalse(BoardScreen.blueShadow.isVisible());
        RotateObjectController.rotateObject();
        RotateObjectController.rotateObject();
        RotateObjectController.rotateObject();
        assertEquals(4, BoardScreen.currentPlayer);
        assertTrue(BoardScreen.blueShadow.isVisible());
        assertTrue(BoardScreen.rightArrowTop.isVisible());
        assertFalse(BoardScreen.leftArrowTop.isVisible());
        assertEquals(BoardScreen.rightX, BoardScreen.diceSprite.getX(), 0.01f);
        assertEquals(BoardScreen.arrowY, BoardScreen.diceSprite.getY(), 0.01f);
    }

    @Test
    public void landingOnAnOpponentSendsItHomeAndTheMoverRollsAgain() {
        GameHarness.board(2);
        EffectActor mover = BoardScreen.yellowYard.slot1;
        EffectActor victim = BoardScreen.redYard.slot2;
        GameHarness.bringOut(mover, 6);
        // Red's slot 30 is the square yellow's slot 4 lands on (4 + 26). The roll of 3 takes the
        // mover from 1 to 4 onto it.
        victim.slot = 30;
        BoardScreen.redYard.hasActiveTokens = true;
        GameHarness.roll(3);
        GameHarness.step(1.5f);
        assertEquals(4, mover.slot);
        assertSame(victim, BoardScreen.capturedToken);
        assertEquals(-1, victim.slot);
        // The captured piece goes back to slot -1 at 0.7 × width and 0.638 × height of the design.
        // Red then has no active pieces, and yellow keeps the dice.
        assertEquals(GameConfig.designWidth * 0.7f, victim.getX(), 0.01f);
        assertEquals(GameConfig.designHeight * 0.638f, victim.getY(), 0.01f);
        assertFalse(BoardScreen.redYard.hasActiveTokens);
        assertEquals(1, BoardScreen.currentPlayer);
        assertEquals(Touchable.enabled, BoardScreen.diceSprite.getTouchable());
    }

    @Test
    public void allFourPiecesHomeShowTheResultAndTheLobbyLeadsToAFreshMatch() {
        GameHarness.board(2);
        PlaySection yellow = BoardScreen.yellowYard;
        EffectActor[] pieces = {yellow.slot1, yellow.slot2, yellow.slot3, yellow.slot4};
        // All four pieces are two short of home, so each roll of 2 is tapped onto one piece and
        // takes it to 57.
        for (EffectActor piece : pieces) piece.slot = 55;
        yellow.hasActiveTokens = true;
        int textures = 0;
        for (EffectActor piece : pieces) {
            GameHarness.roll(2);
            GameHarness.tap(piece);
            GameHarness.step(1f);
            assertEquals(57, piece.slot);
            // The texture count is taken after the first piece finishes. The other three finishes
            // must add fewer than 19 managed textures.
            if (textures == 0) textures = Texture.getNumManagedTextures();
        }
        assertTrue(Texture.getNumManagedTextures() - textures < 19);
        // The last piece to finish stands 20 units left of the x of the final tile, index 56.
        assertEquals(BoardScreen.lane1Tiles.get(56).x - 20f, yellow.slot4.getX(), 0.01f);
        assertTrue(BoardScreen.paused);
        // The result panel is full size after one more second. The lobby button only appears after
        // two more.
        GameHarness.step(1f);
        assertTrue(BoardScreen.resultP1.isVisible());
        assertEquals(1f, BoardScreen.panelGroup.getScaleX(), 0.001f);
        assertFalse(BoardScreen.lobbyTap.isVisible());
        GameHarness.step(2f);
        assertTrue(BoardScreen.lobbyTap.isVisible());
        GameHarness.tap(BoardScreen.lobbyTap);
        assertTrue(GameHarness.screen() instanceof MainMenuScreen);

        GameHarness.step(0.1f);
        // A computer match started from the new menu begins unpaused, with yellow's pieces back in
        // the yard and player 1 to move.
        GameHarness.tap(((MainMenuScreen) GameHarness.screen()).computerButton);
        GameHarness.step(0.1f);
        assertFalse(BoardScreen.paused);
        assertEquals(-1, BoardScreen.yellowYard.slot1.slot);
        assertEquals(1, BoardScreen.currentPlayer);
    }

    @Test
    public void theComputerRollsAndMovesRedUntilTheTurnComesBack() {
        GameHarness.board(1);
        // Yellow's 2 brings nothing out, so red, the computer, rolls 6 and brings a piece out. It
        // rolls again, gets 4 and reaches slot 5 (1 + 4), then the turn returns to player 1.
        GameHarness.rolls(2, 6, 4);
        GameHarness.tap(BoardScreen.diceSprite);
        GameHarness.step(5f);
        assertEquals(5, BoardScreen.redYard.slot1.slot);
        assertEquals(1, BoardScreen.currentPlayer);
        assertEquals(Touchable.enabled, BoardScreen.diceSprite.getTouchable());
    }
}
