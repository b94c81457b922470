/*
 * Sets up and runs the Ludo play screen. The constructor stores the player and sub modes in static
 * fields. show() then calls initPositions() to turn the design size into anchors, builds the
 * board, shadows, arrows, panels, dice and one PlaySection per seat on two scene2d stages, and
 * routes input to both through a multiplexer. render() paints the background, then the board stage
 * (frozen while paused), then the button stage on top. A tap on the dice calls rollDice(), which
 * animates, draws a number after 0.4 s and hands it to the current seat's yard, moving a lone pawn
 * itself or passing the turn through delayed actions. Nearly all state is static and shared with
 * MoveAnimator, PanelController, TileMatcher and the other game classes.
 */
package app.ludo;

import java.util.ArrayList;
import java.util.Random;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.Input;

/**
 * Screen for one game. Its state lives in static fields, so the other game classes reach it
 * without holding a reference, and each new BoardScreen or show() call overwrites whatever the
 * previous one left there.
 */
public class BoardScreen extends InputAdapter implements Screen {



    /**
     * Draws only the full-window background in render(). It is created in show(), so render() must
     * not run before show().
     */
    private SpriteBatch batch;


    /**
     * Holds the board, pawns, dice, black overlay and out panel; render() calls act() on it only
     * while the game is not paused.
     */
    Stage stage;
    /**
     * Second stage, drawn after stage every frame, so panelGroup and buttonGroup appear above
     * everything on the board; it keeps acting during a pause.
     */
    Stage stageButton;
    private Texture backgroundTexture;
    /**
     * One shared generator for every dice throw made in rollDice().
     */
    public static Random random = new Random();
    /**
     * Points to one of the four lane lists, chosen by selectActiveTiles() from the tapped pawn's
     * player index; it stays null until the first such call.
     */
    static ArrayList<Vector2> activeTiles;
    /**
     * The two modes are written into static fields, so they must be set before show() runs, because
     * layout and yard creation read them from there and not from this instance.
     */
    BoardScreen(int subMode, int playerMode){
        // Because these are static, constructing a later BoardScreen replaces the modes for any
        // earlier instance as well.
        BoardScreen.subMode = subMode;
        BoardScreen.playerMode = playerMode;
    }
    // Ludo board layout values
    public static float panelWidth;
    public static float panelHeight;
    public static float cellSize = 50f;
    public static float cellOffset = 31f;
    /**
     * Anchors in design units, all recomputed by initPositions() each time show() runs, so values
     * from an earlier screen size never survive into a new game.
     */
    public static float arrowX;
    public static float arrowY;
    public static float rightX;
    public static float topY;
    public static float diceWidth;
    public static float diceHeight;
    public static float centerX;
    public static float centerY;
    public static float homeX;
    public static float homeY;
    public static float blueHomeX;
    public static float blueHomeY;
    public static float yardX;
    public static float yardY;
    /**
     * Seat whose turn it is, 1 to 4, matching the index passed to each PlaySection and the lane
     * numbers; rollDice() and findCapturedToken() branch on it.
     */
    public static int currentPlayer ;
    public static int playerCount;
    /**
     * When true, Back or Escape hides the open panels instead of offering the quit panel.
     */
    public static boolean dialogOpen =false;
    /**
     * When true and no dialog is open, Back or Escape is ignored; initPositions() clears it for
     * each new game.
     */
    public static boolean exitRequested =false;
    /**
     * Set by pause() and cleared by resume(). While true, render() skips stage.act(), so pawn
     * moves, the dice delay and turnTimer actions all wait, but stageButton still acts.
     */
    public static boolean paused =false;
    public static float boardMargin;
    public static float gridStep ;
    /**
     * Folder prefix for the result face in the branch of rollDice() that creates a new dice actor,
     * so a roll of 3 there names dice/3.png.
     */
    private static final String DICE_IMAGE_NAME="dice/";

    /**
     * One yard per seat, built in show() only for the seats of the current mode;
     * findCapturedToken() and rollDice() reach them by colour.
     */
    public static PlaySection redYard;
    public static PlaySection yellowYard;
    public static PlaySection greenYard;
    public static PlaySection blueYard;
    /**
     * Last reachable slot. A lone pawn moves automatically only if its slot plus the roll is at
     * most this, so from slot 53 a 4 reaches 57 and moves, while a 5 would give 58 and the turn
     * passes instead.
     */
    public static int pathLength=57;
    /**
     * Used as the z-index of the board and of the arrows; in one-player mode a value of 0 also
     * selects the branch that builds the yellow and red panels with the computer label.
     */
    public static int subMode;
    /**
     * 1 to 4. It picks which panels, lanes and yards show() builds; 1 also makes red computer
     * controlled and steers findCapturedToken() and rollDice() to the yellow-against-red rules.
     */
    public static int playerMode;

    /**
     * Lane n comes from PathBuilder.buildPath(n) and belongs to the yard with index n. show()
     * rebuilds only the lanes of seats in the current mode, so the others keep whatever they held
     * before.
     */
    public static ArrayList<Vector2> lane1Tiles;
    public static ArrayList<Vector2> lane2Tiles;
    public static ArrayList<Vector2> lane3Tiles;
    public static ArrayList<Vector2> lane4Tiles;

    public static EffectActor markedPiece;
    public static Image blackOverlay;
    public static Image panelBlackOverlay;
    public static Image resultBanner;
    public static Image resultP1;
    public static Image resultP2;
    public static Image resultP3;
    public static Image resultWinComp;
    public static Image result2p;


    /**
     * Main board layer on stage: shadows, arrows, panels, the dice, the pawns of every yard and
     * the dice roll animation are all added here.
     */
    public static Group pawnGroup;
    /**
     * Result layer on stageButton holding the banner, the per-player result images and the lobby
     * button.
     */
    public static Group panelGroup;
    /**
     * Parent of the full-screen black overlay on stage, sized to the design area so its centre
     * origin is the middle of the screen.
     */
    public static Group buttonPanelGroup;
    public static Group buttonTopGroup;
    public static Group buttonGroup;
    /**
     * Hidden and at scale 0 from the start; it is added to stage after the button panel, so it
     * draws above it.
     */
    public static Group outPanelGroup;
    /**
     * Glow squares at the four home corners; each fades out and back in every second, and only
     * yellow is made visible when the game starts.
     */
    public static Image yellowShadow;
    public static Image redShadow;
    public static Image greenShadow;
    public static Image blueShadow;

    /**
     * Hint arrows that slide 30 units to the right and back within 0.6 s; only leftArrowTop starts
     * visible.
     */
    public static Image leftArrowTop;
    public static Image leftArrowBottom;
    public static Image rightArrowBottom;
    public static Image rightArrowTop;

    public static Image resultP4;
    public static Image yellowPanel;
    /**
     * Zero-size actor parked at y -1000 on pawnGroup. rollDice() uses it only as a host for 0.6 s
     * delayed actions that pass the turn, so those delays stop while stage is paused.
     */
    public static Image turnTimer;
    /**
     * Built the same way but on buttonGroup, which lives on stageButton and therefore keeps acting
     * during a pause.
     */
    public static Image resultTimer;
    public static Image redPanel;
    public static Image greenPanel;
    public static Image bluePanel;

    public static ArrayList<Integer> yellowSteps = new ArrayList<Integer>();
    public static ArrayList<Integer> greenSteps = new ArrayList<Integer>();
    public static ArrayList<Integer> redSteps = new ArrayList<Integer>();
    public static ArrayList<Integer> blueSteps = new ArrayList<Integer>();
    public static Image lobbyTap;
    public static Image menuButton;
    /**
     * Static dice face the player taps. rollDice() hides it, then after 0.4 s swaps its image for
     * the rolled number and shows it again.
     */
    public static Image diceSprite ;
    public static Image quitYesBack;
    public static Image quitYesButton;
    public static Image exitButton;
    public static Image exitBack;
    public static Image musicTap;
    public static Image musicToggle;
    public static Image overlayImage;
    public static Image overlayImageAlt;
    public static Image overlayButton;
    public static Image sideButton;
    public static Image sideButtonAlt;
    public static Image sideIcon;
    public static Image sideIconAlt;
    public static ArrayList<EffectActor> pathTiles = new ArrayList<EffectActor>();
    public static Image menuIcon;
    public static Image quitNoBack, quitNoButton, rateBack, rateTap, rateButton, musicBack, exitTap;
    // The piece that the last move captured, if any.
    public static EffectActor capturedToken;
    static AnimatedSprite blastSprite ;
    static AnimatedSprite burstSprite ;
    /**
     * Roll animation. It is null whenever no throw is showing, is built by rollDice(), and is torn
     * down with its textures when the throw resolves.
     */
    static FrameAnimation diceAnimation ;

    /**
     * Asks TileMatcher.findAdjacentTile about each rival yard in a fixed order and returns the
     * first non-null result, or null. The two numbers passed always add up to 52: the next seat in
     * the order 1 yellow, 2 green, 3 red, 4 blue gets 39 and 13, the seat after that gets 26 and
     * 26, and the third gets 13 and 39. Seat 2, for example, checks red, then blue, then yellow.
     * In one-player mode only the opposite yard is checked, with 26 and 26, and any seat other
     * than 3 searches the red yard.
     */
    public static EffectActor findCapturedToken(EffectActor piece) {

        if (playerMode == 1) {
            if (currentPlayer == 3) {
                return TileMatcher.findAdjacentTile(piece, 26, 26, yellowYard);
            }else{
                return TileMatcher.findAdjacentTile(piece, 26, 26, redYard);
            }
        } else {
            if (currentPlayer == 1) {
                EffectActor match = TileMatcher.findAdjacentTile(piece, 39, 13, greenYard);
                if (match != null) return match;

                match = TileMatcher.findAdjacentTile(piece, 26, 26, redYard);
                if (match != null) return match;

                return TileMatcher.findAdjacentTile(piece, 13, 39, blueYard);
            }
            else if (currentPlayer == 2) {
                EffectActor match = TileMatcher.findAdjacentTile(piece, 39, 13, redYard);
                if (match != null) return match;

                match = TileMatcher.findAdjacentTile(piece, 26, 26, blueYard);
                if (match != null) return match;

                return TileMatcher.findAdjacentTile(piece, 13, 39, yellowYard);
            }
            else if (currentPlayer == 3) {
                EffectActor match = TileMatcher.findAdjacentTile(piece, 39, 13, blueYard);
                if (match != null) return match;

                match = TileMatcher.findAdjacentTile(piece, 26, 26, yellowYard);
                if (match != null) return match;

                return TileMatcher.findAdjacentTile(piece, 13, 39, greenYard);
            }
            else if (currentPlayer == 4) {
                EffectActor match = TileMatcher.findAdjacentTile(piece, 39, 13, yellowYard);
                if (match != null) return match;

                match = TileMatcher.findAdjacentTile(piece, 26, 26, greenYard);
                if (match != null) return match;

                return TileMatcher.findAdjacentTile(piece, 13, 39, redYard);
            }
        }
        // Also reached in multi-player mode when currentPlayer lies outside 1 to 4.
        return null; // No adjacent matching tile found
    }

    // Marks the piece that getSlotPosition sends home.
    public static void markTarget(EffectActor piece) {
        markedPiece = piece;
    }

    // Plays the move sound and selects the lane tiles of the tapped pawn's player
    public static void selectActiveTiles(EffectActor pawnObjTapped) {
        // The sound plays before the switch, so an index outside 1 to 4 still plays it but returns
        // with activeTiles unchanged. setVolume takes the id that play() returns, so only this
        // playing instance is set to 0.6.
        if(!GameConfig.muted)
            GameConfig.walkAnticlockSound.setVolume(GameConfig.walkAnticlockSound.play(), 0.6f);
        switch (pawnObjTapped.player.index) {
            case 1:
                activeTiles = lane1Tiles;
                break;
            case 2:
                activeTiles = lane2Tiles;
                break;
            case 3:
                activeTiles = lane3Tiles;
                break;
            case 4:
                activeTiles = lane4Tiles;
                break;
            default:
                return;
        }
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Turns screen size into board anchors, so it must run after GameConfig.designWidth and
     * designHeight are known and before any actor that reads these fields is built. For example, a
     * 720 wide screen gives panelWidth 280.8 and arrowX 197.28.
     */
    public void initPositions() {
        // Using layout percentages for responsive design

        panelWidth = GameConfig.designWidth * 0.39f;
        // Fractions of the design size, so every anchor scales with the screen; on a 1280 high
        // screen panelHeight is 102.4 and arrowY is 222.08.
        panelHeight = GameConfig.designHeight * 0.08f;
        arrowX = GameConfig.designWidth * 0.274f;
        arrowY = GameConfig.designHeight * 0.1735f;

        // rightX and topY place the right-hand and upper arrows: show() draws them between rightX
        // - 110 and rightX - 80, and at height topY.
        rightX = GameConfig.designWidth * 0.615f;
        topY = GameConfig.designHeight * 0.81f;
        // The dice size is fixed in design units and does not scale with the screen, unlike the
        // anchors around it.
        diceWidth=80f;
        diceHeight=80f;

        centerX = GameConfig.designWidth * 0.411f;
        centerY = GameConfig.designHeight * 0.285f;

        homeX = GameConfig.designWidth * 0.085f;
        homeY = GameConfig.designHeight * 0.549f;

        blueHomeX = GameConfig.designWidth * 0.539f;
        blueHomeY = GameConfig.designHeight * 0.720f;

        yardX = GameConfig.designWidth * 0.858f;
        yardY = GameConfig.designHeight * 0.470f;

        // Each new game starts with seat 1, the yellow yard, whose shadow show() makes visible.
        currentPlayer =1;
        playerCount=4;


        // On a 720 wide screen the margin is 43.2; gridStep stays at 47 whatever the size.
        boardMargin = GameConfig.designWidth * 0.06f;
        gridStep =47f;
        // Cleared so the Back key can offer the quit panel again in a new game.
        exitRequested = false;


    }





    @Override
    public void resume() {
        // render() resumes calling stage.act() on the next frame, so queued moves and delays
        // continue from where they stopped.
        paused = false;
    }





    @Override
    public void pause() {
        // Invoked when your application is paused.
        paused = true;
    }

    /**
     * Both stages get the same treatment, so a touch maps to the same world point on either.
     * update() is called without centring the camera, so each camera is placed by hand; a camera
     * position is the centre of its view, and (360, 640) centres a 720 by 1280 region.
     */
    @Override
    public void resize(int width, int height) {
        // The parameters represent the new window size.
        stage.getViewport().update(width, height);
        // Make the viewport always 360x640 as a logical size
        stage.getCamera().position.x = 360f;
        stage.getCamera().position.y = 640f;
        stage.getCamera().update();


        stageButton.getViewport().update(width, height);
        // Make the viewport always 360x640 as a logical size
        stageButton.getCamera().position.x = 360f;
        stageButton.getCamera().position.y = 640f;
        stageButton.getCamera().update();
    }

    /**
     * Builds everything in a fixed order: groups first, then initPositions(), then the actors that
     * read the anchors, then yards, listeners, and last the stage tree and input router. Calling
     * it again creates new stages and actors and replaces every static reference.
     */
    @Override
    public void show() {
        // Prepare your screen here.


        stage = new Stage(new ExtendViewport(GameConfig.designWidth, GameConfig.designHeight));
        // pawnGroup exists before initPositions() because the shadows, arrows, panels and dice
        // below are added straight into it.
        pawnGroup = new Group();


        // Both stages use the same ExtendViewport world size, so positions given in design units
        // mean the same on each.
        stageButton = new Stage(new ExtendViewport(GameConfig.designWidth, GameConfig.designHeight));

        buttonPanelGroup = new Group();
        buttonPanelGroup.setSize(GameConfig.designWidth, GameConfig.designHeight);
        buttonPanelGroup.setOrigin(GameConfig.designWidth/2f, GameConfig.designHeight/2f);
        // Scale 0 about the centre origin makes the group and its black overlay draw at zero size
        // until something scales the group up.
        buttonPanelGroup.setScale(0,0);

        buttonPanelGroup.setPosition(0,0);

        buttonTopGroup = new Group();
        buttonTopGroup.setPosition(0,0);

        buttonGroup = new Group();
        buttonGroup.setPosition(0,0);

        outPanelGroup = new Group();
        outPanelGroup.setPosition(0,0);
        outPanelGroup.setOrigin(GameConfig.designWidth/2f, GameConfig.designHeight/2f);
        outPanelGroup.setScale(0,0);
        outPanelGroup.setVisible(false);

        panelGroup = new Group();
        panelGroup.setScale(0,0);
        panelGroup.setOrigin(GameConfig.designWidth/2f, GameConfig.designHeight/2f);
        panelGroup.setTouchable(Touchable.enabled);
        // Besides setting the anchors, this resets currentPlayer to 1, playerCount and
        // exitRequested, so every show() starts a fresh turn order.
        initPositions();
        // Skipped when GameConfig holds no ad listener.
        AdVisibilityListener activity = GameConfig.adListener;
        if (activity != null) {
            activity.setAdsVisible(false,true);
        }

        batch = new SpriteBatch();
        backgroundTexture = new Texture(Gdx.files.internal("playsection/gw_bg.jpg"));

        // Width and height are both 0.97 of the design width, so the board is square; on a 720
        // wide screen it is 698.4 units wide at x 10.8. Its z-index is set to subMode after it
        // joins stage.
        ActorFactory.createTile("playsection/gw_board.png",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.25f ,GameConfig.designWidth*0.97f,GameConfig.designWidth*0.97f,1 ,
                0, true,Touchable.disabled,stage).setZIndex(subMode);

        // Each shadow square is 0.39 of the design width and sits at one corner of the board:
        // yellow lower left, green upper left, red upper right, blue lower right, at 0.25 or 0.575
        // of the height.
        yellowShadow=ActorFactory.createButton("playsection/gw_yellowshadow.png","gw_yellowshadow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.25f ,GameConfig.designWidth*.39f,
                GameConfig.designWidth*.39f, 1, 1, false, Touchable.disabled, pawnGroup);
        greenShadow=ActorFactory.createButton("playsection/gw_greenshadow.png","gw_greenshadow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.575f ,GameConfig.designWidth*.39f,
                GameConfig.designWidth*.39f, 1, 1, false,Touchable.disabled, pawnGroup);
        redShadow=ActorFactory.createButton("playsection/gw_redshadow.png","gw_redshadow",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.575f ,GameConfig.designWidth*.39f,
                GameConfig.designWidth*.39f, 1, 1, false,Touchable.disabled, pawnGroup);
        blueShadow=ActorFactory.createButton("playsection/gw_blueshadow.png","gw_blueshadow",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.25f ,GameConfig.designWidth*.39f,
                GameConfig.designWidth*.39f, 1, 1, false,Touchable.disabled, pawnGroup);


        // Each shadow loops a 0.5 s fade out and a 0.5 s fade in forever; hidden ones keep looping
        // unseen.
        yellowShadow.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));
        redShadow.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));
        greenShadow.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));
        blueShadow.addAction(Actions.forever(Actions.sequence(Actions.fadeOut(0.5f), Actions.fadeIn(0.5f))));




        // A 3000 unit black square starting at -300 reaches well past the design area on every
        // side.
        blackOverlay=ActorFactory.createButton("playsection/gw_blackrect.png","gw_blackrect",-300 ,-300 ,
                3000,  3000, 1, 1, false, Touchable.disabled, buttonPanelGroup);
        panelBlackOverlay=ActorFactory.createButton("playsection/gw_blackrect.png","gw_blackrect",-300 ,-300 ,
                3000,  3000, 1, 1, true, Touchable.disabled, panelGroup);
        // Only the banner starts visible; the player result images and the computer-win image
        // start hidden at scale 0 in the same rectangle.
        resultBanner= ActorFactory.createButton("reslut_section/gw_result.png","gw_result",GameConfig.designWidth*0.095f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 1, 1, true, Touchable.enabled, panelGroup);

        resultP1= ActorFactory.createButton("reslut_section/gw_p1.png","gw_p1",GameConfig.designWidth*0.09f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 0,0 , false, Touchable.disabled, panelGroup);
        resultP2= ActorFactory.createButton("reslut_section/gw_p2.png","gw_p2",GameConfig.designWidth*0.09f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 0, 0, false, Touchable.disabled, panelGroup);
        resultP3= ActorFactory.createButton("reslut_section/gw_p3.png","gw_p3",GameConfig.designWidth*0.09f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 0, 0, false, Touchable.disabled, panelGroup);
        resultP4= ActorFactory.createButton("reslut_section/gw_p4.png","gw_p4",GameConfig.designWidth*0.09f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 0, 0, false, Touchable.disabled, panelGroup);

        result2p= ActorFactory.createButton("reslut_section/gw_2p.png","gw_2p",GameConfig.designWidth*0.09f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 0, 0, false, Touchable.disabled, panelGroup);

        resultWinComp= ActorFactory.createButton("reslut_section/win_comp1.png","win_comp",GameConfig.designWidth*0.09f
                ,GameConfig.designHeight*0.30f,GameConfig.designWidth*0.81f, GameConfig.designHeight*0.39f, 0, 0, false, Touchable.disabled, panelGroup);




        leftArrowTop=ActorFactory.createImage(pawnGroup,"playsection/arrow.png",arrowX +90f,arrowY,73f,84f,1,1,true,Touchable.disabled,subMode);

        // With arrowX at 197.28 this arrow slides between 287.28 and 317.28, taking 0.3 s each
        // way.
        leftArrowTop.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.moveTo(arrowX +90f, arrowY, 0.3f),
                                Actions.moveTo(arrowX +120f, arrowY, 0.3f)

                        )
                )
        );

        leftArrowBottom=ActorFactory.createImage(pawnGroup,"playsection/arrow.png",arrowX +90f,topY ,73f,84f,1,1,false,Touchable.disabled,subMode);
        leftArrowBottom.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.moveTo(arrowX +90f, topY , 0.3f),
                                Actions.moveTo(arrowX +120f, topY , 0.3f)

                        )
                )
        );
        // The right-hand arrows slide between rightX - 110 and rightX - 80, which on a 720 wide
        // screen is 332.8 to 362.8.
        rightArrowBottom=ActorFactory.createImage(pawnGroup,"playsection/arrow.png",rightX -110f,topY ,73f,84f,1,1,false,Touchable.disabled,subMode);

        rightArrowBottom.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.moveTo(rightX -110f, topY , 0.3f),
                                Actions.moveTo(rightX -80f, topY , 0.3f)

                        )
                )
        );
        rightArrowTop=ActorFactory.createImage(pawnGroup,"playsection/arrow.png",rightX -110f,arrowY,73f,84f,1,1,false,Touchable.disabled,subMode);

        rightArrowTop.addAction(
                Actions.forever(
                        Actions.sequence(
                                Actions.moveTo(rightX -110f, arrowY, 0.3f),
                                Actions.moveTo(rightX -80f, arrowY, 0.3f)
                        )
                )
        );

        // Lobby button inside the result panel, hidden at start.
        lobbyTap= ActorFactory.createButton("reslut_section/gw_lobbybtn.png","gw_lobbytap",0.31f* GameConfig.designWidth
                ,0.38f* GameConfig.designHeight,0.35f* GameConfig.designWidth, 0.08f* GameConfig.designHeight, 1, 1, false, Touchable.enabled, panelGroup);

        // menuButton and menuIcon share one rectangle. menuIcon is added later, so it draws on
        // top, is the actor a tap there hits, and carries the settings listener.
        menuButton=ActorFactory.createButton("gw_common/gw_greenbtn.png","gw_menubtn", 30,1159f,95f,91f, 1, 1, true, Touchable.enabled, pawnGroup);
        menuIcon  = ActorFactory.createButton("settingspanel/gw_menu.png","gw_menu", 30,1159f,95f,91f, 1, 1, true, Touchable.enabled, pawnGroup);


        turnTimer=ActorFactory.createButton("playsection/gw_yellow.png"," gw_yellow",0 ,-1000 ,
                0,  0, 0.01f, 0.01f, true, Touchable.disabled, pawnGroup);
        resultTimer=ActorFactory.createButton("playsection/gw_yellow.png"," gw_yellow",0 ,-1000 ,
                0,  0, 0.01f, 0.01f, true, Touchable.disabled, buttonGroup);
        // Player panels and labels for the selected player count
        if (playerMode == 2) {
            // Each seat gets a coloured panel and then a label image in the same rectangle; the
            // label is added after the panel, so it draws over it. Two players use yellow at the
            // lower left and red at the upper right.
            yellowPanel = ActorFactory.createButton("playsection/gw_yellow.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);

            redPanel = ActorFactory.createButton("playsection/gw_red.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/yellowp.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/red2p.png", "red2p",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
        } else if (playerMode == 3) {
            // Three players add green at the upper left, above yellow.
            yellowPanel = ActorFactory.createButton("playsection/gw_yellow.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            greenPanel = ActorFactory.createButton("playsection/gw_green.png", "gw_green",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            redPanel = ActorFactory.createButton("playsection/gw_red.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/yellowp.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/greenp.png", "gw_green",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/redp.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
        } else if (playerMode == 4) {
            // Four players add blue at the lower right, opposite green.
            yellowPanel = ActorFactory.createButton("playsection/gw_yellow.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            greenPanel = ActorFactory.createButton("playsection/gw_green.png", "gw_green",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            redPanel = ActorFactory.createButton("playsection/gw_red.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            bluePanel = ActorFactory.createButton("playsection/gw_blue.png", "gw_blue",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.162f,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/yellowp.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/greenp.png", "gw_green",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/redp.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/bluep.png", "gw_blue",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
        }
        // One-player mode builds its panels only here, and only when subMode is 0; with any other
        // subMode no panel is built. The red label uses the computer image.
        if(subMode==0&& playerMode ==1){
            yellowPanel = ActorFactory.createButton("playsection/gw_yellow.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            redPanel = ActorFactory.createButton("playsection/gw_red.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/yellowp.png", "gw_yellow",GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.162f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);
            ActorFactory.createButton("playertext/rcomp.png", "gw_red",GameConfig.designWidth*0.595f ,GameConfig.designHeight*0.8f ,panelWidth,
                    panelHeight, 1, 1, true, Touchable.disabled, pawnGroup);

            // Both branches build the same 80 by 80 dice at arrowX, arrowY and attach the same
            // listener; only the panel setup above differs.
            diceSprite= ActorFactory.createButton("rotateobject/7.png", "dice",
                    arrowX,
                    arrowY,
                    diceWidth,
                    diceHeight,
                    1,1,true,Touchable.enabled,pawnGroup);
            yellowShadow.setVisible(true);
            yellowShadow.setPosition(GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.25f );
            diceSprite.setVisible(true);
            // touchDown returns false, so the touch stays unhandled and the multiplexer also
            // offers it to stageButton. The rolling sound starts after rollDice() has queued its
            // delayed result.
            diceSprite.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent e,float x,float y,int pointer,int button){

                    rollDice();
                    if(!GameConfig.muted)
                        GameConfig.rollingSound.setVolume(GameConfig.rollingSound.play(), 0.6f);
                    return false;
                }
            });
        }else {
            diceSprite= ActorFactory.createButton("rotateobject/7.png", "dice",
                    arrowX,
                    arrowY,
                    diceWidth,
                    diceHeight,
                    1,1,true,Touchable.enabled,pawnGroup);

            diceSprite.setVisible(true);
            yellowShadow.setVisible(true);
            yellowShadow.setPosition(GameConfig.designWidth*0.015f ,GameConfig.designHeight*0.25f );
            diceSprite.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent e,float x,float y,int pointer,int button){

                    rollDice();
                    if(!GameConfig.muted)
                        GameConfig.rollingSound.setVolume(GameConfig.rollingSound.play(), 0.6f);
                    return false;
                }
            });
        }

        // Build paths and yards for each player based on player mode and sub-mode
        if (playerMode == 1) {
            // 1 Player (+Computer)
            lane1Tiles = PathBuilder.buildPath( 1);
            lane3Tiles = PathBuilder.buildPath( 3);

            // The third argument is the seat index, which matches currentPlayer and the lane built
            // for it: yellow 1, green 2, red 3, blue 4.
            yellowYard = new PlaySection("gw_pawn_yellow", pawnGroup, 1);
            redYard = new PlaySection("gw_pawn_red", pawnGroup, 3);
            // Only one-player mode marks red as computer controlled; rollDice() also routes seat 3
            // to its automatic branch whenever playerMode is 1.
            redYard.computerControlled=true;

        } else if (playerMode == 2) {
            // 2 Player
            lane1Tiles = PathBuilder.buildPath( 1);
            lane3Tiles = PathBuilder.buildPath( 3);

            // Two players build the same yards and lanes as one-player mode but leave red under
            // human control.
            yellowYard = new PlaySection("gw_pawn_yellow", pawnGroup, 1);
            redYard = new PlaySection("gw_pawn_red", pawnGroup, 3);
        } else if (playerMode == 3) {
            // With three players, the yards and lanes are built in every sub-mode, as with one or
            // two.
                lane1Tiles = PathBuilder.buildPath( 1);
            lane2Tiles = PathBuilder.buildPath( 2);
            lane3Tiles = PathBuilder.buildPath( 3);

            yellowYard = new PlaySection("gw_pawn_yellow", pawnGroup, 1);
            greenYard = new PlaySection("gw_pawn_green", pawnGroup, 2);
            redYard = new PlaySection("gw_pawn_red", pawnGroup, 3);
        } else if (playerMode == 4) {
            // 4 Player
                lane1Tiles = PathBuilder.buildPath( 1);
                lane2Tiles = PathBuilder.buildPath( 2);
                lane3Tiles = PathBuilder.buildPath( 3);
                lane4Tiles = PathBuilder.buildPath( 4);

                yellowYard = new PlaySection("gw_pawn_yellow", pawnGroup, 1);
                greenYard = new PlaySection("gw_pawn_green", pawnGroup, 2);
                redYard = new PlaySection("gw_pawn_red", pawnGroup, 3);
                // Only four-player mode builds the blue yard and lane 4.
                blueYard = new PlaySection("gw_pawn_blue", pawnGroup, 4);
        }

        // Does nothing and returns false, leaving every touch unhandled.
        stage.addListener(new InputListener() {


            @Override
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {

                return false;
            }
        });

        // Listens at the stage root, which receives key events while no actor holds keyboard
        // focus. An open dialog takes priority: Back or Escape hides it; otherwise the quit panel
        // opens unless exitRequested is set. Returning false leaves the key unhandled.
        stage.addListener(new InputListener() {
            @Override
            public boolean keyDown(InputEvent e, int keycode) {
                // Back or Escape key
                if (keycode == Input.Keys.BACK || keycode == Input.Keys.ESCAPE) {
                    if (dialogOpen) {
                        PanelController.hidePanels();
                    } else if (!exitRequested) {
                        PanelController.showQuitPanel();
                    }
                }
                return false;
            }
        });
        // Opens the settings panel on touch down; returning false means this listener gets no
        // touchUp for that touch.
        menuIcon.addListener(new InputListener() {



            @Override
            public boolean touchDown(InputEvent e, float x, float y, int pointer, int button) {


                PanelController.showSettingsPanel();


                return false;
            }
        });

        // The draw order follows the add order: pawns, then the button panel, then the out panel.
        // stageButton draws after stage in render(), so its groups show above all of these.
        stage.addActor(pawnGroup);
        stage.addActor(buttonPanelGroup);
        stageButton.addActor(panelGroup);
        stage.addActor(outPanelGroup);
        stageButton.addActor(buttonGroup);
        // stage is offered each event first and stageButton only when stage leaves it unhandled.
        // The listeners added here all return false, so touches on the board reach stageButton
        // too.
        InputMultiplexer router = new InputMultiplexer();
        router.addProcessor(stage);
        router.addProcessor(stageButton);
        // Replaces any earlier input processor, so from here on all input goes through these two
        // stages.
        Gdx.input.setInputProcessor(router);
    }

    @Override
    // Main render method called each frame by the game loop
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1f);
        // Clear the color buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);


        batch.begin();
        // The batch keeps its default projection, so the background is drawn in window pixels and
        // fills the window whatever the stage viewports do.
        batch.draw(backgroundTexture, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        batch.end();
        // While paused, stage still draws but its actions stop; stageButton acts and draws every
        // frame, so panels on it stay live.
        if (!paused) {
            stage.act();
        }
        stage.draw();


        stageButton.act();
        stageButton.draw();


    }

    /**
     * Starts one throw. It hides the static dice, shows a looping four-frame animation, and queues
     * on diceSprite a 0.4 s delay followed by code that draws the number, routes it to the current
     * seat and swaps the animation back for the dice face. The dice stops taking touches at once,
     * and nothing in this method turns it back on.
     */
    public static void rollDice() {
        if (diceSprite != null) {
            diceSprite.setVisible(false); // hide static dice
        }
        // Built only when no animation is showing, so a second call before the first throw
        // resolves reuses it; each frame lasts 0.1 s and LOOP repeats the four until removal.
        if (diceAnimation == null) {
            Texture t1 = new Texture(Gdx.files.internal("rotateobject/diceroll1.png"));
            Texture t2 = new Texture(Gdx.files.internal("rotateobject/diceroll2.png"));
            Texture t3 = new Texture(Gdx.files.internal("rotateobject/diceroll3.png"));
            Texture t4 = new Texture(Gdx.files.internal("rotateobject/diceroll4.png"));

            TextureRegion[] frames = new TextureRegion[]{
                    new TextureRegion(t1),
                    new TextureRegion(t2),
                    new TextureRegion(t3),
                    new TextureRegion(t4)
            };
            // Placed 15% of the dice width left of it and 10% of its height below it; with the
            // dice at 197.28, 222.08 and 80 by 80 that is 185.28, 214.08.
            diceAnimation = new FrameAnimation(frames, 0.1f, Animation.PlayMode.LOOP,
                    diceSprite.getX()-diceSprite.getWidth()*0.15f,
                    diceSprite.getY()-diceSprite.getHeight()*0.1f, GameConfig.designWidth*0.15f, GameConfig.designHeight*0.10f);
            pawnGroup.addActor(diceAnimation);
        }
        // The delay runs as an action on stage, so the throw waits while the game is paused; the
        // animation plays during these 0.4 s.
        diceSprite.addAction(Actions.sequence(Actions.delay(0.4f), Actions.run(new Runnable() {
            @Override
            public void run() {
                // Reads the current player's yard state without acting on it
                if((currentPlayer == 1 && yellowYard.hasActiveTokens) || (currentPlayer == 3 && redYard.hasActiveTokens)|| (currentPlayer ==2 && greenYard.hasActiveTokens )|| (currentPlayer ==4 && blueYard.hasActiveTokens) )
                {
                }
                // Uniform 1 to 6, stored in MoveAnimator for the other classes. The re-roll below
                // asks hasDoubleSix only when the roll is 6, because the roll is tested first, and
                // only of the current seat's yard; it then gives 1 to 5.
                MoveAnimator.rolledValue = random.nextInt(6) + 1;
                // A six is re-rolled as 1-5 when the yard says so
                if((currentPlayer == 1 && MoveAnimator.rolledValue==6 )&& yellowYard.hasDoubleSix(MoveAnimator.rolledValue))
                    MoveAnimator.rolledValue=random.nextInt(5) + 1;
                else if((currentPlayer == 3 && MoveAnimator.rolledValue==6 )&& redYard.hasDoubleSix(MoveAnimator.rolledValue))
                    MoveAnimator.rolledValue=random.nextInt(5) + 1;
                else if((currentPlayer == 2 && MoveAnimator.rolledValue==6 )&& greenYard.hasDoubleSix(MoveAnimator.rolledValue))
                    MoveAnimator.rolledValue=random.nextInt(5) + 1;
                else if((currentPlayer == 4 && MoveAnimator.rolledValue==6 )&& blueYard.hasDoubleSix(MoveAnimator.rolledValue))
                    MoveAnimator.rolledValue=random.nextInt(5) + 1;

                // Apply the roll for the current player

                    if (currentPlayer == 1 && (MoveAnimator.rolledValue == 6 || MoveAnimator.rolledValue == 1) && !yellowYard.hasActiveTokens) {

                        // Seat 1 with no pawn out: a 6 or a 1 marks the yard active and lets
                        // tryMove bring a pawn out. This test comes before the lower-roll branch,
                        // so a roll of 1 lands here even though 1 is below 6.
                        yellowYard.recordInput(MoveAnimator.rolledValue);
                        // The flag is set before tryMove runs, so tryMove already sees the yard as
                        // active.
                        yellowYard.hasActiveTokens = true;
                        yellowYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                    } else if (currentPlayer == 1 && MoveAnimator.rolledValue < 6 && !yellowYard.hasActiveTokens) {

                        // Rolls 2 to 5 with nothing out are only recorded; the turn passes through
                        // rotateObject after 0.6 s on turnTimer.
                        yellowYard.recordInput(MoveAnimator.rolledValue);
                        turnTimer.addAction(
                                Actions.sequence(
                                        Actions.delay(0.6f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                RotateObjectController.rotateObject();

                                            }
                                        }))
                        );
                    } else if (currentPlayer == 1 && yellowYard.hasActiveTokens) {

                        // Seat 1 with a pawn out: every roll is recorded and offered to tryMove
                        // first; the rest only decides whether to move a lone pawn automatically.
                        // A slot of -1 marks a pawn still in the yard, which may leave only on 6
                        // or 1.
                        yellowYard.recordInput(MoveAnimator.rolledValue);
                        yellowYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                        // A pawn in the yard can come out with this roll
                        boolean canLeaveYard = (
                                (yellowYard.slot1.slot == -1 && (MoveAnimator.rolledValue==6||MoveAnimator.rolledValue==1))
                                        || (yellowYard.slot2.slot == -1 && (MoveAnimator.rolledValue==6||MoveAnimator.rolledValue==1))
                                        || (yellowYard.slot3.slot == -1 && (MoveAnimator.rolledValue==6||MoveAnimator.rolledValue==1))
                                        || (yellowYard.slot4.slot == -1) && (MoveAnimator.rolledValue==6||MoveAnimator.rolledValue==1)
                        );
                        // When no yard pawn can leave and at most one slot counts as available,
                        // the code moves or passes by itself; with two or more it does nothing
                        // further here.
                        if(!canLeaveYard) {

                            // If only one pawn is out, auto-select it
                            if (PlaySection.countAvailableSlots(yellowYard) <= 1) {
                                EffectActor singleTile = PlaySection.firstAvailableSlot(yellowYard);

                                // The pawn moves only if the roll keeps it within pathLength: from
                                // slot 50 a 6 gives 56 and moves, while from 54 a 4 gives 58 and
                                // the turn passes. A null result also passes the turn.
                                if (singleTile != null && singleTile.slot + MoveAnimator.rolledValue <= pathLength) {
                                        // Made untouchable before the move starts, so a tap cannot
                                        // reach it while it walks.
                                        singleTile.setTouchable(Touchable.disabled);
                                        singleTile.player.resetSlots();
                                        MoveAnimator.moveSteps(singleTile);
                                        ControlPanel.applyButtonStates();

                                } else {
                                        // Pawn can't move: pass the turn
                                        turnTimer.addAction(
                                                Actions.sequence(
                                                        Actions.delay(0.6f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                RotateObjectController.rotateObject();

                                                            }
                                                        }))
                                        );

                                }
                            }
                        }

                    } else   if (playerMode ==1 &&  currentPlayer == 3) {
                        // In one-player mode seat 3 is the computer, and this branch sits ahead of
                        // the generic seat 3 branches, so it takes every red turn there. It
                        // chooses pawns by calling TileTapListener.handleTap just as a tap would.
                        if ( (MoveAnimator.rolledValue == 6 || MoveAnimator.rolledValue == 1) && !redYard.hasActiveTokens) {

                            // A 6 or 1 with nothing out brings out slot1, the first yard pawn.
                            redYard.recordInput(MoveAnimator.rolledValue);
                            redYard.hasActiveTokens = true;
                            TileTapListener.handleTap(redYard.slot1);
                            RotateObjectController.hideRotateButtons();

                        } else if (playerMode ==1 && currentPlayer == 3 && MoveAnimator.rolledValue < 6 && !redYard.hasActiveTokens) {

                            // Rolls 2 to 5 with nothing out are recorded and pass the turn after
                            // 0.6 s.
                            redYard.recordInput(MoveAnimator.rolledValue);
                            turnTimer.addAction(
                                    Actions.sequence(
                                            Actions.delay(0.6f),
                                            Actions.run(new Runnable() {

                                                @Override
                                                public void run() {
                                                    RotateObjectController.rotateObject();

                                                }
                                            }))
                            );
                        } else if (playerMode ==1 &&  currentPlayer == 3 && redYard.hasActiveTokens) {

                            // With pawns out, the choice order is: a pair from
                            // TileMatcher.findMatchingPair against yellow with 26; then, on 6 or
                            // 1, the first yard pawn; then pickSlot; then the lone-pawn check.
                            redYard.recordInput(MoveAnimator.rolledValue);

                            if (MoveAnimator.rolledValue == 6 || MoveAnimator.rolledValue == 1) {

                                RotateObjectController.hideRotateButtons();
                                // The first element of a non-null result is the pawn that gets
                                // tapped.
                                EffectActor[] pairSlots = TileMatcher.findMatchingPair(redYard, MoveAnimator.rolledValue, 26, yellowYard);

                                if (pairSlots != null) {
                                    EffectActor tileSelected = pairSlots[0];
                                    TileTapListener.handleTap(tileSelected);
                                } else {
                                    if (pairSlots == null) {
                                        // First pawn still waiting in the yard, if any
                                        EffectActor yardPawn;
                                        // Slots are tried in order 1 to 4, so the lowest-numbered
                                        // yard pawn comes out first.
                                        if (redYard.slot1.slot == -1) {
                                            yardPawn = redYard.slot1;
                                        } else if (redYard.slot2.slot == -1) {
                                            yardPawn = redYard.slot2;
                                        } else if (redYard.slot3.slot == -1) {
                                            yardPawn = redYard.slot3;
                                        } else if (redYard.slot4.slot == -1) {
                                            yardPawn = redYard.slot4;
                                        } else {
                                            yardPawn = null;
                                        }

                                        if (yardPawn != null) {
                                            TileTapListener.handleTap(yardPawn);
                                        } else {

                                            // pickSlot is called before the count check; its
                                            // result is used only when more than one slot is
                                            // available, and null then passes the turn.
                                            EffectActor tileSelected = redYard.pickSlot(redYard, MoveAnimator.rolledValue);
                                            if (PlaySection.countAvailableSlots(redYard) > 1) {
                                                if (tileSelected == null) {
                                                    // Pawn can't move: pass the turn
                                                    turnTimer.addAction(
                                                            Actions.sequence(
                                                                    Actions.delay(0.6f),
                                                                    Actions.run(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            RotateObjectController.rotateObject();

                                                                        }
                                                                    }))
                                                    );

                                                } else {

                                                    TileTapListener.handleTap(tileSelected);

                                                }
                                            } else {
                                                // If only one pawn is out of yard, auto-select it
                                                EffectActor singleTile = PlaySection.firstAvailableSlot(redYard);
                                                // Same bound as for yellow: slot plus roll must not
                                                // pass pathLength, otherwise the turn passes.
                                                if (singleTile != null && singleTile.slot + MoveAnimator.rolledValue <= pathLength) {
                                                        singleTile.setTouchable(Touchable.disabled);

                                                        singleTile.player.resetSlots();
                                                        MoveAnimator.moveSteps(singleTile);
                                                        ControlPanel.applyButtonStates();
                                                } else {
                                                        // Pawn can't move: pass the turn
                                                        turnTimer.addAction(
                                                                Actions.sequence(
                                                                        Actions.delay(0.6f),
                                                                        Actions.run(new Runnable() {
                                                                            @Override
                                                                            public void run() {

                                                                                RotateObjectController.rotateObject();

                                                                            }
                                                                        }))
                                                        );

                                                }
                                            }
                                        }
                                    }
                                }

                            } else if (MoveAnimator.rolledValue < 6) {
                                // Rolls reaching here are 2 to 5, so no yard pawn can come out
                                // and, after the pair search, the code goes straight to pickSlot.
                                RotateObjectController.hideRotateButtons();
                                EffectActor[] pairSlots = TileMatcher.findMatchingPair(redYard, MoveAnimator.rolledValue, 26, yellowYard);

                                if (pairSlots != null) {
                                    EffectActor tileSelected = pairSlots[0];
                                    TileTapListener.handleTap(tileSelected);
                                } else {
                                    if (pairSlots == null) {

                                        EffectActor tileSelected = redYard.pickSlot(redYard, MoveAnimator.rolledValue);

                                        if (PlaySection.countAvailableSlots(redYard) > 1) {
                                            if (tileSelected == null) {

                                                // Pawn can't move: pass the turn
                                                turnTimer.addAction(
                                                        Actions.sequence(
                                                                Actions.delay(0.6f),
                                                                Actions.run(new Runnable() {
                                                                    @Override
                                                                    public void run() {

                                                                        RotateObjectController.rotateObject();

                                                                    }
                                                                }))
                                                );

                                            } else {

                                                TileTapListener.handleTap(tileSelected);

                                            }
                                        } else {
                                            // If only one pawn is out of yard, auto-select it
                                            EffectActor singleTile = PlaySection.firstAvailableSlot(redYard);
                                            if (singleTile != null && singleTile.slot + MoveAnimator.rolledValue <= pathLength) {
                                                    singleTile.setTouchable(Touchable.disabled);

                                                    singleTile.player.resetSlots();
                                                    MoveAnimator.moveSteps(singleTile);
                                                    ControlPanel.applyButtonStates();

                                            } else {
                                                    // Pawn can't move: pass the turn
                                                    turnTimer.addAction(
                                                            Actions.sequence(
                                                                    Actions.delay(0.6f),
                                                                    Actions.run(new Runnable() {
                                                                        @Override
                                                                        public void run() {

                                                                            RotateObjectController.rotateObject();

                                                                        }
                                                                    }))
                                                    );


                                            }
                                        }
                                    }

                                }

                            }

                        }

                    } else if (currentPlayer == 3 && (MoveAnimator.rolledValue == 6 || MoveAnimator.rolledValue == 1) && !redYard.hasActiveTokens) {

                        // Seat 3 outside one-player mode; these three branches follow the same
                        // pattern as seat 1.
                        redYard.recordInput(MoveAnimator.rolledValue);
                        redYard.hasActiveTokens = true;
                        redYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                    } else if (currentPlayer == 3 && MoveAnimator.rolledValue < 6 && !redYard.hasActiveTokens) {
                        RotateObjectController.hideRotateButtons();
                        redYard.recordInput(MoveAnimator.rolledValue);

                        turnTimer.addAction(
                                Actions.sequence(
                                        Actions.delay(0.6f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                RotateObjectController.rotateObject();

                                            }
                                        }))
                        );
                    } else if (currentPlayer == 3 && redYard.hasActiveTokens) {
                        redYard.recordInput(MoveAnimator.rolledValue);
                        redYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                        // A pawn in the yard can come out with this roll
                        boolean canLeaveYard = (
                                (redYard.slot1.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (redYard.slot2.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (redYard.slot3.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (redYard.slot4.slot == -1) && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1)
                        );

                        // Same lone-pawn rule as for seat 1: move if slot plus roll stays within
                        // pathLength, otherwise pass after 0.6 s.
                        if(!canLeaveYard){
                            // If only one pawn is out, auto-select it

                            if (PlaySection.countAvailableSlots(redYard) <= 1) {
                                EffectActor singleTile = PlaySection.firstAvailableSlot(redYard);
                                if (singleTile != null && singleTile.slot + MoveAnimator.rolledValue <= pathLength) {
                                        singleTile.setTouchable(Touchable.disabled);

                                        singleTile.player.resetSlots();
                                        MoveAnimator.moveSteps(singleTile);
                                        ControlPanel.applyButtonStates();

                                } else {
                                        // Pawn can't move: pass the turn
                                        turnTimer.addAction(
                                                Actions.sequence(
                                                        Actions.delay(0.6f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                RotateObjectController.rotateObject();

                                                            }
                                                        }))
                                        );

                                }
                            }
                        }

                    } else if (currentPlayer == 2 && (MoveAnimator.rolledValue == 6 ||MoveAnimator.rolledValue == 1) && !greenYard.hasActiveTokens) {

                        // Seat 2, the green yard, follows the seat 1 pattern.
                        greenYard.recordInput(MoveAnimator.rolledValue);
                        greenYard.hasActiveTokens = true;
                        greenYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();


                    } else if (currentPlayer == 2 && MoveAnimator.rolledValue < 6 && !greenYard.hasActiveTokens) {
                        greenYard.recordInput(MoveAnimator.rolledValue);

                        turnTimer.addAction(
                                Actions.sequence(
                                        Actions.delay(0.6f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                RotateObjectController.rotateObject();

                                            }
                                        }))
                        );
                    } else if (currentPlayer == 2 && greenYard.hasActiveTokens) {
                        greenYard.recordInput(MoveAnimator.rolledValue);
                        greenYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                        // A pawn in the yard can come out with this roll
                        boolean canLeaveYard = (
                                (greenYard.slot1.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (greenYard.slot2.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (greenYard.slot3.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (greenYard.slot4.slot == -1) && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1)
                        );

                        if(!canLeaveYard){
                            // If only one pawn is out, auto-select it

                            if (PlaySection.countAvailableSlots(greenYard) <= 1) {
                                EffectActor singleTile = PlaySection.firstAvailableSlot(greenYard);
                                if (singleTile != null && singleTile.slot + MoveAnimator.rolledValue <= pathLength) {
                                        singleTile.setTouchable(Touchable.disabled);

                                        singleTile.player.resetSlots();
                                        MoveAnimator.moveSteps(singleTile);
                                        ControlPanel.applyButtonStates();

                                } else {
                                        // Pawn can't move: pass the turn
                                        turnTimer.addAction(
                                                Actions.sequence(
                                                        Actions.delay(0.6f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                RotateObjectController.rotateObject();

                                                            }
                                                        }))
                                        );

                                }
                            }
                        }

                    } else if (currentPlayer == 4 && (MoveAnimator.rolledValue == 6 || MoveAnimator.rolledValue == 1) && !blueYard.hasActiveTokens) {

                        // Seat 4, the blue yard, follows the same pattern.
                        blueYard.recordInput(MoveAnimator.rolledValue);
                        blueYard.hasActiveTokens = true;
                        blueYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                    } else if (currentPlayer == 4 && MoveAnimator.rolledValue < 6 && !blueYard.hasActiveTokens) {
                        blueYard.recordInput(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                        turnTimer.addAction(
                                Actions.sequence(
                                        Actions.delay(0.6f),
                                        Actions.run(new Runnable() {
                                            @Override
                                            public void run() {

                                                RotateObjectController.rotateObject();

                                            }
                                        }))
                        );
                    } else if (currentPlayer == 4 && blueYard.hasActiveTokens) {
                        blueYard.recordInput(MoveAnimator.rolledValue);
                        blueYard.tryMove(MoveAnimator.rolledValue);
                        RotateObjectController.hideRotateButtons();

                        // A pawn in the yard can come out with this roll
                        boolean canLeaveYard = (
                                (blueYard.slot1.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (blueYard.slot2.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (blueYard.slot3.slot == -1 && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1))
                                        || (blueYard.slot4.slot == -1) && (MoveAnimator.rolledValue==6|| MoveAnimator.rolledValue==1)
                        );

                        if(!canLeaveYard) {
                            // If only one pawn is out, auto-select it

                            if (PlaySection.countAvailableSlots(blueYard) <= 1) {
                                RotateObjectController.hideRotateButtons();
                                EffectActor singleTile = PlaySection.firstAvailableSlot(blueYard);
                                if (singleTile != null && singleTile.slot + MoveAnimator.rolledValue <= pathLength) {
                                        singleTile.setTouchable(Touchable.disabled);

                                        singleTile.player.resetSlots();
                                        MoveAnimator.moveSteps(singleTile);
                                        ControlPanel.applyButtonStates();

                                } else {
                                        // Pawn can't move: pass the turn
                                        turnTimer.addAction(
                                                Actions.sequence(
                                                        Actions.delay(0.6f),
                                                        Actions.run(new Runnable() {
                                                            @Override
                                                            public void run() {

                                                                RotateObjectController.rotateObject();

                                                            }
                                                        }))
                                        );


                                }


                            }
                        }

                    }
                // moveCount is set after all branches, so the code above still reads rolledValue,
                // not moveCount.
                MoveAnimator.moveCount = MoveAnimator.rolledValue;


                // Reset animator if needed
                if (diceAnimation != null) {

                    // Drops the roll animation and frees its four textures, so the next rollDice
                    // builds a new one.
                    diceAnimation.remove();
                    for (TextureRegion frame : diceAnimation.frames.getKeyFrames()) frame.getTexture().dispose();
                    diceAnimation = null;
                }
                // Replace animation with static dice showing the result
                if (diceSprite == null) {
                    diceSprite = ActorFactory.createButton(
                            DICE_IMAGE_NAME + MoveAnimator.moveCount + ".png", "diceRotation",
                            diceSprite.getX(),
                            diceSprite.getY(),
                            GameConfig.designWidth * 0.05f, GameConfig.designHeight * 0.031f, 1, 1, true, Touchable.enabled, pawnGroup);

                } else {
                    // The face file is picked by number, so a roll of 4 loads rotateobject/4.png;
                    // the actor keeps its place and size.
                    diceSprite.setDrawable(new TextureRegionDrawable(new Sprite(ActorFactory.loadTexture("rotateobject/" + MoveAnimator.moveCount + ".png"))));
                }


                if (diceSprite != null) {
                    diceSprite.setVisible(true); // show the result
                }

            }
        })));

        // Runs at once, before the delayed result, so taps during the throw and after it are
        // ignored until something else makes the dice touchable again.
        diceSprite.setTouchable(Touchable.disabled);

    }

}
