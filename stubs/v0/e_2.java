// Stand-in for libGDX's Group under its shrunk name.
package v0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class e_2 extends Group implements ActorMembers {
    public void l0(Actor actor) { addActor(actor); }

    public b_2 L(float x, float y, boolean touchable) {
        Actor hit = hit(x, y, touchable);
        return hit instanceof b_2 ? (b_2) hit : null;
    }

    public void l() { clear(); }

    public Children u0() { return new Children(getChildren().size); }

    /** The children as the code reads them: f is their count. */
    public static class Children {
        public final int f;

        Children(int count) { f = count; }
    }
}
