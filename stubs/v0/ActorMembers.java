// Part of the stand-in for libGDX's scene2d: the Actor members under their shrunk names, shared by
// the Actor (b_2) and Group (e_2) stand-ins and handed on to the real Actor.
package v0;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;

public interface ActorMembers {
    private Actor actor() { return (Actor) this; }

    default void a0(float x, float y) { actor().setPosition(x, y); }
    default void f0(float width, float height) { actor().setSize(width, height); }
    default void e0(float scaleX, float scaleY) { actor().setScale(scaleX, scaleY); }
    default void d0(float scale) { actor().setScale(scale); }
    default void c0(float degrees) { actor().setRotation(degrees); }
    default void c0(int index) { actor().setZIndex(index); }
    default void Y(float originX, float originY) { actor().setOrigin(originX, originY); }
    default void X(String name) { actor().setName(name); }
    default String x() { return actor().getName(); }
    default float G() { return actor().getWidth(); }
    default float w() { return actor().getHeight(); }
    default float H() { return actor().getX(); }
    default float J() { return actor().getY(); }
    default void i0(boolean visible) { actor().setVisible(visible); }
    default void h0(Touchable touchable) { actor().setTouchable(touchable); }
    default void j(Action action) { actor().addAction(action); }
    default boolean k(EventListener listener) { return actor().addListener(listener); }
    default boolean R() { return actor().remove(); }
}
