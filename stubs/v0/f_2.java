// Stand-in for libGDX's InputEvent under its shrunk name: wraps the event that the stage sent.
package v0;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

public class f_2 {
    final InputEvent event;

    f_2(InputEvent event) { this.event = event; }
}
