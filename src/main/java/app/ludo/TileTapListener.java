/*
 * Handles taps on a piece: touchDown passes its tile to handleTap and returns false, leaving the
 * touch unclaimed. A piece at home (-1) enters its lane at slot 1 when MoveAnimator.rolledValue is
 * 6 or 1. A piece at 0 or beyond goes through finishMove to MoveAnimator.moveSteps, and any other
 * tap does nothing.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class TileTapListener extends InputListener{

EffectActor tile;

    public TileTapListener(EffectActor tile) {
        this.tile = tile;
    }
    
    
    
    @Override
    public boolean touchDown(InputEvent e, float x, float y, int pointer, int button){
        handleTap(tile);
       return false; 
    }
	
	
	
	
	
    public static void handleTap(EffectActor piece) {
        // A piece still at home (-1) can only leave it on a roll of 6 or 1
        if ((piece.slot == -1) && ((MoveAnimator.rolledValue == 6) || (MoveAnimator.rolledValue == 1))) {
            
        	if(!GameConfig.muted)
        		GameConfig.openHomeSound.setVolume(GameConfig.openHomeSound.play(), 0.6f);
     	   
        	piece.player.resetSlots();                    
            piece.slot = 1;
            // The piece lands on the first lane point shifted 5 left and 1 down: x becomes (x -
            // 15.5) + 10.5 = x - 5, so a point at 100 gives 95.
            piece.addAction(Actions.moveTo((piece.lane.get(0).x  - 15.5f)+10.5f, (piece.lane.get(0).y  - 15.5f)+14.5f, 0.3f));               
            ControlPanel.applyButtonStates();
            piece.remove();
            // Re-adding puts the piece last among pawnGroup's children, so it is drawn above the
            // other pieces.
            BoardScreen.pawnGroup.addActor(piece);
            // After half a second the dice becomes touchable again and, for a computer-controlled
            // player, is rolled straight away with its sound.
            BoardScreen.buttonGroup.addAction(Actions.sequence((Actions.delay(.5f)), (Actions.run(new Runnable() {
                public void run() {
                    BoardScreen.diceSprite.setTouchable(Touchable.enabled);
                    RotateObjectController.updateRotateLayout();                  
                    if (piece.player.computerControlled) {
                        BoardScreen.rollDice();
                        if(!GameConfig.muted)
                        	GameConfig.rollingSound.setVolume(GameConfig.rollingSound.play(), 0.6f);
                    }
                }
            }))));
            return;
        }
        else if (piece.slot >= 0) {
        	
            piece.remove();
            BoardScreen.pawnGroup.addActor(piece);            
            finishMove(piece);
            
        }
    }
    
    public static void finishMove(EffectActor piece){
        piece.remove();
        BoardScreen.pawnGroup.addActor(piece);
        MoveAnimator.moveSteps(piece);
        piece.player.resetSlots();       
        ControlPanel.applyButtonStates();
    }
}
