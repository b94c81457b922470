/*
 * Animates a token's dice move one cell at a time, then settles what follows the last step: a stop
 * on a safe square, a capture, reaching the end of the path, or giving control back to the dice.
 * moveSteps seeds a shared step counter from rolledValue and calls advance. advance queues a
 * scale, a move and a callback on the actor, and each callback moves the slot on and calls advance
 * again until the counter runs out. The end-of-move logic reads and writes BoardScreen state such
 * as capturedToken, the dice's touchability and turnTimer, on which delayed follow-up calls are
 * queued. Because remaining and currentTiles are static, two overlapping moves would share one
 * counter and one lane.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import java.util.ArrayList;
import com.badlogic.gdx.math.Vector2;

public class MoveAnimator
{
    /**
     * Lane of the current player, chosen again on every step; when currentPlayer is outside 1 to
     * 4, the lane from the previous call is kept.
     */
    static ArrayList<Vector2> currentTiles;
    /**
     * Steps left in the current move; each step's callback lowers it, and the move ends once it is
     * not above 0. A rolledValue of 0 or less still walks one step, because the check comes after
     * the first decrement: 0 becomes -1 and the move ends.
     */
    static int remaining;
    /**
     * Read here only in comparisons with 6. Below 6, the safe-square and plain-move branches queue
     * rotateObject. At 6 or more, those branches give control back to the dice, or to the
     * automatic roll for player 3 in playerMode 1.
     */
    static int moveCount = 0;
    // The rolled value, which every rule reads.
    static int rolledValue;

    // Walks the piece the rolled number of cells along its player's lane.
    public static void moveSteps(EffectActor piece)
    {
        // selectActiveTiles must run before the walk, since a capture at the end walks the
        // captured token along BoardScreen.activeTiles.
        BoardScreen.selectActiveTiles(piece);
        remaining = rolledValue;
        advance(piece);
    }

    /**
     * Queues one step and is called again from that step's completion callback, so the steps run
     * one after another on the stage's action loop rather than as nested calls on the stack. An
     * actor whose slot is already at pathLength or beyond gets no action, and none of the
     * end-of-move handling runs.
     */
    public static void advance(final EffectActor actor)
    {
        if(BoardScreen.currentPlayer == 1) currentTiles = BoardScreen.lane1Tiles;
        else if(BoardScreen.currentPlayer == 2) currentTiles = BoardScreen.lane2Tiles;
        else if(BoardScreen.currentPlayer == 3) currentTiles = BoardScreen.lane3Tiles;
        else if(BoardScreen.currentPlayer == 4) currentTiles = BoardScreen.lane4Tiles;

        if (actor.slot < BoardScreen.pathLength)
        {

           // The target comes from the tile at the current slot before slot is incremented, so a
           // slot of n means the token stands on tile n - 1. The offset goes half a grid step back
           // and a third of the actor's size forward; for example, tile x 100, gridStep 40 and
           // width 30 give 100 - 20 + 10 = 90.
           float x =  currentTiles.get(actor.slot).x - BoardScreen.gridStep/2   + actor.getWidth()/3;
           float y =  currentTiles.get(actor.slot).y - BoardScreen.gridStep/2   + actor.getHeight()/3;

            // The scale resets to 1 over 0.1 s, then the move takes 0.1 s, and only after both
            // does the callback change slot and remaining, so slot never changes partway through
            // the animation.
            actor.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.1f),Actions.moveTo(x,y, 0.1f), Actions.run(new Runnable() {
                public void run() {
                    if(!GameConfig.muted){
                        GameConfig.walkClockSound.setVolume(GameConfig.walkClockSound.play(),0.6f);
                    }
                    actor.slot++;
                    remaining--;
                    if (remaining > 0)
                    {
                        advance(actor);
                    }
                    else
                    {
            // Safe squares: a token landing here captures nothing
            if ( actor.slot ==9 ||  actor.slot ==14 ||  actor.slot ==22 ||  actor.slot ==27 ||  actor.slot ==35 ||  actor.slot ==40 ||  actor.slot ==48)
                            {
                                // No capture lookup runs on a safe square. Both paths here return
                                // early, so the pawnGroup reordering at the end of the callback is
                                // skipped.
                                if(moveCount < 6)
                                {
                                    // turnTimer only hosts delayed actions; rotateObject fires 0.6
                                    // s later on the stage's action loop.
                                    BoardScreen.turnTimer.addAction(Actions.sequence(Actions.delay(0.6F), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            RotateObjectController.rotateObject();
                                        }
                                    })));
                                    return;
                                }
                                // For currentPlayer 3 when playerMode is 1, the dice is made
                                // untouchable and rollDice is called after 0.5 s instead of
                                // waiting for a touch; for every other case the dice is enabled
                                // again.
                                if(BoardScreen.currentPlayer == 3 && BoardScreen.playerMode == 1){
                                    BoardScreen.diceSprite.setTouchable(Touchable.disabled);
                                    BoardScreen.turnTimer.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            BoardScreen.rollDice();
                                            RotateObjectController.updateRotateLayout();
                                        }
                                    })));
                                }
                                else
                                {
                                    BoardScreen.diceSprite.setTouchable(Touchable.enabled);
                                    RotateObjectController.updateRotateLayout();
                                }
                                return;
                            }

                        // The result is stored in BoardScreen.capturedToken, which animatePath and
                        // the conditions below read.
                        BoardScreen.capturedToken = BoardScreen.findCapturedToken(actor);
                        if (BoardScreen.capturedToken != null)
                        {
                            BoardScreen.capturedToken.captured = true;
                            // slot - 1 is the tile the captured token stands on, since slot n is
                            // drawn on tile n - 1. A captured token at slot 0 gives -1, and
                            // animatePath then does nothing. updateRotateLayout below runs at
                            // once, before the captured token's animation ends.
                            animatePath(BoardScreen.capturedToken, BoardScreen.activeTiles, BoardScreen.capturedToken.slot - 1);
                            RotateObjectController.updateRotateLayout();
                        }
                        else
                        {
                            if(moveCount < 6)
                            {
                                // Reaching pathLength with a moveCount below 6 still keeps the
                                // turn instead of passing it.
                                if(actor.slot != BoardScreen.pathLength)
                                {
                                    BoardScreen.turnTimer.addAction(Actions.sequence(Actions.delay(0.6f), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            RotateObjectController.rotateObject();
                                        }
                                    })));
                                }
                                else
                                {
                                    // Removing and re-adding the actor puts it last in pawnGroup,
                                    // so it draws above the other tokens.
                                    actor.remove();
                                    BoardScreen.pawnGroup.addActor(actor);
                                    BlastEffects.playBlast(actor);
                                    // capturedToken is null on this path, so the automatic roll in
                                    // the else runs exactly when currentPlayer is 3 and playerMode
                                    // is 1.
                                    if(BoardScreen.currentPlayer != 3 || BoardScreen.playerMode != 1 || BoardScreen.capturedToken != null){
                                        BoardScreen.diceSprite.setTouchable(Touchable.enabled);
                                        RotateObjectController.updateRotateLayout();
                                    }
                                    else
                                    {
                                        BoardScreen.turnTimer.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable()
                                        {
                                            public void run()
                                            {
                                                BoardScreen.diceSprite.setTouchable(Touchable.disabled);
                                                BoardScreen.rollDice();
                                                RotateObjectController.updateRotateLayout();
                                            }
                                        })));
                                    }
                                }
                            }
                            else
                            {
                                // advance stops queuing steps once slot reaches pathLength, so
                                // this is true only when the last step landed exactly on
                                // pathLength.
                                if (actor.slot >= BoardScreen.pathLength)
                                {
                                    BlastEffects.playBlast(actor);
                                }
                                actor.remove();
                                BoardScreen.pawnGroup.addActor(actor);
                                if(BoardScreen.currentPlayer != 3 || BoardScreen.playerMode != 1 || BoardScreen.capturedToken != null){
                                    RotateObjectController.updateRotateLayout();
                                    BoardScreen.diceSprite.setTouchable(Touchable.enabled);
                                }
                                else
                                {
                                    BoardScreen.turnTimer.addAction(Actions.sequence(Actions.delay(0.5f), Actions.run(new Runnable()
                                    {
                                        public void run()
                                        {
                                            BoardScreen.diceSprite.setTouchable(Touchable.disabled);
                                            BoardScreen.rollDice();
                                            RotateObjectController.updateRotateLayout();
                                            // This automatic-roll path is the only one that plays
                                            // the rolling sound; the other rollDice calls stay
                                            // silent.
                                            if(!GameConfig.muted){
                                                GameConfig.rollingSound.setVolume(GameConfig.rollingSound.play(),0.6f);
                                            }
                                        }
                                    })));
                                }
                            }
                        }

                        // Runs after both the capture and non-capture branches, so the moved token
                        // ends last in pawnGroup and is drawn on top.
                        actor.remove();
                        BoardScreen.pawnGroup.addActor(actor);

                    }
                }
            })));
        }
    }

    /**
     * Moves the actor to path[index], then sends BoardScreen.capturedToken to its owner's free home cell
     * and resets its position to -1. index is never decremented, so the walk-back is a single
     * move. A negative index does nothing, leaving the dice untouched.
     */
    public static void animatePath(final EffectActor actor, final ArrayList<Vector2> path, final int index)
    {

        // When called from advance, actor and BoardScreen.capturedToken are the same token. The
        // slot reset to -1 waits until the 0.07 s move has finished, and the 0.5 s slide home is
        // only queued at that point.
        if (index >= 0) {
            actor.addAction(Actions.sequence(Actions.moveTo(path.get(index).x, path.get(index).y, 0.07F), Actions.run(new Runnable() {
                public void run() {
                    if(index >= 0) {
                        Vector2 pos = actor.player.getSlotPosition();
                        BoardScreen.capturedToken.addAction(Actions.moveTo(pos.x, pos.y, 0.5f));
                        BoardScreen.capturedToken.slot = -1;
                        // hasActiveTokens is cleared when the player's count is 0 after the reset;
                        // nothing here sets it back to true.
                        if(PlaySection.countActiveTokens(actor.player) == 0){
                            actor.player.hasActiveTokens = false;
                        }
                    }
                    // The dice is enabled again even on the automatic path for player 3 in
                    // playerMode 1, where rollDice follows 0.5 s later.
                    BoardScreen.diceSprite.setTouchable(Touchable.enabled);
                    if((BoardScreen.currentPlayer == 3 && BoardScreen.playerMode == 1)){
                        BoardScreen.turnTimer.addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable()
                        {
                            public void run()
                            {
                                BoardScreen.rollDice();
                                RotateObjectController.updateRotateLayout();
                            }
                        })));
                    }
                 }
            })));
        }
    }
}
