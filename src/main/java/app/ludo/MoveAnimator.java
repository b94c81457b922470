package app.ludo;

import actions.Actions;
import geometry.Cell;
import scene.InputState;

import java.util.ArrayList;

/**
 * Steps a token one cell at a time along the current player's lane; all state is static, so only
 * one move can be animated at once.
 */
public class MoveAnimator
{
    static ArrayList<Cell> currentTiles;
    static int remaining;
    static int moveCount = 0;

    /**
     * Recursive per-step animation: each completed hop decrements remaining and schedules the next
     * until it reaches zero, then resolves landing, capture and turn hand-off. Callers must set
     * remaining and moveCount before the first call.
     */
    public static void advance(final EffectActor actor)
    {
        // If currentPlayer is outside 1..4, the lane from the previous move stays selected.
        if(Game.currentPlayer == 1) currentTiles = Game.lane1Tiles;
        else if(Game.currentPlayer == 2) currentTiles = Game.lane2Tiles;
        else if(Game.currentPlayer == 3) currentTiles = Game.lane3Tiles;
        else if(Game.currentPlayer == 4) currentTiles = Game.lane4Tiles;

        // Positions 57 and above get no animation, so remaining is left unchanged and the landing
        // logic never runs.
        if (actor.position < 57)
        {

           // Centres the token on the cell: the cell coordinate minus half a grid step, plus a
           // third of the token size.
           float x =  currentTiles.get(actor.position).x - Game.gridStep/2   + actor.getWidth()/3;
           float y =  currentTiles.get(actor.position).y - Game.gridStep/2   + actor.getHeight()/3;

            // The position increment and the follow-up logic run only after the scale and move
            // finish, so each hop is visible before the next starts.
            actor.addAction(Actions.chain(Actions.scaleTo(1.0f, 1.0f, 0.1f),Actions.moveTo(x,y, 0.1f), Actions.run(new Runnable() {
                public void run() {
                    if(!GameConfig.musicOffMode){
                        GameConfig.moveSound.setVolume(GameConfig.moveSound.play(),0.6f);
                    }
                    actor.position++;
                    remaining--;
                    // With remaining already at zero or below on entry, one hop still happens
                    // before landing logic runs.
                    if (remaining > 0)
                    {
                        advance(actor);
                    }
                    else
                    {
            // Safe squares: a token landing here captures nothing
            if ( actor.position ==9 ||  actor.position ==14 ||  actor.position ==22 ||  actor.position ==27 ||  actor.position ==35 ||  actor.position ==40 ||  actor.position ==48)
                            {
                                // A moveCount below 6 passes the turn after a 0.6 second delay;
                                // otherwise the same player moves again.
                                if(moveCount < 6)
                                {
                                    Game.yellowResultBg.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            TurnHelper.passTurn();
                                        }
                                    })));
                                    return;
                                }
                                // Player 3 in playerMode 1 rolls automatically after 0.5 seconds
                                // instead of waiting for a touch on the dice.
                                if(Game.currentPlayer == 3 && Game.playerMode == 1){
                                    Game.diceSprite.setTouchable(InputState.disabled);
                                    Game.yellowResultBg.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            Game.rollDice();
                                            TurnHelper.keepTurn();
                                        }
                                    })));
                                }
                                else
                                {
                                    Game.diceSprite.setTouchable(InputState.enabled);
                                    TurnHelper.keepTurn();
                                }
                                return;
                            }

                        // Capture is checked only off the listed safe squares; a captured token is
                        // walked back from one cell behind its position.
                        Game.capturedToken = Game.findCapturedToken(actor);
                        if (Game.capturedToken != null)
                        {
                            Game.capturedToken.captured = true;
                            // Hand-off for a capture is driven by animatePath's callback, which
                            // re-enables the dice.
                            animatePath(Game.capturedToken, Game.activeTiles, Game.capturedToken.position - 1);
                            TurnHelper.keepTurn();
                        }
                        else
                        {
                            if(moveCount < 6)
                            {
                                // Reaching finishIndex with a moveCount below 6 still keeps the
                                // turn instead of passing it.
                                if(actor.position != Game.finishIndex)
                                {
                                    Game.yellowResultBg.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            TurnHelper.passTurn();
                                        }
                                    })));
                                }
                                else
                                {
                                    // Removing and re-adding the actor puts it last in tokenGroup,
                                    // so it draws above the other tokens.
                                    actor.remove();
                                    Game.tokenGroup.addActor(actor);
                                    Effects.showFinish(actor);
                                    // capturedToken is null on this branch, so the check reduces
                                    // to whether player 3 is in playerMode 1.
                                    if(Game.currentPlayer != 3 || Game.playerMode != 1 || Game.capturedToken != null){
                                        Game.diceSprite.setTouchable(InputState.enabled);
                                        TurnHelper.keepTurn();
                                    }
                                    else
                                    {
                                        Game.yellowResultBg.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable()
                                        {
                                            public void run()
                                            {
                                                Game.diceSprite.setTouchable(InputState.disabled);
                                                Game.rollDice();
                                                TurnHelper.keepTurn();
                                            }
                                        })));
                                    }
                                }
                            }
                            else
                            {
                                if (actor.position >= Game.finishIndex)
                                {
                                    Effects.showFinish(actor);
                                }
                                actor.remove();
                                Game.tokenGroup.addActor(actor);
                                if(Game.currentPlayer != 3 || Game.playerMode != 1 || Game.capturedToken != null){
                                    TurnHelper.keepTurn();
                                    Game.diceSprite.setTouchable(InputState.enabled);
                                }
                                else
                                {
                                    Game.yellowResultBg.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            Game.diceSprite.setTouchable(InputState.disabled);
                                            Game.rollDice();
                                            TurnHelper.keepTurn();
                                            if(!GameConfig.musicOffMode){
                                                GameConfig.diceSound.setVolume(GameConfig.diceSound.play(),0.6f);
                                            }
                                        }
                                    })));
                                }
                            }
                        }
                        if(Game.currentPlayer == 3 && Game.playerMode == 1 && Game.capturedToken == null)
                        {
                            int colorIndex = actor.owner.colorIndex;
                        }

                        actor.remove();
                        Game.tokenGroup.addActor(actor);

                    }
                }
            })));
        }
    }

    /**
     * Moves the actor to path[index], then sends Game.capturedToken to its owner's free home cell
     * and resets its position to -1. index is never decremented, so the walk-back is a single
     * move. A negative index does nothing, leaving the dice untouched.
     */
    public static void animatePath(final EffectActor actor, final ArrayList<Cell> path, final int index)
    {

        if (index >= 0) {
            actor.addAction(Actions.sequence(Actions.moveTo(path.get(index).x, path.get(index).y, 0.07F), Actions.run(new Runnable() {
                public void run() {
                    if(index >= 0) {
                        Cell pos = actor.owner.freeHomeCell();
                        Game.capturedToken.addAction(Actions.moveTo(pos.x, pos.y, 0.5f));
                        Game.capturedToken.position = -1;
                        // Clears hasActiveTokens once the owner has no token left on the board.
                        if(Scorer.countActiveTokens(actor.owner) == 0){
                            actor.owner.hasActiveTokens = false;
                        }
                    }
                    Game.diceSprite.setTouchable(InputState.enabled);
                    // Player 3 in playerMode 1 rolls on its own after 0.5 seconds, since it keeps
                    // the turn after a capture.
                    if((Game.currentPlayer == 3 && Game.playerMode == 1)){
                        Game.yellowResultBg.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable()
                        {
                            public void run()
                            {
                                Game.rollDice();
                                TurnHelper.keepTurn();
                            }
                        })));
                    }
                 }
            })));
        }
    }
}
