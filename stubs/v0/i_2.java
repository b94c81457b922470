// Stand-in for libGDX's Touchable under its shrunk name: its constants are the real ones.
package v0;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class i_2 {
    public static final Touchable enabled = Touchable.enabled;
    public static final Touchable disabled = Touchable.disabled;
}
