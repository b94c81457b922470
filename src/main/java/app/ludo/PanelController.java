package app.ludo;

import k0.Game;
import k0.Gdx;
import q0.c_2;
import s0.Interpolation;
import v0.Actor;
import v0.InputEvent;
import v0.InputListener;
import v0.Touchable;
import w0.Actions;
import x0.Image;
import y0.f_2;

public class PanelController {

	public static void hidePanels() {
		BoardScreen.backdropGroup.i0(false);
		BoardScreen.backdropGroup.e0(0f, 0f);
		BoardScreen.topOverlay.i0(false);
		BoardScreen.paused = false;
		BoardScreen.dialogOpen = false;
		BoardScreen.backdropGroup.l();
		BoardScreen.boardGroup.h0(Touchable.enabled);

	}

	public static void showQuitPanel() {
		BoardScreen.exitRequested = true;
		BoardScreen.boardGroup.h0(Touchable.disabled);
		// Adding the overlay to the board group again moves it to the top of the drawing order, so
		// it covers the board under the panel.
		BoardScreen.boardGroup.l0(BoardScreen.topOverlay);
		BoardScreen.topOverlay.i0(true);

		BoardScreen.hudGroup.i0(true);
		BoardScreen.hudGroup.l();
		// Scale is reset to 0 when a panel is hidden, so each show grows it back to full size over
		// 0.3 seconds.
		BoardScreen.hudGroup.j(Actions.p(Actions.o(1, 1, .3f, Interpolation.O)));
		// The panel's actors are only built the first time it is shown
		if (BoardScreen.hudGroup.u0().f == 0) {
			ActorFactory.createButton("quitPanel/gw_quit.png", "gw_quit",
					(LudoLoader.designWidth * 0.1f), (LudoLoader.designHeight * 0.3f),
					(LudoLoader.designWidth * 0.81f), (LudoLoader.designHeight * 0.39f), 1f, 1f, true,
					Touchable.disabled, BoardScreen.hudGroup);
			BoardScreen.bonusSprite = ActorFactory.createButton("gw_common/gw_botbtn.png", "yes1",
					(LudoLoader.designWidth * 0.26f), (LudoLoader.designHeight * 0.375f),
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.hudGroup);
			BoardScreen.bonusSpriteAlt = ActorFactory.createButton("quitPanel/gw_yes.png", "gw_yes",
					(LudoLoader.designWidth * 0.26f), (LudoLoader.designHeight * 0.375f),
					(LudoLoader.designWidth * 0.17f), (LudoLoader.designHeight * 0.104f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.hudGroup);
			BoardScreen.blueTint = ActorFactory.createButton("gw_common/gw_botbtn.png", "no1",
					(LudoLoader.designWidth * 0.6f), (LudoLoader.designHeight * 0.375f),
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.hudGroup);
			BoardScreen.leftArrowTopAlt = ActorFactory.createButton("quitPanel/gw_no.png", "gw_no",
					(LudoLoader.designWidth * 0.6f), (LudoLoader.designHeight * 0.375f),
					(LudoLoader.designWidth * 0.17f), (LudoLoader.designHeight * 0.104f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.hudGroup);
			// The pause flag is set only after the 0.3 second grow animation, so the board keeps
			// updating while the panel opens.
			BoardScreen.overlayGroup
					.j(Actions.d(0.3f, Actions.l(new Runnable() {
						public void run() {
							BoardScreen.paused = true;
						}
					})));

			// One listener on the whole group works out which child was hit by its name; only the
			// named yes and no images act, and the plain button backs beneath them are hit too but
			// do nothing.
			BoardScreen.hudGroup.k(new InputListener() {
				@Override
				public boolean i(InputEvent event, float x, float y, int pointer, int button) {
					BoardScreen.paused = false;
					// Only the first pointer acts; touches from other pointers are taken but
					// ignored.
					if (pointer == 0) {
						if (!LudoLoader.muted)
							LudoLoader.tapSound.m(LudoLoader.tapSound.y(), 0.6f);
						// The board is made touchable again on any tap, including taps that match
						// neither button.
						BoardScreen.boardGroup.h0(Touchable.enabled);
						Actor actor = BoardScreen.hudGroup.L(x, y, true);
						if (actor != null && actor.x() != null) {
							if ("gw_yes".equals(actor.x())) {
								((Game) Gdx.a.n()).a(new MainMenuScreen());
								BoardScreen.paused = false;
							} else if ("gw_no".equals(actor.x())) {
								BoardScreen.hudGroup.i0(false);
								BoardScreen.topOverlay.i0(false);
								
								// Scale goes back to 0 so the next show starts the grow animation
								// from nothing.
								BoardScreen.hudGroup.e0(0f, 0f);
								BoardScreen.boardGroup.h0(Touchable.enabled);
								BoardScreen.paused = false;
								BoardScreen.exitRequested = false;
							}
						}
					}
					// Returning true claims the touch-down, so this listener keeps receiving the
					// rest of the gesture.
					return true;
				}
			});
		}
	}

	public static void showSettingsPanel() {
		BoardScreen.dialogOpen = true;
		BoardScreen.boardGroup.h0(Touchable.disabled);
		BoardScreen.boardGroup.l0(BoardScreen.topOverlay);
		BoardScreen.topOverlay.i0(true);

		BoardScreen.backdropGroup.i0(true);
		BoardScreen.backdropGroup.l();
		BoardScreen.backdropGroup.j(Actions.p(Actions.o(1, 1, .3f, Interpolation.O)));

		// The panel's actors are only built the first time it is shown
		if (BoardScreen.backdropGroup.u0().f == 0) {
			ActorFactory.createButton("settingspanel/gw_setting.png", "gw_setting",
					(LudoLoader.designWidth * 0.1f), (LudoLoader.designHeight * 0.3f),
					(LudoLoader.designWidth * 0.81f), (LudoLoader.designHeight * 0.39f), 1f, 1f, true,
					Touchable.disabled, BoardScreen.backdropGroup);

			// Each button is stacked from three actors at one spot: a back image, a hidden pressed
			// image and a label on top; the label, added last, is hit first.
			BoardScreen.bottomOverlay = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "rateT",
					(LudoLoader.designWidth * 0.20f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.backdropGroup);
			BoardScreen.lane2Marker = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "rateM",
					(LudoLoader.designWidth * 0.20f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, false,
					Touchable.enabled, BoardScreen.backdropGroup);

			BoardScreen.lane3Marker = ActorFactory.createButton("settingspanel/gw_rateus.png", "rateB",
					(LudoLoader.designWidth * 0.20f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true,
					Touchable.enabled, BoardScreen.backdropGroup);

			BoardScreen.lane4Marker = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "mucT",
					(LudoLoader.designWidth * 0.42f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.backdropGroup);
			BoardScreen.winOverlay = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "mucM",
					(LudoLoader.designWidth * 0.42f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, false, Touchable.enabled,
					BoardScreen.backdropGroup);

			// The mute toggle picks its starting image from the mute state at the time the panel
			// is first built.
			BoardScreen.loseOverlay = new Image(
					ActorFactory.loadTexture(LudoLoader.muted ? "settingspanel/gw_moff.png" : "settingspanel/gw_mon.png"));
			BoardScreen.loseOverlay.a0((LudoLoader.designWidth * 0.42f),
					(LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize);
			BoardScreen.loseOverlay.f0((LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f));

			BoardScreen.backdropGroup.l0(BoardScreen.loseOverlay);

			BoardScreen.loseOverlay.k(new InputListener() {
				@Override
				public boolean i(InputEvent event, float x, float y, int pointer, int button) {
					LudoLoader.toggleMute();
					   
					// The drawable is rebuilt after the toggle so the image matches the new mute
					// state; the tap sound plays only when sound was just turned on.
					BoardScreen.loseOverlay.o0(new f_2(
							new c_2(ActorFactory.loadTexture(LudoLoader.muted ? "settingspanel/gw_moff.png" : "settingspanel/gw_mon.png"))));
					if (!LudoLoader.muted)
						LudoLoader.tapSound.m(LudoLoader.tapSound.y(), 0.6f);
					return false;
				}
			});
			BoardScreen.drawOverlay = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "exT",
					(LudoLoader.designWidth * 0.635f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.backdropGroup);
			BoardScreen.yellowHighlight = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "exM",
					(LudoLoader.designWidth * 0.635f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, false, Touchable.enabled,
					BoardScreen.backdropGroup);

			BoardScreen.tieOverlay = ActorFactory.createButton("settingspanel/gw_exitgame.png", "exB",
					(LudoLoader.designWidth * 0.635f), (LudoLoader.designHeight * 0.38f) + BoardScreen.cellSize,
					(LudoLoader.designWidth * 0.184f), (LudoLoader.designHeight * 0.1f), 1f, 1f, true, Touchable.enabled,
					BoardScreen.backdropGroup);

			Actor closeBtn = ActorFactory.createButton("settingspanel/gw_close.png", "gw_close",
					(LudoLoader.designWidth * 0.84f), (LudoLoader.designHeight * 0.6f), (LudoLoader.designWidth * 0.1f),
					(LudoLoader.designHeight * 0.064f), 1f, 1f, true, Touchable.enabled, BoardScreen.backdropGroup);

			// Pause and board lock wait 0.5 seconds, until the panel's 0.3 second grow animation
			// has finished.
			BoardScreen.overlayGroup.j(Actions.d(0.5f, Actions.l(new Runnable() {
				public void run() {
					BoardScreen.paused = true;
					BoardScreen.boardGroup.h0(Touchable.disabled);

				}
			})));
			// Leaving the game switches screens first, then hides the panel so it is not shown if
			// this screen is used again.
			BoardScreen.tieOverlay.k(new InputListener() {
				@Override
				public boolean i(InputEvent event, float x, float y, int pointer, int button) {
					((Game) Gdx.a.n()).a(new MainMenuScreen());
					BoardScreen.backdropGroup.i0(false);
					BoardScreen.topOverlay.i0(false);
					BoardScreen.boardGroup.h0(Touchable.enabled);
					BoardScreen.dialogOpen = false;
					if (!LudoLoader.muted)
						LudoLoader.tapSound.m(LudoLoader.tapSound.y(), 0.6f);
						
					return false;
				}
			});

			BoardScreen.lane3Marker.k(new InputListener() {
				@Override
				public boolean i(InputEvent event, float x, float y, int pointer, int button) {

					Gdx.f.a("https://play.google.com/store/apps/details?id=com.example.boardgame");
					if (!LudoLoader.muted)
						LudoLoader.tapSound.m(LudoLoader.tapSound.y(), 0.6f);
					BoardScreen.backdropGroup.i0(false);
					BoardScreen.backdropGroup.e0(0f, 0f);
					BoardScreen.topOverlay.i0(false);
					BoardScreen.paused = false;
					BoardScreen.exitRequested = false;
					BoardScreen.boardGroup.h0(Touchable.enabled);

					return false;
				}
			});

			closeBtn.k(new InputListener() {
				@Override
				public boolean i(InputEvent event, float x, float y, int pointer, int button) {
					// Closing reuses the shared hide path, which also clears the pause and dialog
					// flags and lets the board take touches again.
					hidePanels();
					if (!LudoLoader.muted)
						LudoLoader.tapSound.m(LudoLoader.tapSound.y(), 0.6f);
					return false;
				}
			});

		}
	}
}
