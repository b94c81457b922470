package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * Splash screen that shows the loading art for 2 s, fades out, and switches to the main menu.
 */
public class LoadingScene implements k0.r_2 {
    private p0.l_2 background;
    Group rootGroup;
    Stage stage;
    private q0.d_2 spriteBatch;
    /**
     * The spinner is static and created only once, so a later visit to this screen does not add it
     * to the new rootGroup.
     */
    static AnimatedSprite loadingAnim;

    @Override
    public void N() {
        // The menu replaces this screen for good, so its stage, batch and background are freed.
        this.stage.dispose();
        this.spriteBatch.dispose();
        this.background.dispose();
    }

    @Override
    public void f() {
    }

    @Override
    public void g() {
    }

    @Override
    public void h(int width, int height) {
        this.stage.getViewport().update(width, height);
        // keep the camera centred on the 720x1280 design area
        this.stage.getCamera().position.x = 360.0f;
        this.stage.getCamera().position.y = 640.0f;
        this.stage.getCamera().update();
    }

    @Override
    public void i() {
        // The stage works in design units (GameConfig.designWidth by designHeight), so positions
        // below are in that space.
        this.stage = new Stage(new b1.a_2(GameConfig.designWidth, GameConfig.designHeight));
        this.rootGroup = new Group();
        this.stage.addActor(this.rootGroup);
        this.spriteBatch = new q0.d_2();
        this.background = new p0.l_2(k0.i_2.e.a("playsection/lodingpage.jpg"));
        ActorFactory.createButton("playsection/lodingpage.jpg", "loding", 0.0f, 0.0f, GameConfig.designWidth, GameConfig.designHeight, 1.0f, 1.0f, true, Touchable.disabled, this.rootGroup);
        ActorFactory.createButton("playsection/title.png", "tital", (GameConfig.designWidth / 2.0f) - 241.0f, 850.0f, 482.0f, 324.0f, 1.0f, 1.0f, true, Touchable.disabled, this.rootGroup);
        // Centred on the background image's width: half of it minus half the 170 px text width.
        ActorFactory.createButton("loading/gw_loadingtext.png", "loding", this.background.N() / 2 - 85, GameConfig.designHeight * 0.28f, 170.0f, 51.0f, 1.0f, 1.0f, true, Touchable.disabled, this.rootGroup);
        if (loadingAnim == null) {
            q0.e_2[] frames = new q0.e_2[]{new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/1.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/2.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/3.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/4.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/5.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/6.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/7.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/8.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/9.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/10.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/11.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/12.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/13.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/14.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/15.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/16.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/17.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/18.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/19.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/20.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/21.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/22.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/23.png"))), new q0.e_2(new p0.l_2(k0.i_2.e.a("loading/24.png")))};
            // The offset uses 0.133 of designWidth, about 96 px at a 720 px width, matching the
            // sprite's 96 px size.
            loadingAnim = new AnimatedSprite(frames, 0.1f, q0.a_2.b_2.LOOP, this.background.N() / 2 - ((GameConfig.designWidth * 0.133f) / 2.0f), GameConfig.designHeight * 0.2f, 96.0f, 96.0f);
            rootGroup.addActor(loadingAnim);
        }
        // After a 2 s wait and a 0.5 s fade, the menu screen is set, and then a 0.5 s action is
        // queued.
        this.rootGroup.addAction(Actions.sequence(Actions.delay(2.0f), Actions.fadeOut(0.5f), Actions.run(new Runnable() {
            @Override
            public void run() {
                ((k0.h_2) k0.i_2.a.n()).a(new MainMenuScreen());
            }
        }), Actions.fadeIn(0.5f)));
    }

    @Override
    public void o(float delta) {
        k0.i_2.g.d(0.0f, 0.0f, 0.0f, 1.0f);
        // clear the colour buffer
        k0.i_2.g.V(16384);
        this.spriteBatch.E();
        // The background is drawn at full window size beneath the stage, so it fills the screen at
        // any aspect ratio.
        this.spriteBatch.h(this.background, 0.0f, 0.0f, k0.i_2.b.getWidth(), k0.i_2.b.getHeight());
        this.spriteBatch.c();
        this.stage.draw();
        this.stage.act();
    }
}
