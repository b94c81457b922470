package app.ludo;

import v0.InputEvent;
import v0.InputListener;
import v0.Touchable;
import w0.Actions;

public class TileTapListener extends InputListener{

WinStar tile;

    public TileTapListener(WinStar tile) {
        this.tile = tile;
    }
    
    
    
    @Override
    public boolean i(InputEvent e, float x, float y, int p, int b){
        handleTap(tile);
       // Returning false leaves the touch-down unclaimed, so this listener gets no further events
       // for that touch.
       return false; 
    }
	
	
	
	
	
    public static void handleTap(WinStar i) {
        // A piece still at home (-1) can only leave it on a roll of 6 or 1
        if ((i.slot == -1) && ((MoveAnimator.animatePath == 6) || (MoveAnimator.animatePath == 1))) {
            
        	if(!LudoLoader.muted)
        		LudoLoader.openHomeSound.m(LudoLoader.openHomeSound.y(), 0.6f);
     	   
        	i.player.j();                    
            i.slot = 1;
            // Start moves the piece to the first cell of its path, offset from that cell's corner
            // by the fixed pixel amounts.
            i.j(Actions.h((i.path.get(0).e  - 15.5f)+10.5f, (i.path.get(0).f  - 15.5f)+14.5f, 0.3f));               
            ControlPanel.applyButtonStates();
            // Removing and re-adding the piece puts it last in the board group, so it draws over
            // the other pieces.
            i.R();
            BoardScreen.boardGroup.l0(i);
            // After 0.5 seconds the dice is enabled again; a player whose flag is set rolls on
            // their own, giving the extra turn that taking a piece out earns.
            BoardScreen.overlayGroup.j(Actions.q((Actions.c(.5f)), (Actions.l(new Runnable() {
                public void run() {
                    BoardScreen.diceSprite.h0(Touchable.enabled);
                    RotateObjectController.updateRotateLayout();                  
                    if (i.player.i) {
                        BoardScreen.rollDice();
                        if(!LudoLoader.muted)
                        	LudoLoader.rollingSound.m(LudoLoader.rollingSound.y(), 0.6f);
                    }
                }
            }))));
            return;
        }
        else if (i.slot >= 0) {
        	
            i.R();
            BoardScreen.boardGroup.l0(i);            
            finishMove(i);
            
        }
    }
    
    /**
     * The piece is raised to the top first, then moved along its path, then the turn state and
     * buttons are updated.
     */
    public static void finishMove(WinStar w){
        w.R();
        BoardScreen.boardGroup.l0(w);
        MoveAnimator.advance(w);
        w.player.j();       
        ControlPanel.applyButtonStates();
    }
}
