/*
 * Builds and runs the main menu screen: show creates a stage holding a menu group, a dialog group
 * shared by the exit dialog and the player-count panel, and a settings group, then routes input
 * through an InputMultiplexer so keyDown sees keys before the stage does. One listener on the menu
 * group finds the touched actor by name, swaps a button for its pressed image, and on release
 * opens the player-count panel, starts a computer game or opens settings. Both panel groups start
 * at scale zero, get their actors the first time they open, grow to full size, and are shrunk or
 * cleared when closed. The static panelOpen flag tells the back key which case applies. show must
 * run first, because it fills the static groups that keyDown and the panel builders use.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.graphics.GL20;

/**
 * Main menu screen. The exit dialog and the player-count panel share exitDialogGroup, and the
 * settings panel has its own group. Listeners find which actor was hit by comparing the name
 * strings passed to ActorFactory.createButton, so renaming an asset key means changing the
 * matching string in the listener too.
 */
public class MainMenuScreen extends InputAdapter implements Screen {


    /**
     * Rebuilt on every show and disposed in hide, so it lives only while this screen is the
     * current one.
     */
    Stage stage;

    private SpriteBatch spriteBatch;
    /**
     * Set once in show for the main menu. The dialog and player-count fields are assigned again
     * each time their panel is rebuilt after a clear, so they always point at the actors of the
     * latest build.
     */
    public Image localButton, computerButton, computerButtonTap, localButtonTap, localIcon, computerIcon;
    public Image twoPlayerButton, twoPlayerButtonTap, threePlayerButton, threePlayerButtonTap, fourPlayerButton, fourPlayerButtonTap, closeButton, twoPlayerIcon, threePlayerIcon, fourPlayerIcon;
    public Image yesButton, yesButtonTap, yesButtonIcon, noButton, noButtonTap, noButtonIcon, privacyButton, exitGameTopButton, exitGameBottomButton, privacyText;
    private Texture backgroundTexture;
    /**
     * These start null and get new instances on every show. keyDown and the panel methods use them
     * without null checks, so they depend on show having run, which it does before this screen is
     * installed as an input processor.
     */
    public static Group mainMenuGroup = null;
    public static Group exitDialogGroup = null;
    public static Group overlayGroup;
    public static Group hiddenGroup;
    public static Group settingsGroup = null;
    /**
     * Full-screen dimming image kept in mainMenuGroup, created hidden and untouchable. Every open
     * path shows it and the close paths hide it. mainMenuGroup is added to the stage before the
     * two panel groups, so the dim sits above the menu but below the panels.
     */
    static Image dimRect;
    /**
     * Built as a plain Image with no name. The menu listener's hit test therefore gets a null name
     * for it and skips it, and its own listener handles the tap.
     */
    Image musicButton;
    /**
     * Shared by showSettingsPanel and showPlayerCountPanel. It tells the back-key handler whether to
     * close a panel or open the exit dialog. Every close path should set it back to false, or the
     * next back press will only close a panel.
     */
    public static boolean panelOpen;

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    /**
     * Returns false in every case, so the multiplexer still passes the same key on to the stage.
     * With a panel open, one branch shrinks the settings group and clears the shared dialog group,
     * so it closes whichever panel is showing. With none open it asks for the exit dialog.
     */
    @Override
    public boolean keyDown(int keycode) {
        // backspace, escape or the Android back key
        if (keycode == Input.Keys.DEL || keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
            if (panelOpen == true) {
                // clear removes the player-count actors together with the listeners attached to
                // them. The next showPlayerCountPanel or showExitDialog then finds the group empty
                // and builds a fresh set.
                exitDialogGroup.clear();
                // Scale zero hides the group and keeps it from taking touches until a show method
                // animates it back to 1.
                exitDialogGroup.setScale(0, 0);
                dimRect.setVisible(false);
                settingsGroup.setScale(0, 0);
                dimRect.setVisible(false);
                settingsGroup.setVisible(false);
                hiddenGroup.setTouchable(Touchable.enabled);
                panelOpen = false;
            } else {
                // If the exit dialog is already built, showExitDialog finds the group non-empty
                // and only replays the grow animation, so repeated back presses leave one dialog.
                showExitDialog();
            }
        }
        return false;
    }

    public void showExitDialog() {
        // The scale action runs on every call, but actors and listeners are added only while the
        // group is empty. The group grows to full size over 0.3 seconds with a swing overshoot,
        // around the centre origin set in show.
        exitDialogGroup.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
        // populate the panel only while it is still empty
        if (exitDialogGroup.getChildren().size == 0) {
            dimRect.setVisible(true);
            // Blocks the menu buttons under the dialog. The Yes and No listeners turn the menu
            // group's touch back on.
            mainMenuGroup.setTouchable(Touchable.disabled);
            // Both backgrounds are untouchable, so hit tests pass through them to the buttons. The
            // exit image is added second and is drawn over the settings image.
            ActorFactory.createButton("settingspanel/gw_setting.png", "gw_setting", GameConfig.designWidth * 0.1f, GameConfig.designHeight * 0.3f, GameConfig.designWidth * 0.81f, GameConfig.designHeight * 0.39f, 1, 1, true, Touchable.disabled, exitDialogGroup);
            ActorFactory.createButton("exitpanel/gw_exit.png", "gw_exit", GameConfig.designWidth * 0.1f, GameConfig.designHeight * 0.3f, GameConfig.designWidth * 0.81f, GameConfig.designHeight * 0.39f, 1, 1, true, Touchable.disabled, exitDialogGroup);
            float yesButtonX = GameConfig.designWidth * 0.25f;
            float yesButtonY = GameConfig.designHeight * 0.38f;
            float yesButtonWidth = GameConfig.designWidth * 0.184f;
            float yesButtonHeight = GameConfig.designHeight * 0.10f;
            // Each answer is three stacked images: a base ("T"), a hidden pressed image ("M") and
            // an icon ("B"). The icon is added last, so it is drawn on top and receives the touch,
            // which is why the listeners go on the icons.
            yesButton = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "yesT", yesButtonX, yesButtonY, yesButtonWidth, yesButtonHeight, 1, 1, true, Touchable.enabled, exitDialogGroup);
            float yesButtonTapX = GameConfig.designWidth * 0.25f;
            float yesButtonTapY = GameConfig.designHeight * 0.38f;
            float yesButtonTapWidth = GameConfig.designWidth * 0.17f;
            float yesButtonTapHeight = GameConfig.designHeight * 0.104f;
            yesButtonTap = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "yesM", yesButtonTapX, yesButtonTapY, yesButtonTapWidth, yesButtonTapHeight, 1, 1, false, Touchable.enabled, exitDialogGroup);
            float yesButtonIconX = GameConfig.designWidth * 0.25f;
            float yesButtonIconY = GameConfig.designHeight * 0.38f;
            float yesButtonIconWidth = GameConfig.designWidth * 0.17f;
            float yesButtonIconHeight = GameConfig.designHeight * 0.104f;
            yesButtonIcon = ActorFactory.createButton("exitpanel/gw_yes.png", "yesB", yesButtonIconX, yesButtonIconY, yesButtonIconWidth, yesButtonIconHeight, 1, 1, true, Touchable.enabled, exitDialogGroup);
            // No sits at 0.59 of the width and Yes at 0.25. With 0.184-wide bases, Yes ends at
            // 0.434, which leaves a gap of 0.156 of the width between them.
            float noButtonX = GameConfig.designWidth * 0.59f;
            float noButtonY = GameConfig.designHeight * 0.38f;
            float noButtonWidth = GameConfig.designWidth * 0.184f;
            float noButtonHeight = GameConfig.designHeight * 0.10f;
            noButton = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "noT", noButtonX, noButtonY, noButtonWidth, noButtonHeight, 1, 1, true, Touchable.enabled, exitDialogGroup);
            float noButtonTapX = GameConfig.designWidth * 0.59f;
            float noButtonTapY = GameConfig.designHeight * 0.38f;
            float noButtonTapWidth = GameConfig.designWidth * 0.184f;
            float noButtonTapHeight = GameConfig.designHeight * 0.10f;
            noButtonTap = ActorFactory.createButton("exitpanel/gw_bluebtntap.png", "noM", noButtonTapX, noButtonTapY, noButtonTapWidth, noButtonTapHeight, 1, 1, false, Touchable.enabled, exitDialogGroup);
            float noButtonIconX = GameConfig.designWidth * 0.59f;
            float noButtonIconY = GameConfig.designHeight * 0.38f;
            float noButtonIconWidth = GameConfig.designWidth * 0.184f;
            float noButtonIconHeight = GameConfig.designHeight * 0.10f;
            noButtonIcon = ActorFactory.createButton("exitpanel/gw_no.png", "noB", noButtonIconX, noButtonIconY, noButtonIconWidth, noButtonIconHeight, 1, 1, true, Touchable.enabled, exitDialogGroup);
            // "Yes" empties the dialog and then exits the app, as the settings panel's exit button
            // also does.
            yesButtonIcon.addListener(new InputListener() {
                // Returning false means this listener does not claim the touch, so it gets no
                // touchUp for it.
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    exitDialogGroup.clear();
                    mainMenuGroup.setTouchable(Touchable.enabled);
                    Gdx.app.exit();

                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }

                    return false;
                }
            });
            // Closes the dialog with the same steps as the back key but leaves panelOpen alone,
            // because showExitDialog never sets it.
            noButtonIcon.addListener(new InputListener() {
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    exitDialogGroup.clear();
                    exitDialogGroup.setScale(0, 0);
                    dimRect.setVisible(false);
                    mainMenuGroup.setTouchable(Touchable.enabled);

                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }

                    return false;
                }
            });
        }
    }

    public void setupMenuListeners() {
        // A single listener on the whole group handles every named menu button, instead of one
        // listener per button.
        mainMenuGroup.addListener(new InputListener() {
            public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                // All three callbacks act only for pointer 0, so a second finger that touches at
                // the same time does nothing here.
                if (pointer == 0) {
                    overlayGroup.setTouchable(Touchable.enabled);
                    // The third argument to hit is true in every hit test in this file.
                    Actor touchActor = mainMenuGroup.hit(x, y, true);
                    // Actors created without a name return null from getName(), which is why it is
                    // checked before the string compares.
                    if (touchActor != null && touchActor.getName() != null) {

                            // Plays for any touchable actor that has a name, including the green
                            // backgrounds whose names match none of the branches below.
                            if (!GameConfig.muted) {
                                GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                            }

                        // hit with true skips untouchable and hidden actors, so a tap on the
                        // disabled gw_local icon lands on gw_localbtn beneath it. That image is
                        // hidden and gw_localbtntap, added above it, is shown. The release then
                        // hits gw_localbtntap, which is the name that touchUp and touchDragged
                        // look for.
                        if ("gw_localbtn".equals(touchActor.getName())) {
                            localButton.setVisible(false);
                            localButtonTap.setVisible(true);
                        } else if ("imgcomp1".equals(touchActor.getName())) {
                            computerButton.setVisible(false);
                            computerButtonTap.setVisible(true);
                        } else if ("gw_like".equals(touchActor.getName())) {
                            // Hands the store listing to the platform's URI handler. Nothing on
                            // this screen changes.
                            Gdx.net.openURI("https://play.google.com/store/apps/details?id=YOUR_APP_ID");
                        } else if ("gw_share".equals(touchActor.getName())) {
                            // adListener is checked for null here and in show, so sharing and ad
                            // calls are skipped when no listener is set.
                            if (GameConfig.adListener != null) {
                                GameConfig.adListener.share();
                            }
                        } else if ("settingPrivacyPolicy".equals(touchActor.getName())) {
                            // settingPrivacyPolicy is the touchable image drawn over the
                            // untouchable settingbtn with the same bounds, so every tap on the
                            // gear lands here.
                            showSettingsPanel();
                        }
                    }
                }
                // Returns true, so this listener keeps receiving the release events for the same
                // touch that touchDragged and touchUp handle below.
                return true;
            }

            // touchDragged and touchUp do the same thing for the tap images. If both fire for one
            // touch, the panel or game start happens twice.
            @Override
            public void touchDragged(InputEvent inputEvent, float x, float y, int pointer) {
                // Fires on any finger movement after touchDown returned true, so a drag that stays
                // over the pressed image acts just as a release would.
                if (pointer == 0) {
                    Actor touchActor = mainMenuGroup.hit(x, y, true);
                    if (touchActor != null && "gw_localbtntap".equals(touchActor.getName())) {
                        localButton.setVisible(true);
                        localButtonTap.setVisible(false);
                        showPlayerCountPanel();
                    } else if (touchActor != null && "imgcomp2".equals(touchActor.getName())) {
                        computerButton.setVisible(true);
                        computerButtonTap.setVisible(false);
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new BoardScreen(0, 1));
                        // setScreen has already hidden this screen, disposing the stage that
                        // delivered this touch, and has shown the new one. Only static BoardScreen
                        // state is touched after it. The second constructor argument is 1 here,
                        // and 2, 3 or 4 from the player-count icons.
                        BoardScreen.paused = false;
                    }
                }
            }

            // Does the same as touchDragged. The two visibility calls are just in the opposite
            // order, which changes nothing.
            public void touchUp(InputEvent inputEvent, float x, float y, int pointer, int button) {
                if (pointer == 0) {
                    Actor touchActor = mainMenuGroup.hit(x, y, true);
                    if (touchActor != null && "gw_localbtntap".equals(touchActor.getName())) {
                        localButtonTap.setVisible(false);
                        localButton.setVisible(true);
                        showPlayerCountPanel();
                    } else if (touchActor != null && "imgcomp2".equals(touchActor.getName())) {
                        computerButtonTap.setVisible(false);
                        computerButton.setVisible(true);
                        ((Game) Gdx.app.getApplicationListener()).setScreen(new BoardScreen(0, 1));
                        BoardScreen.paused = false;
                    }
                }
            }
        });
    }

    public void showPlayerCountPanel() {
        // Set before building so the back key already closes the panel during its grow animation.
        panelOpen = true;
        BoardScreen.paused = false;
        exitDialogGroup.setVisible(true);
        exitDialogGroup.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
        // populate the panel only while it is still empty
        if (exitDialogGroup.getChildren().size == 0) {
            dimRect.setVisible(true);
            ActorFactory.createButton("game_mode/gw_playerselect.png", "gw_playerselect", GameConfig.designWidth * 0.1f, GameConfig.designHeight * 0.3f, GameConfig.designWidth * 0.81f, GameConfig.designHeight * 0.39f, 1, 1, true, Touchable.disabled, exitDialogGroup);
            // Left edges are at 0.200, 0.420 and 0.635 of the width, and each button is 0.184
            // wide. That leaves gaps of 0.036 and 0.031 of the width between them.
            twoPlayerButton = ActorFactory.createButton("gw_common/gw_botbtn.png", "p2t", GameConfig.designWidth * 0.200f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            twoPlayerButtonTap = ActorFactory.createButton("gw_common/gw_botbtntap.png", "p2m", GameConfig.designWidth * 0.200f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, false, Touchable.enabled, exitDialogGroup);
            twoPlayerIcon = ActorFactory.createButton("game_mode/gw_2p.png", "gw_2p", GameConfig.designWidth * 0.200f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            threePlayerButton = ActorFactory.createButton("gw_common/gw_botbtn.png", "p3t", GameConfig.designWidth * 0.420f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            threePlayerButtonTap = ActorFactory.createButton("gw_common/gw_botbtntap.png", "p3m", GameConfig.designWidth * 0.420f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, false, Touchable.enabled, exitDialogGroup);
            threePlayerIcon = ActorFactory.createButton("game_mode/gw_3p.png", "gw_3p", GameConfig.designWidth * 0.420f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            fourPlayerButton = ActorFactory.createButton("gw_common/gw_botbtn.png", "p4t", GameConfig.designWidth * 0.635f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            fourPlayerButtonTap = ActorFactory.createButton("gw_common/gw_botbtntap.png", "p4m", GameConfig.designWidth * 0.635f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, false, Touchable.enabled, exitDialogGroup);
            fourPlayerIcon = ActorFactory.createButton("game_mode/gw_4p.png", "gw_4p", GameConfig.designWidth * 0.635f, GameConfig.designHeight * 0.38f, GameConfig.designWidth * 0.184f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            // The panel background spans 0.1 to 0.91 of the width. The close button spans 0.84 to
            // 0.94, so it overlaps the panel's right edge, and it sits at 0.6 to 0.665 of the
            // height, near the background's top at 0.69.
            closeButton = ActorFactory.createButton("game_mode/gw_close.png", "closeBtn", GameConfig.designWidth * 0.84f, GameConfig.designHeight * 0.6f, GameConfig.designWidth * 0.1f, GameConfig.designHeight * 0.065f, 1, 1, true, Touchable.enabled, exitDialogGroup);
            closeButton.addListener(new InputListener() {
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    // Clearing drops these actors and their listeners, so the next open rebuilds
                    // the buttons and attaches fresh listeners.
                    exitDialogGroup.clear();
                    exitDialogGroup.setScale(0, 0);
                    dimRect.setVisible(false);
                    panelOpen = false;
                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }

                    return false;
                }
            });
            // Each count icon starts a BoardScreen with 0 as the first argument and its player
            // count as the second. The new screen's show runs inside setScreen, before the sound
            // plays.
            twoPlayerIcon.addListener(new InputListener() {
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new BoardScreen(0, 2));
                    BoardScreen.paused = false;
                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }

                    return false;
                }
            });
            threePlayerIcon.addListener(new InputListener() {
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new BoardScreen(0, 3));
                    BoardScreen.paused = false;
                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }

                    return false;
                }
            });
            fourPlayerIcon.addListener(new InputListener() {
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    ((Game) Gdx.app.getApplicationListener()).setScreen(new BoardScreen(0, 4));
                    BoardScreen.paused = false;
                        if (!GameConfig.muted) {
                            GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                        }

                    return false;
                }
            });
        }
    }

    public void showSettingsPanel() {
        // panelOpen and the dim are set on every open, before the empty check, so they apply even
        // when the panel is reused.
        panelOpen = true;
        dimRect.setVisible(true);
        settingsGroup.setVisible(true);
        settingsGroup.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut)));
        // populate the panel only while it is still empty
        if (settingsGroup.getChildren().size == 0) {
            dimRect.setVisible(true);
            ActorFactory.createButton("settingspanel/gw_setting.png", "gw_setting", GameConfig.designWidth * 0.1f, GameConfig.designHeight * 0.3f, GameConfig.designWidth * 0.81f, GameConfig.designHeight * 0.39f, 1, 1, true, Touchable.disabled, settingsGroup);
            float privacyButtonX = GameConfig.designWidth * 0.22f;
            float privacyButtonY = GameConfig.designHeight * 0.43f;
            float privacyButtonWidth = GameConfig.designWidth * 0.35f;
            float privacyButtonHeight = GameConfig.designHeight * 0.08f;
            privacyButton = ActorFactory.createButton("settingspanel/gw_policybtn.png", "ppT", privacyButtonX, privacyButtonY, privacyButtonWidth, privacyButtonHeight, 1, 1, true, Touchable.enabled, settingsGroup);
            // The ppB text image has the same bounds as the ppT button beneath it and is added
            // later, so hit returns ppB. The same holds for egB over egT.
            privacyText = ActorFactory.createButton("settingspanel/gw_policytxt.png", "ppB", GameConfig.designWidth * 0.22f, GameConfig.designHeight * 0.43f, GameConfig.designWidth * 0.35f, GameConfig.designHeight * 0.08f, 1.f, 1.f, true, Touchable.enabled, settingsGroup);
            exitGameTopButton = ActorFactory.createButton("exitpanel/gw_bluebtn.png", "egT", GameConfig.designWidth * 0.59f, GameConfig.designHeight * 0.42f, GameConfig.designWidth * 0.18f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, settingsGroup);
            exitGameBottomButton = ActorFactory.createButton("settingspanel/gw_exitgame.png", "egB", GameConfig.designWidth * 0.59f, GameConfig.designHeight * 0.42f, GameConfig.designWidth * 0.18f, GameConfig.designHeight * 0.10f, 1, 1, true, Touchable.enabled, settingsGroup);
            ActorFactory.createButton("game_mode/gw_close.png", "gw_close", GameConfig.designWidth * 0.84f, GameConfig.designHeight * 0.6f, GameConfig.designWidth * 0.1f, GameConfig.designHeight * 0.065f, 1, 1, true, Touchable.enabled, settingsGroup);
            // One listener on the group dispatches by actor name, unlike the per-icon listeners of
            // the other two panels.
            settingsGroup.addListener(new InputListener() {
                public boolean touchDown(InputEvent inputEvent, float x, float y, int pointer, int button) {
                    if (pointer == 0) {

                            // Plays before the hit test, for every first-finger touch that reaches
                            // this group's listener.
                            if (!GameConfig.muted) {
                                GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                            }

                        settingsGroup.setTouchable(Touchable.enabled);
                        // x and y arrive in settingsGroup's own coordinates, which is what hit
                        // expects. At full scale and position 0,0 they equal stage coordinates.
                        Actor touchActor = settingsGroup.hit(x, y, true);
                        if (touchActor != null && touchActor.getName() != null) {
                            if ("ppB".equals(touchActor.getName())) {
                                // After opening the policy link the panel is hidden and reset,
                                // so the next back press opens the exit dialog.
                                Gdx.net.openURI("http://policy.example/privacy-policy.html");
                                settingsGroup.setVisible(false);
                                mainMenuGroup.setTouchable(Touchable.enabled);
                                settingsGroup.setTouchable(Touchable.enabled);
                                settingsGroup.setScale(0, 0);
                                dimRect.setVisible(false);
                                panelOpen = false;
                            } else if ("egB".equals(touchActor.getName())) {
                                settingsGroup.setScale(0, 0);
                                // This branch removes the dim image from its group rather than
                                // hiding it, right before asking the app to exit.
                                dimRect.remove();
                                Gdx.app.exit();
                                mainMenuGroup.setTouchable(Touchable.enabled);
                            } else if ("gw_close".equals(touchActor.getName())) {
                                // Closes the panel with the same steps the back key uses,
                                // including setting panelOpen back to false.
                                settingsGroup.setScale(0, 0);
                                dimRect.setVisible(false);
                                settingsGroup.setVisible(false);
                                hiddenGroup.setTouchable(Touchable.enabled);
                                panelOpen = false;
                            }
                        }
                    }
                    // Returning false means no touchUp is delivered here, so every action happens
                    // on touchDown.
                    return false;
                }
            });
        }
    }

    @Override
    public void show() {
        // The menu shows with no panel open.
        panelOpen = false;
        // ExtendViewport keeps the design size as the minimum world size and widens one axis to
        // match the window's aspect ratio instead of adding bars.
        stage = new Stage(new ExtendViewport(GameConfig.designWidth, GameConfig.designHeight));
        mainMenuGroup = new Group();
        overlayGroup = new Group();
        hiddenGroup = new Group();
        exitDialogGroup = new Group();
        // Both panel groups get their origin at the design centre, so scaleTo grows them from the
        // middle of the screen. Starting at scale zero keeps each one invisible and untouchable
        // until it is opened.
        exitDialogGroup.setSize(GameConfig.designWidth, GameConfig.designHeight);
        exitDialogGroup.setOrigin(GameConfig.designWidth / 2, GameConfig.designHeight / 2);
        exitDialogGroup.setScale(0, 0);
        settingsGroup = new Group();
        settingsGroup.setPosition(0, 0);
        settingsGroup.setOrigin(GameConfig.designWidth / 2, GameConfig.designHeight / 2);
        settingsGroup.setScale(0, 0);
        hiddenGroup.setPosition(0, 0);
        spriteBatch = new SpriteBatch();
        // Kept for render's separate batch. The stage also draws the same file as a full-size tile
        // behind everything else.
        backgroundTexture = new Texture(Gdx.files.internal("playsection/gw_bg.jpg"));

        // Tiles go straight onto the stage before any group is added, so they are drawn under all
        // groups.
        ActorFactory.createTile("playsection/gw_bg.jpg", 0, 0, GameConfig.designWidth, GameConfig.designHeight, 1, 1, true, Touchable.enabled, stage);
        // x is designWidth / 2 - 241 for an image 482 wide, which centres the title horizontally.
        ActorFactory.createTile("playsection/title.png", GameConfig.designWidth / 2 - 241, 850, 482, 324, 1, 1, true, Touchable.enabled, stage);
        ActorFactory.createButton("settingbutton/gw_settingbtn.png", "settingbtn", GameConfig.designWidth * 0.82f, GameConfig.designHeight * 0.90f, 95, 91, 1, 1, true, Touchable.disabled, mainMenuGroup);
        ActorFactory.createButton("settingbutton/gw_setting.png", "settingPrivacyPolicy", GameConfig.designWidth * 0.82f, GameConfig.designHeight * 0.90f, 95, 91, 1, 1, true, Touchable.enabled, mainMenuGroup);
        // Local sits at 0.07 of the width. Computer sits at designWidth - 0.45 * designWidth,
        // which is 0.55 of the width. Each has a fixed 288 by 281 size, while their positions
        // scale with the design size.
        localButton = ActorFactory.createButton("gw_common/gw_localbtn.png", "gw_localbtn", GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.38f, 288, 281, 1, 1, true, Touchable.enabled, mainMenuGroup);
        localButtonTap = ActorFactory.createButton("gw_common/gw_localbtntap.png", "gw_localbtntap", GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.38f, 288, 281, 1, 1, false, Touchable.enabled, mainMenuGroup);
        localIcon = ActorFactory.createButton("menu_section/gw_local.png", "gw_local", GameConfig.designWidth * 0.07f, GameConfig.designHeight * 0.38f, 288, 281, 1, 1, true, Touchable.disabled, mainMenuGroup);
        computerButton = ActorFactory.createButton("gw_common/gw_botbtn.png", "imgcomp1", GameConfig.designWidth - GameConfig.designWidth * 0.45f, GameConfig.designHeight * 0.38f, 288, 281, 1, 1, true, Touchable.enabled, mainMenuGroup);
        computerButtonTap = ActorFactory.createButton("gw_common/gw_botbtntap.png", "imgcomp2", GameConfig.designWidth - GameConfig.designWidth * 0.45f, GameConfig.designHeight * 0.38f, 288, 281, 1, 1, false, Touchable.enabled, mainMenuGroup);
        computerIcon = ActorFactory.createButton("menu_section/gw_computer.png", "imgcomp3", GameConfig.designWidth - GameConfig.designWidth * 0.45f, GameConfig.designHeight * 0.38f, 288, 281, 1, 1, true, Touchable.disabled, mainMenuGroup);
        // The bottom row sits at 0.14 of the height. Share is at 0.1, the music button at 0.4 and
        // like at 0.7 of the width. Each is 0.204 wide, which leaves gaps of 0.096 of the width.
        float shareWidth = GameConfig.designWidth * 0.204f;
        float shareHeight = GameConfig.designHeight * 0.11f;
        float y = GameConfig.designHeight * 0.14f;
        ActorFactory.createButton("gw_common/gw_greenbtn.png", "gw_greenbtn", GameConfig.designWidth * 0.1f, y, shareWidth, shareHeight, 1, 1, true, Touchable.enabled, mainMenuGroup);
        ActorFactory.createButton("menu_section/gw_share.png", "gw_share", GameConfig.designWidth * 0.1f, y, shareWidth, shareHeight, 1, 1, true, Touchable.enabled, mainMenuGroup);
        ActorFactory.createButton("gw_common/gw_greenbtn.png", "gw_greenbtn", GameConfig.designWidth * 0.6f + GameConfig.designWidth * 0.1f, y, shareWidth, shareHeight, 1, 1, true, Touchable.enabled, mainMenuGroup);
        ActorFactory.createButton("menu_section/gw_like.png", "gw_like", GameConfig.designWidth * 0.6f + GameConfig.designWidth * 0.1f, y, shareWidth, shareHeight, 1, 1, true, Touchable.enabled, mainMenuGroup);
        ActorFactory.createButton("gw_common/gw_greenbtn.png", "gw_greenbtn", GameConfig.designWidth * 0.1f + GameConfig.designWidth * 0.3f, y, shareWidth, shareHeight, 1, 1, true, Touchable.enabled, mainMenuGroup);
        // The starting image follows the current muted state: the on image when sound is on, the
        // off image when muted.
        musicButton = new Image(ActorFactory.loadTexture(!GameConfig.muted ? "menu_section/gw_musicon.png" : "menu_section/gw_musioff.png"));
        musicButton.setPosition(GameConfig.designWidth * 0.1f + GameConfig.designWidth * 0.3f, y);
        musicButton.setSize(shareWidth, shareHeight);
        mainMenuGroup.addActor(musicButton);
        musicButton.addListener(new InputListener() {
            public boolean touchDown(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
                // The mute state is toggled first, then the image is refreshed and the sound is
                // checked. Turning sound on therefore plays a click, while turning it off is
                // silent.
                GameConfig.toggleMute();
                musicButton.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture(!GameConfig.muted ? "menu_section/gw_musicon.png" : "menu_section/gw_musioff.png"))));
                    if (!GameConfig.muted) {
                        GameConfig.tapSound.setVolume(GameConfig.tapSound.play(), 0.6f);
                    }

                return false;
            }
        });
        // Spans -300 to 2700 on both axes. It is added after the other menu actors, so it is drawn
        // over them, and being untouchable it never blocks a hit test.
        dimRect = ActorFactory.createButton("playsection/gw_blackrect.png", "gw_blackrect", -300, -300, 3000, 3000, 1, 1, false, Touchable.disabled, mainMenuGroup);
        // Runs after every menu actor exists, because the listener reads localButton,
        // computerButton and their pressed images.
        setupMenuListeners();
        // The order the groups are added sets their draw order: menu first, then the dialog group,
        // then settings on top.
        stage.addActor(mainMenuGroup);
        stage.addActor(exitDialogGroup);
        stage.addActor(settingsGroup);
        // The stage is registered together with this screen so that keyDown receives key presses
        // alongside the stage's own input.
        Gdx.input.setInputProcessor(new InputMultiplexer(this, stage));
        // The true flag here is paired with the back-key check in keyDown.
        Gdx.input.setCatchKey(Input.Keys.BACK, true);
        if (GameConfig.adListener != null) {
            GameConfig.adListener.setAdsVisible(false, true);
        }
    }

    @Override
    public void resize(int n, int n2) {
        // The viewport update comes first. The camera position is then fixed to 360 and 640
        // whatever the window size, and the camera is updated after setting it.
        stage.getViewport().update(n, n2);
        stage.getCamera().position.x = 360;
        stage.getCamera().position.y = 640;
        stage.getCamera().update();
    }



    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        // Only the colour buffer is cleared, to the opaque black set just before.
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        spriteBatch.begin();
        // The batch's default projection covers the window in pixels, so the background fills the
        // window whatever the stage viewport does.
        spriteBatch.draw(backgroundTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        spriteBatch.end();
        // draw is called before act in every frame.
        stage.draw();
        // act() with no argument steps actions by the frame delta, capped at 1/30 second. The
        // 0.3-second grow animations therefore take at least nine frames.
        stage.act();
    }



    @Override
    public void hide() {
        // Each visit builds a new menu screen, so the hidden one frees its stage, batch and
        // background.
        stage.dispose();
        spriteBatch.dispose();
        backgroundTexture.dispose();
    }

    /**
     * Resources are released in hide, so nothing remains to free here.
     */
    @Override
    public void dispose() {
    }
}
