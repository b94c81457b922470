/*
 * Shows and closes two modal panels over the board, working only through static BoardScreen
 * fields: the quit confirmation lives in buttonPanelGroup and the settings panel in outPanelGroup.
 * Opening either one disables touch on pawnGroup, lays blackOverlay over the pawns, sets a flag
 * and scales the group in over 0.3 s. After a delay on buttonGroup it also sets paused. The panel
 * buttons undo that state: quit's no and settings' close or rate restore touch and clear paused,
 * while yes and exit switch to MainMenuScreen.
 */
package app.ludo;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.math.Interpolation;

public class PanelController {

	/**
	 * Closes the settings panel. Scale 0 lets the next showSettingsPanel scaleTo grow it from
	 * nothing, and clear empties outPanelGroup of its buttons and listeners. It leaves
	 * buttonPanelGroup and exitRequested untouched.
	 */
	public static void hidePanels() {
		BoardScreen.outPanelGroup.setVisible(false);
		BoardScreen.outPanelGroup.setScale(0f, 0f);
		BoardScreen.blackOverlay.setVisible(false);
		BoardScreen.paused = false;
		BoardScreen.dialogOpen = false;
		BoardScreen.outPanelGroup.clear();
		BoardScreen.pawnGroup.setTouchable(Touchable.enabled);

	}

	public static void showQuitPanel() {
		BoardScreen.exitRequested = true;
		BoardScreen.pawnGroup.setTouchable(Touchable.disabled);
		// addActor moves the overlay to the end of pawnGroup's children, so it is drawn over every
		// pawn even if it was added earlier.
		BoardScreen.pawnGroup.addActor(BoardScreen.blackOverlay);
		BoardScreen.blackOverlay.setVisible(true);

		BoardScreen.buttonPanelGroup.setVisible(true);
		// clear also drops the group's old children, listeners and actions, so the check below
		// sees an empty group and the buttons and the listener are built anew on each call.
		BoardScreen.buttonPanelGroup.clear();
		// The scale-in action is added after clear, which would otherwise remove it.
		BoardScreen.buttonPanelGroup.addAction(Actions.sequence(Actions.scaleTo(1, 1, .3f, Interpolation.swingOut)));
		// The panel's actors are only built the first time it is shown
		if (BoardScreen.buttonPanelGroup.getChildren().size == 0) {
			ActorFactory.createButton("quitPanel/gw_quit.png", "gw_quit",
					(GameConfig.designWidth * 0.1f), (GameConfig.designHeight * 0.3f),
					(GameConfig.designWidth * 0.81f), (GameConfig.designHeight * 0.39f), 1f, 1f, true,
					Touchable.disabled, BoardScreen.buttonPanelGroup);
			// Each yes and no label sits on a blue back button at the same spot; the label is
			// added later, so it is drawn and hit first. The back is a little wider (0.184 of the
			// width against 0.17), so a tap at 0.44 of the width hits "yes1" and does nothing.
			BoardScreen.quitYesBack = ActorFactory.createButton("gw_common/gw_botbtn.png", "yes1",
					(GameConfig.designWidth * 0.26f), (GameConfig.designHeight * 0.375f),
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.buttonPanelGroup);
			BoardScreen.quitYesButton = ActorFactory.createButton("quitPanel/gw_yes.png", "gw_yes",
					(GameConfig.designWidth * 0.26f), (GameConfig.designHeight * 0.375f),
					(GameConfig.designWidth * 0.17f), (GameConfig.designHeight * 0.104f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.buttonPanelGroup);
			BoardScreen.quitNoBack = ActorFactory.createButton("gw_common/gw_botbtn.png", "no1",
					(GameConfig.designWidth * 0.6f), (GameConfig.designHeight * 0.375f),
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.buttonPanelGroup);
			BoardScreen.quitNoButton = ActorFactory.createButton("quitPanel/gw_no.png", "gw_no",
					(GameConfig.designWidth * 0.6f), (GameConfig.designHeight * 0.375f),
					(GameConfig.designWidth * 0.17f), (GameConfig.designHeight * 0.104f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.buttonPanelGroup);
			// The delay matches the 0.3 s scale-in, so paused is set once the panel has grown; it
			// runs on buttonGroup, which the clear above does not touch.
			BoardScreen.buttonGroup
					.addAction(Actions.delay(0.3f, Actions.run(new Runnable() {
						public void run() {
							BoardScreen.paused = true;
						}
					})));

			BoardScreen.buttonPanelGroup.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Only the first pointer is handled, and the tap sound plays before
					// hit-testing, so it also sounds on the background.
					if (pointer == 0) {
						if (!GameConfig.muted)
							GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
						// x and y are in the group's own coordinates, and hit with touchable true
						// skips the disabled background image, so only buttons can come back.
						Actor actor = BoardScreen.buttonPanelGroup.hit(x, y, true);
						if (actor != null && actor.getName() != null) {
							if ("gw_yes".equals(actor.getName())) {
								// The board is made touchable again only by yes or no, so the
								// panel keeps the board locked and paused until one is hit.
								BoardScreen.pawnGroup.setTouchable(Touchable.enabled);
								((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
								BoardScreen.paused = false;
							} else if ("gw_no".equals(actor.getName())) {
								BoardScreen.buttonPanelGroup.setVisible(false);
								BoardScreen.blackOverlay.setVisible(false);
								
								// Scale 0 lets the next showQuitPanel grow the panel again from
								// nothing, and clearing exitRequested ends the request set on
								// opening.
								BoardScreen.buttonPanelGroup.setScale(0f, 0f);
								BoardScreen.pawnGroup.setTouchable(Touchable.enabled);
								BoardScreen.paused = false;
								BoardScreen.exitRequested = false;
							}
						}
					}
					// Returning true claims the touch for this panel whether or not a button was
					// hit.
					return true;
				}
			});
		}
	}

	public static void showSettingsPanel() {
		// dialogOpen is set on opening and cleared by the close, rate and exit buttons.
		BoardScreen.dialogOpen = true;
		BoardScreen.pawnGroup.setTouchable(Touchable.disabled);
		BoardScreen.pawnGroup.addActor(BoardScreen.blackOverlay);
		BoardScreen.blackOverlay.setVisible(true);

		BoardScreen.outPanelGroup.setVisible(true);
		BoardScreen.outPanelGroup.clear();
		BoardScreen.outPanelGroup.addAction(Actions.sequence(Actions.scaleTo(1, 1, .3f, Interpolation.swingOut)));

		// The panel's actors are only built the first time it is shown
		if (BoardScreen.outPanelGroup.getChildren().size == 0) {
			ActorFactory.createButton("settingspanel/gw_setting.png", "gw_setting",
					(GameConfig.designWidth * 0.1f), (GameConfig.designHeight * 0.3f),
					(GameConfig.designWidth * 0.81f), (GameConfig.designHeight * 0.39f), 1f, 1f, true,
					Touchable.disabled, BoardScreen.outPanelGroup);

			// Three columns, at 0.20, 0.42 and 0.635 of the width and one cell above 0.38 of the
			// height, each stack a blue back, a hidden pressed variant and a label or toggle;
			// later actors are drawn over earlier ones.
			BoardScreen.rateBack = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "rateT",
					(GameConfig.designWidth * 0.20f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.outPanelGroup);
			BoardScreen.rateTap = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "rateM",
					(GameConfig.designWidth * 0.20f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, false,
					Touchable.enabled, BoardScreen.outPanelGroup);

			BoardScreen.rateButton = ActorFactory.createButton("settingspanel/gw_rateus.png", "rateB",
					(GameConfig.designWidth * 0.20f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.outPanelGroup);

			BoardScreen.musicBack = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "mucT",
					(GameConfig.designWidth * 0.42f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.outPanelGroup);
			BoardScreen.musicTap = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "mucM",
					(GameConfig.designWidth * 0.42f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, false, Touchable.enabled,
					BoardScreen.outPanelGroup);

			// The toggle is built directly rather than through createButton, so it keeps the
			// default origin, scale and touchability, and its texture reflects the mute state when
			// the panel is built.
			BoardScreen.musicToggle = new Image(
					ActorFactory.loadTexture(GameConfig.muted ? "settingspanel/gw_moff.png" : "settingspanel/gw_mon.png"));
			BoardScreen.musicToggle.setPosition((GameConfig.designWidth * 0.42f),
					(GameConfig.designHeight * 0.38f) + BoardScreen.cellSize);
			BoardScreen.musicToggle.setSize((GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f));

			BoardScreen.outPanelGroup.addActor(BoardScreen.musicToggle);

			BoardScreen.musicToggle.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// Mute is flipped first, so the new texture and the sound check both read the
					// new state; the sound plays only when this tap has just turned sound back on.
					GameConfig.toggleMute();
					   
					BoardScreen.musicToggle.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture(GameConfig.muted ? "settingspanel/gw_moff.png" : "settingspanel/gw_mon.png"))));
					if (!GameConfig.muted)
						GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
					// Returning false leaves the touch unclaimed, as the other settings listeners
					// do.
					return false;
				}
			});
			BoardScreen.exitBack = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "exT",
					(GameConfig.designWidth * 0.635f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.outPanelGroup);
			BoardScreen.exitTap = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "exM",
					(GameConfig.designWidth * 0.635f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, false, Touchable.enabled,
					BoardScreen.outPanelGroup);

			BoardScreen.exitButton = ActorFactory.createButton("settingspanel/gw_exitgame.png", "exB",
					(GameConfig.designWidth * 0.635f), (GameConfig.designHeight * 0.38f) + BoardScreen.cellSize,
					(GameConfig.designWidth * 0.184f), (GameConfig.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.outPanelGroup);

			Actor closeBtn = ActorFactory.createButton("settingspanel/gw_close.png", "gw_close",
					(GameConfig.designWidth * 0.84f), (GameConfig.designHeight * 0.6f), (GameConfig.designWidth * 0.1f),
					(GameConfig.designHeight * 0.064f), 1f, 1f, true, Touchable.enabled, BoardScreen.outPanelGroup);

			// Half a second after opening, paused is set and pawnGroup is disabled again, which is
			// later than the end of the 0.3 s scale-in.
			BoardScreen.buttonGroup.addAction(Actions.delay(0.5f, Actions.run(new Runnable() {
				public void run() {
					BoardScreen.paused = true;
					BoardScreen.pawnGroup.setTouchable(Touchable.disabled);

				}
			})));
			BoardScreen.exitButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
					// The remaining lines reset panel state held in static BoardScreen fields,
					// which outlive the replaced screen.
					BoardScreen.outPanelGroup.setVisible(false);
					BoardScreen.blackOverlay.setVisible(false);
					BoardScreen.pawnGroup.setTouchable(Touchable.enabled);
					BoardScreen.dialogOpen = false;
					if (!GameConfig.muted)
						GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
						
					return false;
				}
			});

			BoardScreen.rateButton.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

					// Opens the store page in the system browser, then closes the panel as
					// hidePanels does, but without clearing the group's children.
					Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.example.boardgame");
					if (!GameConfig.muted)
						GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
					BoardScreen.outPanelGroup.setVisible(false);
					BoardScreen.outPanelGroup.setScale(0f, 0f);
					BoardScreen.blackOverlay.setVisible(false);
					BoardScreen.paused = false;
					BoardScreen.dialogOpen = false;
					BoardScreen.pawnGroup.setTouchable(Touchable.enabled);

					return false;
				}
			});

			closeBtn.addListener(new InputListener() {
				@Override
				public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
					// hidePanels also clears this group, which removes this listener along with
					// the button, so a later showSettingsPanel builds everything again.
					hidePanels();
					if (!GameConfig.muted)
						GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
					return false;
				}
			});

		}
	}
}
