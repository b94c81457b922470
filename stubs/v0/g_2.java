// Stand-in for libGDX's InputListener under its shrunk name: i = touchDown, j = touchDragged,
// k = touchUp, d = keyDown.
package v0;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class g_2 extends InputListener {
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        return i(new f_2(event), x, y, pointer, button);
    }

    @Override
    public void touchDragged(InputEvent event, float x, float y, int pointer) { j(new f_2(event), x, y, pointer); }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        k(new f_2(event), x, y, pointer, button);
    }

    @Override
    public boolean keyDown(InputEvent event, int keycode) { return d(new f_2(event), keycode); }

    public boolean i(f_2 event, float x, float y, int pointer, int button) { return false; }
    public void j(f_2 event, float x, float y, int pointer) { }
    public void k(f_2 event, float x, float y, int pointer, int button) { }
    public boolean d(f_2 event, int keycode) { return false; }
}
