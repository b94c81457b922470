// Stand-in for libGDX's TextureRegion under its shrunk name.
package q0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class e_2 extends TextureRegion {
    public e_2(Texture texture) { super(texture); }
}
