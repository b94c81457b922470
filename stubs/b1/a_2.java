// Stand-in for libGDX's ExtendViewport under its shrunk name.
package b1;

import com.badlogic.gdx.utils.viewport.ExtendViewport;

public class a_2 extends ExtendViewport {
    public a_2(float minWorldWidth, float minWorldHeight) { super(minWorldWidth, minWorldHeight); }

    public void n(int screenWidth, int screenHeight) { update(screenWidth, screenHeight); }
}
