// Stand-in for libGDX's Actions under its shrunk names: each hands on to the real factory.
package w0;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class a_2 {
    public static Action c(float duration) { return Actions.delay(duration); }
    public static Action d(float duration, Action action) { return Actions.delay(duration, action); }
    public static Action e(float duration) { return Actions.fadeIn(duration); }
    public static Action f(float duration) { return Actions.fadeOut(duration); }
    public static Action g(Action action) { return Actions.forever(action); }
    public static Action h(float x, float y, float duration) { return Actions.moveTo(x, y, duration); }
    public static Action l(Runnable runnable) { return Actions.run(runnable); }
    public static Action m(float x, float y) { return Actions.scaleTo(x, y); }
    public static Action n(float x, float y, float duration) { return Actions.scaleTo(x, y, duration); }
    public static Action o(float x, float y, float duration, Interpolation interpolation) {
        return Actions.scaleTo(x, y, duration, interpolation);
    }
    public static Action p(Action action) { return Actions.sequence(action); }
    public static Action q(Action first, Action second) { return Actions.sequence(first, second); }
    public static Action s(Action a1, Action a2, Action a3, Action a4) { return Actions.sequence(a1, a2, a3, a4); }
    public static Action t(Action... actions) { return Actions.sequence(actions); }
}
