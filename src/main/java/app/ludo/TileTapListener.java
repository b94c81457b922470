package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class TileTapListener extends v0.g_2{

EffectActor tile;

    public TileTapListener(EffectActor tile) {
        this.tile = tile;
    }
    
    
    
    @Override
    public boolean i(v0.f_2 e, float x, float y, int p, int b){
        handleTap(tile);
       // Returning false leaves the touch-down unclaimed, so this listener gets no further events
       // for that touch.
       return false; 
    }
	
	
	
	
	
    public static void handleTap(EffectActor i) {
        // A piece still at home (-1) can only leave it on a roll of 6 or 1
        if ((i.slot == -1) && ((MoveAnimator.animatePath == 6) || (MoveAnimator.animatePath == 1))) {
            
        	if(!GameConfig.muted)
        		GameConfig.openHomeSound.m(GameConfig.openHomeSound.y(), 0.6f);
     	   
        	i.player.resetSlots();                    
            i.slot = 1;
            // Start moves the piece to the first cell of its path, offset from that cell's corner
            // by the fixed pixel amounts.
            i.j(w0.a_2.h((i.lane.get(0).e  - 15.5f)+10.5f, (i.lane.get(0).f  - 15.5f)+14.5f, 0.3f));               
            ControlPanel.applyButtonStates();
            // Removing and re-adding the piece puts it last in the board group, so it draws over
            // the other pieces.
            i.R();
            BoardScreen.pawnGroup.l0(i);
            // After 0.5 seconds the dice is enabled again; a player whose flag is set rolls on
            // their own, giving the extra turn that taking a piece out earns.
            BoardScreen.buttonGroup.j(w0.a_2.q((w0.a_2.c(.5f)), (w0.a_2.l(new Runnable() {
                public void run() {
                    BoardScreen.diceSprite.h0(Touchable.enabled);
                    RotateObjectController.updateRotateLayout();                  
                    if (i.player.pendingFlag) {
                        BoardScreen.rollDice();
                        if(!GameConfig.muted)
                        	GameConfig.rollingSound.m(GameConfig.rollingSound.y(), 0.6f);
                    }
                }
            }))));
            return;
        }
        else if (i.slot >= 0) {
        	
            i.R();
            BoardScreen.pawnGroup.l0(i);            
            finishMove(i);
            
        }
    }
    
    /**
     * The piece is raised to the top first, then moved along its path, then the turn state and
     * buttons are updated.
     */
    public static void finishMove(EffectActor w){
        w.R();
        BoardScreen.pawnGroup.l0(w);
        MoveAnimator.moveSteps(w);
        w.player.resetSlots();       
        ControlPanel.applyButtonStates();
    }
}
