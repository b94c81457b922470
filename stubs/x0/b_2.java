// Stand-in for libGDX's Image under its shrunk name. It must be an Actor stand-in (v0.b_2), so it
// hands its drawing on to a real Image that takes this actor's place, size and look.
package x0;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class b_2 extends v0.b_2 {
    private final Image image;

    public b_2(Texture texture) {
        image = new Image(texture);
        setSize(image.getWidth(), image.getHeight());
    }

    public void o0(Drawable drawable) { image.setDrawable(drawable); }
    public void n0(int align) { image.setAlign(align); }

    @Override
    public void q(q0.b_2 batch, float parentAlpha) {
        image.setBounds(getX(), getY(), getWidth(), getHeight());
        image.setOrigin(getOriginX(), getOriginY());
        image.setScale(getScaleX(), getScaleY());
        image.setRotation(getRotation());
        image.setColor(getColor());
        image.draw(batch, parentAlpha);
    }
}
