// Stand-in for libGDX's Vector2 under its shrunk name (e = x, f = y); the board's cells are of it.
package s0;

public class i_2 {
    public float e, f;

    public i_2 b(float x, float y) {
        e = x;
        f = y;
        return this;
    }

    public void setPosition(float x, float y) { b(x, y); }
    public void moveTo(float x, float y) { b(x, y); }
}
