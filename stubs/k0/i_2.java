// Stand-in for libGDX's Gdx under its shrunk name: each field hands on to the live Gdx module.
package k0;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.files.FileHandle;

public class i_2 {
    public static final App a = new App();
    public static final Graphics b = new Graphics();
    public static final Input d = new Input();
    public static final Files e = new Files();
    public static final Net f = new Net();
    public static final GL g = new GL();

    public static class App {
        public ApplicationListener n() { return Gdx.app.getApplicationListener(); }
        public void d() { Gdx.app.exit(); }
    }

    public static class Graphics {
        public float a() { return Gdx.graphics.getDeltaTime(); }
        public int getWidth() { return Gdx.graphics.getWidth(); }
        public int getHeight() { return Gdx.graphics.getHeight(); }
    }

    public static class Input {
        public void b(InputProcessor processor) { Gdx.input.setInputProcessor(processor); }
        public void a(boolean catchBack) { Gdx.input.setCatchKey(com.badlogic.gdx.Input.Keys.BACK, catchBack); }
    }

    public static class Files {
        public FileHandle a(String path) { return Gdx.files.internal(path); }
    }

    public static class Net {
        public boolean a(String uri) { return Gdx.net.openURI(uri); }
    }

    public static class GL {
        public void d(float r, float g, float b, float a) { Gdx.gl.glClearColor(r, g, b, a); }
        public void V(int mask) { Gdx.gl.glClear(mask); }
    }
}
