// Stand-in for libGDX's Animation under its shrunk name; b_2 is its PlayMode.
package q0;

import com.badlogic.gdx.graphics.g2d.Animation;

public class a_2<T> extends Animation<T> {
    public enum b_2 { NORMAL, LOOP }

    @SafeVarargs
    public a_2(float frameDuration, T... frames) { super(frameDuration, frames); }

    public void e(b_2 mode) { setPlayMode(PlayMode.valueOf(mode.name())); }
    public T a(float stateTime) { return getKeyFrame(stateTime); }
    public boolean c(float stateTime) { return isAnimationFinished(stateTime); }
}
