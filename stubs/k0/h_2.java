// Stand-in for libGDX's Game under its shrunk name.
package k0;

public abstract class h_2 extends com.badlogic.gdx.Game {
    public void a(r_2 screen) { setScreen(screen); }
}
