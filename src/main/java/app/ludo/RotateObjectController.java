package app.ludo;

import static app.ludo.BoardScreen.*;

/**
 * Advances the turn and moves the dice next to the new current player's corner.
 */
public class RotateObjectController {
    public static void rotateObject() {
        // Mode 2 alternates between players 1 and 3, mode 3 cycles 1, 2, 3, mode 4 cycles 1 to 4,
        // and any other mode (mode 1) alternates 1 and 3.
        if (playerMode != 2) {
            if (playerMode == 3) {
                if (currentPlayer == 1) {
                    currentPlayer = 2;
                    diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.a0(arrowX, topY);
                    diceSprite.h0(v0.i_2.enabled);
                } else if (currentPlayer == 2) {
                    currentPlayer = 3;
                    diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.a0(rightX, topY);
                    diceSprite.h0(v0.i_2.enabled);
                } else {
                    currentPlayer = 1;
                    diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.a0(arrowX, arrowY);
                    diceSprite.h0(v0.i_2.enabled);
                }
                updateRotateLayout();
            } else if (playerMode != 4) {
                if (currentPlayer == 1) {
                    currentPlayer = 3;
                    // Player 3's dice is disabled here. In mode 1 the delayed roll below plays
                    // that turn; in other modes it stays disabled.
                    diceSprite.h0(v0.i_2.disabled);
                    diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.a0(rightX, topY);
                } else {
                    currentPlayer = 1;
                    diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.a0(arrowX, arrowY);
                    diceSprite.h0(v0.i_2.enabled);
                }
                updateRotateLayout();
                // against the computer, its turn is rolled automatically after a short delay
                if (currentPlayer == 3 && playerMode == 1) {
                    buttonGroup.j(w0.a_2.q(w0.a_2.c(0.8f), w0.a_2.l(new Runnable() {
                        @Override
                        public void run() {
                            diceSprite.h0(v0.i_2.disabled);
                            BoardScreen.rollDice();
                            if (!GameConfig.muted) {
                                GameConfig.rollingSound.m(GameConfig.rollingSound.y(), 0.6f);
                            }
                        }
                    })));
                }
            } else if (currentPlayer == 1) {
                currentPlayer = 2;
                diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.a0(arrowX, topY);
                diceSprite.h0(v0.i_2.enabled);
                updateRotateLayout();
            } else if (currentPlayer == 2) {
                currentPlayer = 3;
                diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.a0(rightX, topY);
                diceSprite.h0(v0.i_2.enabled);
                updateRotateLayout();
            } else if (currentPlayer == 3) {
                currentPlayer = 4;
                diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.a0(rightX, arrowY);
                diceSprite.h0(v0.i_2.enabled);
                updateRotateLayout();
            } else {
                currentPlayer = 1;
                diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.a0(arrowX, arrowY);
                diceSprite.h0(v0.i_2.enabled);
                updateRotateLayout();
            }
        } else if (currentPlayer == 1) {
            currentPlayer = 3;
            diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
            diceSprite.a0(rightX, topY);
            diceSprite.h0(v0.i_2.enabled);
            updateRotateLayout();
        } else {
            currentPlayer = 1;
            diceSprite.o0(new y0.f_2(new q0.c_2(ActorFactory.loadTexture("rotateobject/7.png"))));
            diceSprite.a0(arrowX, arrowY);
            diceSprite.h0(v0.i_2.enabled);
            updateRotateLayout();
        }
    }

    /**
     * Shows only the current player's shadow and turn arrow. A player outside 1 to 4 leaves
     * everything unchanged.
     */
    public static void updateRotateLayout() {
        switch (currentPlayer) {
            case 1:
                yellowShadow.a0(GameConfig.designWidth * 0.015f, GameConfig.designHeight * 0.25f);
                redShadow.i0(false);
                blueShadow.i0(false);
                greenShadow.i0(false);
                yellowShadow.i0(true);
                leftArrowTop.i0(true);
                leftArrowBottom.i0(false);
                rightArrowBottom.i0(false);
                break;
            case 2:
                greenShadow.a0(GameConfig.designWidth * 0.015f, GameConfig.designHeight * 0.575f);
                redShadow.i0(false);
                blueShadow.i0(false);
                greenShadow.i0(true);
                yellowShadow.i0(false);
                leftArrowTop.i0(false);
                leftArrowBottom.i0(true);
                rightArrowBottom.i0(false);
                break;
            case 3:
                redShadow.a0(GameConfig.designWidth * 0.595f, GameConfig.designHeight * 0.575f);
                redShadow.i0(true);
                blueShadow.i0(false);
                greenShadow.i0(false);
                yellowShadow.i0(false);
                leftArrowTop.i0(false);
                leftArrowBottom.i0(false);
                rightArrowBottom.i0(true);
                rightArrowBottom.c0(180.0f);
                break;
            case 4:
                blueShadow.a0(GameConfig.designWidth * 0.595f, GameConfig.designHeight * 0.25f);
                redShadow.i0(false);
                blueShadow.i0(true);
                greenShadow.i0(false);
                yellowShadow.i0(false);
                leftArrowTop.i0(false);
                leftArrowBottom.i0(false);
                rightArrowBottom.i0(false);
                rightArrowTop.i0(true);
                rightArrowTop.c0(180.0f);
                // Returns early so the rightArrowTop hide below does not undo the show for player
                // 4.
                return;
            default:
                return;
        }
        // Hides player 4's arrow on the way into players 1 to 3.
        rightArrowTop.i0(false);
    }

    public static void hideRotateButtons() {
        leftArrowTop.i0(false);
        leftArrowBottom.i0(false);
        rightArrowBottom.i0(false);
        rightArrowTop.i0(false);
    }
}
