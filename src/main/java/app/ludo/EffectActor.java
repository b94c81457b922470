package app.ludo;

import java.util.ArrayList;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.math.Vector2;

//Image that can show a spinning star next to itself
public class EffectActor extends Image {
	public int index;
	public int slot;
	public PlaySection player; //owner
	public Image star;
	ArrayList<Vector2> lane; //tiles in lane
	boolean captured;
	boolean active;

	public EffectActor(Texture tex, int index) {
		super(tex);
		this.player = null;
		this.index = index;
	}

	public EffectActor(Texture tex, int index, int slot, PlaySection player, Group group) {
		super(tex);
		this.player = player;
		this.index = index;
		this.slot = slot;
		// Star starts hidden at an off-screen offset; act() repositions it every frame, so these
		// coordinates only matter before the first act().
		star = ActorFactory.createButton("playsection/gw_star.png", "gw_star", 0, -100, 40, 40, 1.0f, 1.0f, Boolean.FALSE, Touchable.disabled, group);

		//Attach the lane that belongs to the owner's number
		if (player.index == 1) {
			lane = BoardScreen.lane1Tiles;
		} else if (player.index == 3) {
			lane = BoardScreen.lane3Tiles;
		} else if (player.index == 2) {
			lane = BoardScreen.lane2Tiles;
		} else if (player.index == 4) {
			lane = BoardScreen.lane4Tiles;
		} else return;
	}

	@Override
	public void act(float deltaTime) {
		super.act(deltaTime);
		// The short constructor never creates the star, so act() must skip it.
		if (star != null) {
			//keep the star slightly offset from this actor
			star.setPosition(this.getX() + 3, this.getY() - 2);
		}
	}

	/**
	 * Calling this twice stacks two forever actions and doubles the spin speed; stopSpinning
	 * clears both.
	 */
	public void startSpinning() {
		// One full counter-clockwise turn every 1.5 seconds.
		star.addAction(Actions.forever(Actions.rotateBy(-360, 1.5f)));
		star.setVisible(true);
	}

	public void stopSpinning() {
		star.clearActions();
		//revert rotation to 0
		star.setRotation(0);
		star.setVisible(false);
	}
}
