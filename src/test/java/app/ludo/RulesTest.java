/*
 * Headless tests of rules called directly rather than through a full turn. They cover piece
 * tappability after a move, capture detection across lanes and the home stretch, and safe squares.
 * They also cover the computer's choice of piece and which result panel names the winner in each
 * mode.
 */
package app.ludo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Touchable;

import org.junit.Test;

public class RulesTest {
    @Test
    public void afterAMoveNoPieceOfAYardInPlayStaysTappable() {
        for (int mode = 1; mode <= 4; mode++) {
            GameHarness.board(mode);
            for (PlaySection yard : GameHarness.yards()) {
                // In every mode, tryMove(6) must succeed for each yard in play.
                if (yard != null) assertTrue(yard.tryMove(6));
            }
            // Once the button states are applied, each yard's fourth piece must be untappable.
            ControlPanel.applyButtonStates();
            for (PlaySection yard : GameHarness.yards()) {
                if (yard != null) assertEquals("mode " + mode, Touchable.disabled, yard.slot4.getTouchable());
            }
        }
    }

    @Test
    public void aCaptureIsFoundAcrossEachOpponentsLaneButNotInTheHomeStretch() {
        GameHarness.board(4);
        EffectActor yellow = BoardScreen.yellowYard.slot1;
        // Yellow's slot 20 is the same square as green's 7, red's 46 and blue's 33, and each is
        // found as a capture in turn.
        yellow.slot = 20;
        BoardScreen.greenYard.slot2.slot = 7;
        assertSame(BoardScreen.greenYard.slot2, BoardScreen.findCapturedToken(yellow));
        // findCapturedToken also stores what it finds in markedPiece.
        assertSame(BoardScreen.greenYard.slot2, BoardScreen.markedPiece);
        BoardScreen.greenYard.slot2.slot = -1;
        BoardScreen.redYard.slot3.slot = 46;
        assertSame(BoardScreen.redYard.slot3, BoardScreen.findCapturedToken(yellow));
        BoardScreen.redYard.slot3.slot = -1;
        BoardScreen.blueYard.slot1.slot = 33;
        assertSame(BoardScreen.blueYard.slot1, BoardScreen.findCapturedToken(yellow));
        // At slot 52 yellow is in its home stretch, so blue at 13 is not found.
        yellow.slot = 52;
        BoardScreen.blueYard.slot1.slot = 13;
        assertNull(BoardScreen.findCapturedToken(yellow));

        GameHarness.board(1);
        // In a computer match with red to move, red's slot 31 matches yellow's slot 5 (31 - 26).
        BoardScreen.currentPlayer = 3;
        BoardScreen.yellowYard.slot2.slot = 5;
        BoardScreen.redYard.slot1.slot = 31;
        assertSame(BoardScreen.yellowYard.slot2, BoardScreen.findCapturedToken(BoardScreen.redYard.slot1));
    }

    @Test
    public void aPieceOnASafeSquareIsNotCapturedAndASixKeepsTheTurn() {
        GameHarness.board(2);
        EffectActor mover = BoardScreen.yellowYard.slot1;
        GameHarness.bringOut(mover, 6);
        // A 6 takes the mover from 3 to 9, where red's 35 sits (35 - 26). Red's piece stays
        // because that square is safe, and the six keeps the turn with yellow.
        mover.slot = 3;
        BoardScreen.redYard.slot1.slot = 35;
        BoardScreen.redYard.hasActiveTokens = true;
        GameHarness.roll(6);
        GameHarness.tap(mover);
        GameHarness.step(2f);
        assertEquals(9, mover.slot);
        assertEquals(35, BoardScreen.redYard.slot1.slot);
        assertEquals(1, BoardScreen.currentPlayer);
        assertEquals(Touchable.enabled, BoardScreen.diceSprite.getTouchable());
    }

    @Test
    public void theComputerPrefersACaptureThenItsFurthestPiece() {
        GameHarness.board(1);
        PlaySection red = BoardScreen.redYard;
        red.slot1.slot = 10;
        red.slot2.slot = 20;
        BoardScreen.yellowYard.slot1.slot = 39;
        // With a 3, red's piece at 10 reaches 13, where yellow's 39 stands (39 - 26). With a 4
        // there is no pair.
        EffectActor[] pair = TileMatcher.findMatchingPair(red, 3, 26, BoardScreen.yellowYard);
        assertSame(red.slot1, pair[0]);
        assertSame(BoardScreen.yellowYard.slot1, pair[1]);
        assertNull(TileMatcher.findMatchingPair(red, 4, 26, BoardScreen.yellowYard));

        red.slot3.slot = 5;
        // With no capture available, the furthest piece that can move is chosen: 20 beats 10 and
        // 5. A piece at 56 can't move 3 past 57, so 10 is chosen next. With a 1, the piece at 56
        // can finish. With both pieces at 56, a 3 leaves no choice.
        assertSame(red.slot2, red.pickSlot(red, 3));
        red.slot3.slot = -1;
        red.slot2.slot = 56;
        assertSame(red.slot1, red.pickSlot(red, 3));
        red.slot1.slot = 56;
        assertSame(red.slot1, red.pickSlot(red, 1));
        assertNull(red.pickSlot(red, 3));
    }

    @Test
    public void theResultPanelNamesTheWinnerOfEachMode() {
        // Each case is mode, winning player, and the expected panel. Player 3 in mode 1 is the
        // computer, and red's win in mode 2 shows the two-player panel.
        Object[][] cases = {{1, 1, "gw_p1"}, {1, 3, "win_comp"}, {2, 3, "gw_2p"}, {3, 2, "gw_p2"}, {4, 4, "gw_p4"}};
        for (Object[] c : cases) {
            GameHarness.board((Integer) c[0]);
            PlaySection[] yards = GameHarness.yards();
            EffectActor winner = yards[(Integer) c[1] - 1].slot1;
            // Gives the winner's player a finished count equal to playerCount before finishBlast
            // runs.
            winner.player.finishedCount = BoardScreen.playerCount;
            BlastEffects.finishBlast(winner);
            GameHarness.step(0.3f);
            int shown = 0;
            for (com.badlogic.gdx.scenes.scene2d.Actor panel : BoardScreen.panelGroup.getChildren()) {
                if (panel.getName().startsWith("gw_p") || panel.getName().equals("gw_2p") || panel.getName().equals("win_comp")) {
                    if (panel.isVisible()) {
                        assertEquals(c[2], panel.getName());
                        shown++;
                    }
                }
            }
            // Exactly one winner panel may be visible.
            assertEquals(1, shown);
        }
    }
}
