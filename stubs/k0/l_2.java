// Stand-in for libGDX's InputAdapter under its shrunk name.
package k0;

import com.badlogic.gdx.InputAdapter;

public class l_2 extends InputAdapter {
    @Override
    public boolean keyDown(int keycode) { return K(keycode); }

    public boolean K(int keycode) { return false; }
}
