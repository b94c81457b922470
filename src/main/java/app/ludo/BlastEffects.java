/*
 * Ends a piece's journey and, when a player's last piece arrives, runs the win sequence. playBlast
 * adds a blast animation to pawnGroup, halves the piece's scale and parks the piece at an offset
 * beside tile 56 of activeTiles. The offset depends on its player and on how many of that player's
 * pieces have already arrived. Once finishedCount equals playerCount, playBlast raises that
 * player's win counter in GameConfig and calls finishBlast. finishBlast locks input, scales
 * panelGroup up, shows the winner's result image, queues the bursts through scheduleBlastBursts
 * and, 2.5 s later, arms the lobby tap that returns to the menu. The BoardScreen statics
 * blastSprite, burstSprite and paused carry the shared state, and the lobby tap resets all three.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import static app.ludo.BoardScreen.*;

public class BlastEffects {
    // The 19 blast frame textures, loaded once for the app and shared by every blast and burst.
    static TextureRegion[] BlastFrames;

    /**
     * Called with the piece that has just arrived. It returns early, without calling finishBlast,
     * unless this arrival brings its player's finishedCount to exactly playerCount.
     */
    public static void playBlast(EffectActor piece) {
        // The board blast sprite is built lazily and cleared after it is added, so each call builds
        // a new one; its frame textures are loaded only the first time.
        if (blastSprite == null) {
            // These are the same 19 textures and the same load as in scheduleBlastBursts;
            // whichever method runs first fills BlastFrames and the other reuses it.
            if (BlastFrames == null) BlastFrames = new TextureRegion[]{new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con1.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con2.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con3.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con4.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con5.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con6.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con7.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con8.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con9.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con10.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con11.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con12.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con13.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con14.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con15.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con16.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con17.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con18.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con19.png")))};
            // The new sprite gets the shared frames, 0.1f and NORMAL play mode, and is placed from
            // fractions of the design size (0.16 of the width, 0.4 of the height) rather than from
            // the piece.
            blastSprite = new AnimatedSprite(BlastFrames, 0.1f, Animation.PlayMode.NORMAL, 0.16f * GameConfig.designWidth, 0.4f * GameConfig.designHeight, 512.0f, 425.0f);
        }
        // Actions.scaleTo without a duration completes on the piece's next act, so the piece shows
        // at half size from then on; the sequence holds just this one action.
        piece.addAction(Actions.sequence(Actions.scaleTo(0.5f, 0.5f)));
        // Cases 1 to 3 handle those player indexes and default takes every other index, 4
        // included. Each case runs the same steps and differs only in the slot offsets and in
        // which win counter grows.
        switch (piece.player.index) {
            case 1:
                if (!GameConfig.muted) {
                    // play() starts the sound and returns its instance id, which setVolume uses to
                    // set that instance to 0.6; nothing plays while GameConfig.muted is set.
                    GameConfig.killHomeSound.setVolume(GameConfig.killHomeSound.play(), 0.6f);
                }
                // finishedCount counts how many of this player's pieces have arrived, so it picks the
                // slot offset and ends the game when it reaches playerCount.
                piece.player.finishedCount++;
                // The newly built blast goes into pawnGroup, and the field is then cleared in both
                // branches. The added actor stays in the group while the next call builds its own.
                pawnGroup.addActor(blastSprite);
                if (piece.player.finishedCount == 1) {
                    // First arrival: x + 5, y − 8 from tile 56.
                    piece.setPosition(activeTiles.get(56).x + 5.0f, activeTiles.get(56).y - 8.0f);
                    blastSprite = null;
                } else {
                    blastSprite = null;
                    // Later arrivals share y − 8 and step left: the 2nd at x − 5, the 3rd at x −
                    // 10, the 4th and any after at x − 20, so pieces line up instead of stacking.
                    piece.setPosition(piece.player.finishedCount == 2 ? activeTiles.get(56).x - 5.0f : piece.player.finishedCount == 3 ? activeTiles.get(56).x - 10.0f : activeTiles.get(56).x - 20.0f, activeTiles.get(56).y - 8.0f);
                }
                // If this is not the last piece yet, stop here, with no win counted and no result
                // screen.
                if (piece.player.finishedCount != playerCount) {
                    return;
                }
                GameConfig.yellowWins++;
                break;
            case 2:
                if (!GameConfig.muted) {
                    GameConfig.killHomeSound.setVolume(GameConfig.killHomeSound.play(), 0.6f);
                }
                piece.player.finishedCount++;
                pawnGroup.addActor(blastSprite);
                // Player 2's slots keep x + 5 whatever the count and move down: y + 2 for the 1st,
                // then y − 7, y − 16, and y − 27 for the 4th and later.
                if (piece.player.finishedCount == 1) {
                    blastSprite = null;
                    piece.setPosition(activeTiles.get(56).x + 5.0f, activeTiles.get(56).y + 2.0f);
                } else {
                    blastSprite = null;
                    piece.setPosition(piece.player.finishedCount == 2 ? activeTiles.get(56).x + 5.0f : piece.player.finishedCount == 3 ? activeTiles.get(56).x + 5.0f : activeTiles.get(56).x + 5.0f, piece.player.finishedCount == 2 ? activeTiles.get(56).y - 7.0f : piece.player.finishedCount == 3 ? activeTiles.get(56).y - 16.0f : activeTiles.get(56).y - 27.0f);
                }
                if (piece.player.finishedCount != playerCount) {
                    return;
                }
                GameConfig.greenWins++;
                break;
            case 3:
                if (!GameConfig.muted) {
                    GameConfig.killHomeSound.setVolume(GameConfig.killHomeSound.play(), 0.6f);
                }
                piece.player.finishedCount++;
                pawnGroup.addActor(blastSprite);
                // Player 3's first piece sits at x − 7; later ones sit at x, x − 14 and x − 21
                // (4th and later), all at y − 10.
                if (piece.player.finishedCount == 1) {
                    blastSprite = null;
                    piece.setPosition(activeTiles.get(56).x - 7.0f, activeTiles.get(56).y - 10.0f);
                } else {
                    blastSprite = null;
                    piece.setPosition(piece.player.finishedCount == 2 ? activeTiles.get(56).x : piece.player.finishedCount == 3 ? activeTiles.get(56).x - 14.0f : activeTiles.get(56).x - 21.0f, activeTiles.get(56).y - 10.0f);
                }
                if (piece.player.finishedCount != playerCount) {
                    return;
                }
                // Player 3's win is counted in computerWins in mode 1 and in redWins otherwise.
                if (playerMode == 1) {
                    GameConfig.computerWins++;
                    break;
                } else {
                    GameConfig.redWins++;
                    break;
                }
            default:
                if (!GameConfig.muted) {
                    GameConfig.killHomeSound.setVolume(GameConfig.killHomeSound.play(), 0.6f);
                }
                piece.player.finishedCount++;
                pawnGroup.addActor(blastSprite);
                // In the default case x stays at the tile's x while y goes +2, −7, −16, then −25
                // for the 4th piece and later.
                if (piece.player.finishedCount == 1) {
                    blastSprite = null;
                    piece.setPosition(activeTiles.get(56).x, activeTiles.get(56).y + 2.0f);
                } else {
                    blastSprite = null;
                    piece.setPosition(piece.player.finishedCount == 2 ? activeTiles.get(56).x : piece.player.finishedCount == 3 ? activeTiles.get(56).x : activeTiles.get(56).x, piece.player.finishedCount == 2 ? activeTiles.get(56).y - 7.0f : piece.player.finishedCount == 3 ? activeTiles.get(56).y - 16.0f : activeTiles.get(56).y - 25.0f);
                }
                if (piece.player.finishedCount != playerCount) {
                    return;
                }
                GameConfig.blueWins++;
                break;
        }
        // This call is reached only through a break, that is, when this player has just brought
        // all their pieces home.
        finishBlast(piece);
    }

    /**
     * Queues three bursts on the result screen, 0.4 s, 1.2 s and 2.2 s after the call, each
     * replacing burstSprite. Nothing is queued if burstSprite is already set, so this runs only once
     * until the lobby tap clears it.
     */
    public static void scheduleBlastBursts() {
        if (burstSprite == null) {
            if (BlastFrames == null) BlastFrames = new TextureRegion[]{new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con1.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con2.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con3.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con4.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con5.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con6.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con7.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con8.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con9.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con10.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con11.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con12.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con13.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con14.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con15.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con16.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con17.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con18.png"))), new TextureRegion(new Texture(Gdx.files.internal("blast_effects/con19.png")))};
            // The runnables read this local rather than the field, so they use the array that is
            // in place when the bursts are queued.
            final TextureRegion[] BlastBurstFrames = BlastFrames;
            resultTimer.addAction(Actions.sequence(Actions.delay(0.4f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    burstSprite = null;
                    // Each run makes a new sprite and adds it to panelGroup, and burstSprite
                    // refers to the latest one. The three bursts differ only in their coordinates
                    // and, for the last, 0.12f in place of 0.1f.
                    burstSprite = new AnimatedSprite(BlastBurstFrames, 0.1f, Animation.PlayMode.NORMAL, -90.0f, 710.0f, 512.0f, 425.0f);
                    panelGroup.addActor(burstSprite);
                }
            }), Actions.delay(0.8f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    burstSprite = null;
                    burstSprite = new AnimatedSprite(BlastBurstFrames, 0.1f, Animation.PlayMode.NORMAL, 350.0f, 710.0f, 512.0f, 425.0f);
                    panelGroup.addActor(burstSprite);
                }
            }), Actions.delay(1.0f), Actions.run(new Runnable() {
                @Override
                public void run() {
                    burstSprite = null;
                    burstSprite = new AnimatedSprite(BlastBurstFrames, 0.12f, Animation.PlayMode.NORMAL, 100.0f, 300.0f, 512.0f, 425.0f);
                    panelGroup.addActor(burstSprite);
                }
            })));
        }
    }

    /**
     * The runnable captures piece and reads its player only when the panel animation ends, 0.15 s
     * after this call.
     */
    public static void finishBlast(EffectActor piece) {
        blackOverlay.setScale(1.0f, 1.0f);
        // From here the board takes no input: paused is set, and pawnGroup and the dice ignore
        // touches until the lobby tap clears paused and leaves the screen.
        paused = true;
        if (!GameConfig.muted) {
            GameConfig.winSound.setVolume(GameConfig.winSound.play(), 0.6f);
        }
        pawnGroup.setTouchable(Touchable.disabled);
        diceSprite.setTouchable(Touchable.disabled);
        ControlPanel.applyButtonStates();
        // panelGroup grows to scale 1 over 0.15 s, and only after that does the runnable pick
        // which result image to show.
        panelGroup.addAction(Actions.sequence(Actions.scaleTo(1.0f, 1.0f, 0.15f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Mode 1 shows resultP1 for player 1 and resultWinComp for any other index, and
                // mode 2 uses result2p for the others. Every other mode maps indexes 1–4 to
                // resultP1–resultP4 and stops early for any other index. Each branch first
                // rechecks finishedCount against playerCount and returns if they differ, which
                // also skips the bursts and disableButtons.
                if (playerMode == 1) {
                    if (piece.player.finishedCount != playerCount) {
                        return;
                    }
                    if (piece.player.index != 1) {
                        resultWinComp.setVisible(true);
                        resultWinComp.setScale(1.0f, 1.0f);
                    } else {
                        resultP1.setVisible(true);
                        resultP1.setScale(1.0f, 1.0f);
                    }
                } else if (playerMode == 2) {
                    if (piece.player.finishedCount != playerCount) {
                        return;
                    }
                    if (piece.player.index != 1) {
                        result2p.setVisible(true);
                        result2p.setScale(1.0f, 1.0f);
                    } else {
                        resultP1.setVisible(true);
                        resultP1.setScale(1.0f, 1.0f);
                    }
                } else if (piece.player.finishedCount != playerCount) {
                    return;
                } else {
                    if (piece.player.index == 1) {
                        resultP1.setVisible(true);
                        resultP1.setScale(1.0f, 1.0f);
                    } else if (piece.player.index == 2) {
                        resultP2.setVisible(true);
                        resultP2.setScale(1.0f, 1.0f);
                    } else if (piece.player.index == 3) {
                        resultP3.setVisible(true);
                        resultP3.setScale(1.0f, 1.0f);
                    } else if (piece.player.index != 4) {
                        return;
                    } else {
                        resultP4.setVisible(true);
                        resultP4.setScale(1.0f, 1.0f);
                    }
                }
                // The bursts and the button lock come only after a result image has been shown.
                scheduleBlastBursts();
                ControlPanel.disableButtons();
            }
        })));
        // This runs on resultTimer, apart from the panel sequence, 2.5 s after the call, whether
        // or not a result image was shown.
        resultTimer.addAction(Actions.sequence(Actions.delay(2.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                lobbyTap.setVisible(true);
                // The tap works only after this delay, because the listener is attached here
                // rather than when the screen is built.
                lobbyTap.addListener(new InputListener() {
                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
                        // The shared statics are cleared after the switch so the next game builds
                        // a new blast, can queue bursts again and starts unpaused.
                        burstSprite = null;
                        blastSprite = null;
                        paused = false;
                        return false;
                    }
                });
            }
        })));
    }
}
