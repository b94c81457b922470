// Stand-in for libGDX's Sprite under its shrunk name.
package q0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;

public class c_2 extends Sprite {
    public c_2(Texture texture) { super(texture); }
}
