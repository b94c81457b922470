// Stand-in for libGDX's Texture under its shrunk name.
package p0;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

public class l_2 extends Texture {
    public l_2(FileHandle file) { super(file); }
    public l_2(String path) { super(path); }

    public int N() { return getWidth(); }
    public void h(TextureFilter min, TextureFilter mag) { setFilter(min, mag); }
}
