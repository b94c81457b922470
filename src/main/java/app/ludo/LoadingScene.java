/*
 * Shows a splash screen for about 2.5 s, then hands over to MainMenuScreen. show builds a
 * design-unit stage, fills rootGroup with the background, title and loading text, adds a looping
 * animation the first time, and queues a hold, a fade and the switch. render paints the background
 * texture across the window with its own SpriteBatch and then the stage over it. hide frees what
 * show created.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.badlogic.gdx.graphics.GL20;

public class LoadingScene implements Screen {
    private Texture background;
    /**
     * Holds every actor on the screen, so one fade on this group fades them all.
     */
    Group rootGroup;
    Stage stage;
    private SpriteBatch spriteBatch;
    /**
     * Static, so it outlives this screen: its 24 frames are loaded and the sprite is built only
     * while the field is null.
     */
    static AnimatedSprite loadingAnim;

    @Override
    public void hide() {
        // The menu replaces this screen for good, so its stage, batch and background are freed.
        this.stage.dispose();
        this.spriteBatch.dispose();
        this.background.dispose();
    }

    @Override
    public void dispose() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resize(int width, int height) {
        // update is called without centring the camera, so the position is set by hand afterwards
        // and camera.update() applies it.
        this.stage.getViewport().update(width, height);
        // keep the camera centred on the 720x1280 design area
        this.stage.getCamera().position.x = 360.0f;
        this.stage.getCamera().position.y = 640.0f;
        this.stage.getCamera().update();
    }

    @Override
    public void show() {
        // The stage works in design units (GameConfig.designWidth by designHeight), so positions
        // below are in that space.
        this.stage = new Stage(new ExtendViewport(GameConfig.designWidth, GameConfig.designHeight));
        this.rootGroup = new Group();
        this.stage.addActor(this.rootGroup);
        this.spriteBatch = new SpriteBatch();
        this.background = new Texture(Gdx.files.internal("playsection/lodingpage.jpg"));
        ActorFactory.createButton("playsection/lodingpage.jpg", "loding", 0.0f, 0.0f, GameConfig.designWidth, GameConfig.designHeight, 1.0f, 1.0f, true, Touchable.disabled, this.rootGroup);
        // designWidth / 2 − 241 centres the 482-wide title.
        ActorFactory.createButton("playsection/title.png", "tital", (GameConfig.designWidth / 2.0f) - 241.0f, 850.0f, 482.0f, 324.0f, 1.0f, 1.0f, true, Touchable.disabled, this.rootGroup);
        // Centred on the background texture's width rather than the design width. With a 720-pixel
        // texture, 720 / 2 − 85 = 275, half the 170-wide text left of the middle; getWidth() is an
        // int, so the halving is integer division.
        ActorFactory.createButton("loading/gw_loadingtext.png", "loding", this.background.getWidth() / 2 - 85, GameConfig.designHeight * 0.28f, 170.0f, 51.0f, 1.0f, 1.0f, true, Touchable.disabled, this.rootGroup);
        if (loadingAnim == null) {
            TextureRegion[] frames = new TextureRegion[]{new TextureRegion(new Texture(Gdx.files.internal("loading/1.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/2.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/3.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/4.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/5.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/6.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/7.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/8.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/9.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/10.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/11.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/12.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/13.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/14.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/15.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/16.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/17.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/18.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/19.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/20.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/21.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/22.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/23.png"))), new TextureRegion(new Texture(Gdx.files.internal("loading/24.png")))};
            // x follows the same rule, with 0.133 of the design width as the width term: for a 720
            // texture and design width, 360 − 47.88 = 312.12.
            loadingAnim = new AnimatedSprite(frames, 0.1f, Animation.PlayMode.LOOP, this.background.getWidth() / 2 - ((GameConfig.designWidth * 0.133f) / 2.0f), GameConfig.designHeight * 0.2f, 96.0f, 96.0f);
            rootGroup.addActor(loadingAnim);
        }
        // Timeline: 2 s hold, then a 0.5 s fade of every actor, then the switch at about 2.5 s;
        // the trailing fadeIn comes after the menu has been set.
        this.rootGroup.addAction(Actions.sequence(Actions.delay(2.0f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ((Game) Gdx.app.getApplicationListener()).setScreen(new MainMenuScreen());
            }
        }), Actions.fadeIn(0.5f)));
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // clear the colour buffer
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        this.spriteBatch.begin();
        // The batch keeps its default projection, so the background fills the window in pixels
        // while the stage draws in design units over it.
        this.spriteBatch.draw(this.background, 0.0f, 0.0f, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
        this.spriteBatch.end();
        this.stage.draw();
        // act() reads the frame delta itself, so the delta passed to render goes unused, and
        // actions advance after this frame has been drawn.
        this.stage.act();
    }
}
