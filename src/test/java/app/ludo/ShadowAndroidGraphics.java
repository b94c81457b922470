package app.ludo;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Under Robolectric there is no EGL to ask: OpenGL ES 2.0 is taken as there. */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
    /**
     * Returning false would make AndroidGraphics refuse to create its GL surface.
     */
    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
