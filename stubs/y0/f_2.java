// Stand-in for libGDX's TextureRegionDrawable under its shrunk name.
package y0;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class f_2 extends TextureRegionDrawable {
    public f_2(TextureRegion region) { super(region); }
}
