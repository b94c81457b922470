package app.ludo;

/**
 * Static helpers that change BoardScreen's shared widgets. They assume the board has already been
 * built.
 */
public class ControlPanel {

    // Hides the arrow buttons and the colour shadows.
    public static void disableButtons() {
        BoardScreen.leftArrowTop.i0(false);
        BoardScreen.leftArrowBottom.i0(false);
        BoardScreen.rightArrowBottom.i0(false);
        BoardScreen.rightArrowTop.i0(false);
        BoardScreen.yellowShadow.i0(false);
        BoardScreen.redShadow.i0(false);
        BoardScreen.greenShadow.i0(false);
        BoardScreen.blueShadow.i0(false);
    }

    // Makes the pieces of the yards in play untouchable, depending on the player mode.
    public static void applyButtonStates() {
        if (BoardScreen.playerMode != 2) {
            int subMode = BoardScreen.subMode;
            // This test is always true, since subMode cannot equal both 0 and 90, so subMode never
            // changes the outcome.
            if (subMode != 0 || subMode != 90) {
                int playerMode = BoardScreen.playerMode;
                if (playerMode == 3) {
                    BoardScreen.yellowYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.yellowYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.yellowYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.yellowYard.slot4.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot4.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot4.h0(v0.i_2.disabled);
                    return;
                } else if (playerMode == 4) {
                    BoardScreen.yellowYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.yellowYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.yellowYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.yellowYard.slot4.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.redYard.slot4.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.greenYard.slot4.h0(v0.i_2.disabled);
                    BoardScreen.blueYard.slot1.h0(v0.i_2.disabled);
                    BoardScreen.blueYard.slot2.h0(v0.i_2.disabled);
                    BoardScreen.blueYard.slot3.h0(v0.i_2.disabled);
                    BoardScreen.blueYard.slot4.h0(v0.i_2.disabled);
                    return;
                } else if (!(BoardScreen.subMode == 0 && BoardScreen.playerMode == 1 || BoardScreen.playerMode == 1)) {
                    return;
                }
            }
        }
        // Reached when playerMode is 2 or 1.
        BoardScreen.yellowYard.slot1.h0(v0.i_2.disabled);
        BoardScreen.yellowYard.slot2.h0(v0.i_2.disabled);
        BoardScreen.yellowYard.slot3.h0(v0.i_2.disabled);
        BoardScreen.yellowYard.slot4.h0(v0.i_2.disabled);
        BoardScreen.redYard.slot1.h0(v0.i_2.disabled);
        BoardScreen.redYard.slot2.h0(v0.i_2.disabled);
        BoardScreen.redYard.slot3.h0(v0.i_2.disabled);
        BoardScreen.redYard.slot4.h0(v0.i_2.disabled);
    }

}
