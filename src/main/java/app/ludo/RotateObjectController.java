/*
 * Passes the turn to the next player for the current playerMode, moves the dice sprite to that
 * player's corner, and then calls updateRotateLayout to show that player's shadow and turn arrow.
 * Mode 2 alternates players 1 and 3, mode 3 cycles 1→2→3, and mode 4 cycles 1→2→3→4. Any other
 * mode alternates 1 and 3 with player 3's dice not tappable, and in mode 1 that turn rolls by
 * itself. rotateObject sets currentPlayer first, and the layout method then reads it, so that
 * order must hold.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import static app.ludo.BoardScreen.*;

public class RotateObjectController {
    /**
     * Every branch gives the dice the same 7.png image and places it by player: 1 at (arrowX,
     * arrowY), 2 at (arrowX, topY), 3 at (rightX, topY), 4 at (rightX, arrowY).
     */
    public static void rotateObject() {
        if (playerMode != 2) {
            if (playerMode == 3) {
                if (currentPlayer == 1) {
                    currentPlayer = 2;
                    diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.setPosition(arrowX, topY);
                    diceSprite.setTouchable(Touchable.enabled);
                } else if (currentPlayer == 2) {
                    currentPlayer = 3;
                    diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.setPosition(rightX, topY);
                    diceSprite.setTouchable(Touchable.enabled);
                } else {
                    // Any currentPlayer other than 1 or 2 lands here and wraps to player 1.
                    currentPlayer = 1;
                    diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.setPosition(arrowX, arrowY);
                    diceSprite.setTouchable(Touchable.enabled);
                }
                updateRotateLayout();
            } else if (playerMode != 4) {
                // This branch covers modes other than 2, 3 and 4, mode 1 among them.
                if (currentPlayer == 1) {
                    currentPlayer = 3;
                    // Player 3's dice is made untappable, so only the delayed roll below, in mode
                    // 1, can roll it.
                    diceSprite.setTouchable(Touchable.disabled);
                    diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.setPosition(rightX, topY);
                } else {
                    currentPlayer = 1;
                    diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                    diceSprite.setPosition(arrowX, arrowY);
                    diceSprite.setTouchable(Touchable.enabled);
                }
                updateRotateLayout();
                // against the computer, its turn is rolled automatically after a short delay
                if (currentPlayer == 3 && playerMode == 1) {
                    // buttonGroup carries the 0.8 s delay. The run disables the dice once more
                    // before BoardScreen.rollDice, and the rolling sound starts after the roll
                    // call.
                    buttonGroup.addAction(Actions.sequence(Actions.delay(0.8f), Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            diceSprite.setTouchable(Touchable.disabled);
                            BoardScreen.rollDice();
                            if (!GameConfig.muted) {
                                GameConfig.rollingSound.setVolume(GameConfig.rollingSound.play(), 0.6f);
                            }
                        }
                    })));
                }
            } else if (currentPlayer == 1) {
                // Mode 4 is the full four-player cycle; only here does player 4 get the dice, at
                // (rightX, arrowY).
                currentPlayer = 2;
                diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.setPosition(arrowX, topY);
                diceSprite.setTouchable(Touchable.enabled);
                updateRotateLayout();
            } else if (currentPlayer == 2) {
                currentPlayer = 3;
                diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.setPosition(rightX, topY);
                diceSprite.setTouchable(Touchable.enabled);
                updateRotateLayout();
            } else if (currentPlayer == 3) {
                currentPlayer = 4;
                diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.setPosition(rightX, arrowY);
                diceSprite.setTouchable(Touchable.enabled);
                updateRotateLayout();
            } else {
                // Player 4, or any other value, wraps to 1.
                currentPlayer = 1;
                diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
                diceSprite.setPosition(arrowX, arrowY);
                diceSprite.setTouchable(Touchable.enabled);
                updateRotateLayout();
            }
        } else if (currentPlayer == 1) {
            // Mode 2 alternates 1 and 3, with the dice tappable on both turns.
            currentPlayer = 3;
            diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
            diceSprite.setPosition(rightX, topY);
            diceSprite.setTouchable(Touchable.enabled);
            updateRotateLayout();
        } else {
            currentPlayer = 1;
            diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/7.png"))));
            diceSprite.setPosition(arrowX, arrowY);
            diceSprite.setTouchable(Touchable.enabled);
            updateRotateLayout();
        }
    }

    /**
     * Shows only the current player's shadow, moved to its quarter of the design area. As
     * fractions of width and height, player 1 sits at (0.015, 0.25), 2 at (0.015, 0.575), 3 at
     * (0.595, 0.575) and 4 at (0.595, 0.25). With a 720×1280 design, player 1's shadow lands at
     * (10.8, 320). Each case also shows one arrow and hides the others.
     */
    public static void updateRotateLayout() {
        switch (currentPlayer) {
            case 1:
                yellowShadow.setPosition(GameConfig.designWidth * 0.015f, GameConfig.designHeight * 0.25f);
                redShadow.setVisible(false);
                blueShadow.setVisible(false);
                greenShadow.setVisible(false);
                yellowShadow.setVisible(true);
                leftArrowTop.setVisible(true);
                leftArrowBottom.setVisible(false);
                rightArrowBottom.setVisible(false);
                break;
            case 2:
                greenShadow.setPosition(GameConfig.designWidth * 0.015f, GameConfig.designHeight * 0.575f);
                redShadow.setVisible(false);
                blueShadow.setVisible(false);
                greenShadow.setVisible(true);
                yellowShadow.setVisible(false);
                leftArrowTop.setVisible(false);
                leftArrowBottom.setVisible(true);
                rightArrowBottom.setVisible(false);
                break;
            case 3:
                redShadow.setPosition(GameConfig.designWidth * 0.595f, GameConfig.designHeight * 0.575f);
                redShadow.setVisible(true);
                blueShadow.setVisible(false);
                greenShadow.setVisible(false);
                yellowShadow.setVisible(false);
                leftArrowTop.setVisible(false);
                leftArrowBottom.setVisible(false);
                rightArrowBottom.setVisible(true);
                // Players 3 and 4 turn their arrow by 180°, and the rotation is set again each
                // time the case runs.
                rightArrowBottom.setRotation(180.0f);
                break;
            case 4:
                blueShadow.setPosition(GameConfig.designWidth * 0.595f, GameConfig.designHeight * 0.25f);
                redShadow.setVisible(false);
                blueShadow.setVisible(true);
                greenShadow.setVisible(false);
                yellowShadow.setVisible(false);
                leftArrowTop.setVisible(false);
                leftArrowBottom.setVisible(false);
                rightArrowBottom.setVisible(false);
                rightArrowTop.setVisible(true);
                rightArrowTop.setRotation(180.0f);
                // Return rather than break, so the rightArrowTop hide after the switch is skipped
                // and player 4's arrow stays visible.
                return;
            default:
                // Any other value returns without touching a shadow or arrow, leaving the previous
                // layout on screen.
                return;
        }
        // Cases 1 to 3 reach this and hide the arrow that player 4 shows.
        rightArrowTop.setVisible(false);
    }

    /**
     * Hides all four turn arrows and leaves the shadows as they are.
     */
    public static void hideRotateButtons() {
        leftArrowTop.setVisible(false);
        leftArrowBottom.setVisible(false);
        rightArrowBottom.setVisible(false);
        rightArrowTop.setVisible(false);
    }
}
