package app.ludo;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the game on libGDX's headless backend with a stand-in GL, a 720x1280 screen, an input that
 * keeps its processor, and records of the links opened, the sounds played and the exit asked for.
 * The game is created and rendered on the test's own thread, one step at a time.
 */
class GameHarness {
    static final List<String> links = new ArrayList<>();
    static int tapSounds;
    static boolean exited;
    static GameConfig game;
    private static float delta;
    private static int nextGlName = 1;

    /** Starts a new game and steps it past the loading screen to the main menu. */
    static GameConfig startAtMenu() {
        start();
        step(3f);
        return game;
    }

    static GameConfig start() {
        // The shader and program queries must report success, or libGDX's shaders would fail to
        // compile.
        Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[]{GL20.class},
                (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
                        int pname = (Integer) args[1];
                        ((IntBuffer) args[2]).put(0, pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS ? 1 : 0);
                    } else if (name.startsWith("glGen") || name.startsWith("glCreate")) {
                        // The (count, IntBuffer) form fills count names from the buffer's position
                        // with absolute puts, leaving the position unmoved. The single forms
                        // return one name.
                        if (args != null && args.length == 2 && args[1] instanceof IntBuffer) {
                            IntBuffer names = (IntBuffer) args[1];
                            for (int i = 0; i < (Integer) args[0]; i++) names.put(names.position() + i, nextGlName++);
                            return null;
                        }
                        // Names start at 1 and never repeat within a run, so a texture handle of 0
                        // can only mean one that no longer holds a name.
                        return nextGlName++;
                    }
                    // Every other call does nothing and answers 0, false or null.
                    Class<?> type = method.getReturnType();
                    if (type == int.class) return 0;
                    if (type == boolean.class) return false;
                    if (type == float.class) return 0f;
                    return null;
                });
        // Static state outlives a game, so it is reset first. Otherwise yards, pause and panels
        // from the previous test would leak in.
        MainMenuScreen.panelOpen = false;
        BoardScreen.yellowYard = BoardScreen.greenYard = BoardScreen.redYard = BoardScreen.blueYard = null;
        BoardScreen.paused = false;
        links.clear();
        tapSounds = 0;
        exited = false;
        game = new GameConfig(null);
        // The empty main loop keeps the backend's thread idle, so create and render run here on
        // the test's thread. Exit is only recorded.
        new HeadlessApplication(game) {
            @Override
            protected void mainLoop() {
            }

            @Override
            public void exit() {
                exited = true;
            }
        };
        // These are set after the application is built, so they replace whatever its constructor
        // installed.
        Gdx.graphics = new MockGraphics() {
            @Override
            public int getWidth() { return 720; }

            @Override
            public int getHeight() { return 1280; }

            @Override
            public int getBackBufferWidth() { return 720; }

            @Override
            public int getBackBufferHeight() { return 1280; }

            @Override
            public float getDeltaTime() { return delta; }
        };
        // Touches and keys are fed straight to whatever processor the current screen installed.
        Gdx.input = new MockInput() {
            private InputProcessor processor;

            @Override
            public void setInputProcessor(InputProcessor processor) { this.processor = processor; }

            @Override
            public InputProcessor getInputProcessor() { return processor; }
        };
        Gdx.net = (Net) Proxy.newProxyInstance(Net.class.getClassLoader(), new Class<?>[]{Net.class},
                (proxy, method, args) -> {
                    // Opened links are recorded, and openURI reports success.
                    if (method.getName().equals("openURI")) links.add((String) args[0]);
                    return method.getReturnType() == boolean.class ? true : null;
                });
        game.create();
        // This is installed after create, so anything create assigns to tapSound is replaced. Play
        // counts and returns id 0.
        GameConfig.tapSound = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(),
                new Class<?>[]{Sound.class}, (proxy, method, args) -> {
                    if (method.getName().equals("play")) tapSounds++;
                    return method.getReturnType() == long.class ? 0L : null;
                });
        game.resize(720, 1280);
        return game;
    }

    /** Starts a game and shows a match of the given mode, as the menu does. */
    static BoardScreen board(int playerMode) {
        start();
        // 0 is the first argument the menu passes.
        BoardScreen board = new BoardScreen(0, playerMode);
        game.setScreen(board);
        step(0.1f);
        return board;
    }

    /** Makes the dice roll the given values, one a roll (a re-roll takes the next one). */
    static void rolls(int... values) {
        // nextInt returns each queued face less 1, so 6 comes back as 5, and the bound is ignored.
        // Asking for more rolls than were queued throws.
        BoardScreen.random = new java.util.Random() {
            private int next;

            @Override
            public int nextInt(int bound) { return values[next++] - 1; }
        };
    }

    /** Taps the dice with the next roll set, and lets the roll finish. */
    static void roll(int value) {
        rolls(value);
        tap(BoardScreen.diceSprite);
        // 0.5 s lets the roll animation finish.
        step(0.5f);
    }

    /** Rolls the given 6 or 1 and taps the yard piece out onto its lane. */
    static void bringOut(EffectActor piece, int roll) {
        roll(roll);
        tap(piece);
        step(0.6f);
    }

    /** The four yards in colour order (yellow, green, red, blue); null where the mode has none. */
    static PlaySection[] yards() {
        return new PlaySection[]{BoardScreen.yellowYard, BoardScreen.greenYard, BoardScreen.redYard, BoardScreen.blueYard};
    }

    static Screen screen() {
        return game.getScreen();
    }

    /** Renders the game frame by frame, 1/60 s each, for the given time. */
    static void step(float seconds) {
        // A fixed delta makes steps repeatable: 0.5 s is about 30 frames.
        delta = 1 / 60f;
        for (float t = 0; t < seconds; t += delta) {
            ((ApplicationListener) game).render();
        }
    }

    /** Touches down and up at the actor's centre, as a person taps it. */
    static void tap(Actor actor) {
        Vector2 point = centre(actor);
        // Pointer 0 and button 0. The point is in screen coordinates with y down, as touch events
        // expect.
        Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
        Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
    }

    /** Touches down, or lifts the touch, at the actor's centre. */
    static void touch(Actor actor, boolean down) {
        Vector2 point = centre(actor);
        if (down) Gdx.input.getInputProcessor().touchDown((int) point.x, (int) point.y, 0, 0);
        else Gdx.input.getInputProcessor().touchUp((int) point.x, (int) point.y, 0, 0);
    }

    private static Vector2 centre(Actor actor) {
        // The centre is taken in the actor's own coordinates and then carried to the stage and to
        // the screen.
        Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
        return actor.getStage().stageToScreenCoordinates(point);
    }

    /** The path of the texture that an image shows. */
    static String imagePath(Image image) {
        Texture texture = ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
        // This works only for file-loaded textures. Any other texture data fails the cast.
        return ((FileTextureData) texture.getTextureData()).getFileHandle().path();
    }

    static void press(int keycode) {
        Gdx.input.getInputProcessor().keyDown(keycode);
    }
}
