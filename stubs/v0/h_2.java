// Stand-in for libGDX's Stage under its shrunk name; f0() is its camera, whose position a is
// written field by field and applied by c().
package v0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.Viewport;

public class h_2 extends Stage {
    private final Camera camera = new Camera();

    public h_2(Viewport viewport) { super(viewport, new q0.d_2()); }

    public void S(Actor actor) { addActor(actor); }
    public boolean T(EventListener listener) { return addListener(listener); }
    public void P() { act(); }
    public void a0() { draw(); }
    public b1.a_2 j0() { return (b1.a_2) getViewport(); }
    public Camera f0() { return camera; }

    public class Camera {
        public final s0.i_2 a = new s0.i_2();

        public void c() {
            getCamera().position.x = a.e;
            getCamera().position.y = a.f;
            getCamera().update();
        }
    }
}
