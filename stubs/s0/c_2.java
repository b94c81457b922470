// Stand-in for libGDX's Interpolation under its shrunk name: O is the dialogs' zoom curve.
package s0;

import com.badlogic.gdx.math.Interpolation;

public class c_2 {
    public static final Interpolation O = Interpolation.swingOut;
}
