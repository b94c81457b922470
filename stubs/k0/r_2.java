// Stand-in for libGDX's Screen under its shrunk name: the real callbacks call the short ones.
package k0;

import com.badlogic.gdx.Screen;

public interface r_2 extends Screen {
    void i();
    void o(float delta);
    void h(int width, int height);
    void g();
    void f();
    void N();

    default void show() { i(); }
    default void render(float delta) { o(delta); }
    default void resize(int width, int height) { h(width, height); }
    default void pause() { g(); }
    default void resume() { f(); }
    default void hide() { N(); }
    default void dispose() { }
}
