// Stand-in for libGDX's Sound under its shrunk names (y = play, m = setVolume) and its own dispose: hands on to a real Sound.
package n0;

import com.badlogic.gdx.audio.Sound;

public class a_2 {
    private final Sound sound;

    public a_2(Sound sound) { this.sound = sound; }

    public long play() { return sound.play(); }
    public void setVolume(long id, float volume) { sound.setVolume(id, volume); }
    public long y() { return play(); }
    public void m(long id, float volume) { setVolume(id, volume); }
    public void dispose() { sound.dispose(); }
}
