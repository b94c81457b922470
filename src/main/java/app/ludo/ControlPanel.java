/*
 * Switches off parts of the board's input through static actors held by BoardScreen. One method
 * hides the four arrow buttons and four colour shadows. The other disables touch on yard pieces
 * according to BoardScreen.playerMode. Neither method turns anything back on.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class ControlPanel {

    // Hides the arrow buttons and the colour shadows.
    public static void disableButtons() {
        // All eight actors are static fields on BoardScreen, so they must exist before this is
        // called. Each actor is only hidden; none is removed from the stage.
        BoardScreen.leftArrowTop.setVisible(false);
        BoardScreen.leftArrowBottom.setVisible(false);
        BoardScreen.rightArrowBottom.setVisible(false);
        BoardScreen.rightArrowTop.setVisible(false);
        BoardScreen.yellowShadow.setVisible(false);
        BoardScreen.redShadow.setVisible(false);
        BoardScreen.greenShadow.setVisible(false);
        BoardScreen.blueShadow.setVisible(false);
    }

    // Makes the pieces of the yards in play untouchable, depending on the player mode.
    public static void applyButtonStates() {
        // The cases, by playerMode: 2 skips to the end and disables yellow and red. 3 disables
        // yellow, red and green. 4 disables all sixteen yard pieces. 1 falls through to the yellow
        // and red block. Any other mode changes nothing.
        if (BoardScreen.playerMode != 2) {
            if (BoardScreen.subMode != 0 || BoardScreen.subMode != 90) {
                if (BoardScreen.playerMode == 3) {
                    // Touchable.disabled stops these pieces from receiving taps; their visibility
                    // and positions stay as they are.
                    BoardScreen.yellowYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.yellowYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.yellowYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.yellowYard.slot4.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot4.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot4.setTouchable(Touchable.disabled);
                    // Returns here so the shared yellow and red block at the end does not run a
                    // second time.
                    return;
                } else if (BoardScreen.playerMode == 4) {
                    BoardScreen.yellowYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.yellowYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.yellowYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.yellowYard.slot4.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.redYard.slot4.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.greenYard.slot4.setTouchable(Touchable.disabled);
                    BoardScreen.blueYard.slot1.setTouchable(Touchable.disabled);
                    BoardScreen.blueYard.slot2.setTouchable(Touchable.disabled);
                    BoardScreen.blueYard.slot3.setTouchable(Touchable.disabled);
                    BoardScreen.blueYard.slot4.setTouchable(Touchable.disabled);
                    return;
                } else if (!(BoardScreen.subMode == 0 && BoardScreen.playerMode == 1 || BoardScreen.playerMode == 1)) {
                    return;
                }
            }
        }
        // Reached only for modes 1 and 2. Only the yellow and red pieces are disabled, and green
        // and blue keep their current touch state.
        BoardScreen.yellowYard.slot1.setTouchable(Touchable.disabled);
        BoardScreen.yellowYard.slot2.setTouchable(Touchable.disabled);
        BoardScreen.yellowYard.slot3.setTouchable(Touchable.disabled);
        BoardScreen.yellowYard.slot4.setTouchable(Touchable.disabled);
        BoardScreen.redYard.slot1.setTouchable(Touchable.disabled);
        BoardScreen.redYard.slot2.setTouchable(Touchable.disabled);
        BoardScreen.redYard.slot3.setTouchable(Touchable.disabled);
        BoardScreen.redYard.slot4.setTouchable(Touchable.disabled);
    }

}
