// Stand-in for libGDX's Actor under its shrunk name: i = act and q = draw, overridable.
package v0;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class b_2 extends Actor implements ActorMembers {
    @Override
    public void act(float delta) { i(delta); }

    public void i(float delta) { super.act(delta); }

    @Override
    public void draw(Batch batch, float parentAlpha) { q((q0.b_2) batch, parentAlpha); }

    public void q(q0.b_2 batch, float parentAlpha) { super.draw(batch, parentAlpha); }
}
