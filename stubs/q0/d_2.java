// Stand-in for libGDX's SpriteBatch under its shrunk name.
package q0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class d_2 extends SpriteBatch {
    public void E() { begin(); }
    public void c() { end(); }
    public void h(Texture texture, float x, float y, float width, float height) { draw(texture, x, y, width, height); }
}
