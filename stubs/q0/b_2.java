// Stand-in for libGDX's Batch under its shrunk name.
package q0;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public interface b_2 extends Batch {
    default void A(TextureRegion region, float x, float y, float width, float height) { draw(region, x, y, width, height); }
}
