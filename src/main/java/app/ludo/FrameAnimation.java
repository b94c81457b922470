package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;

/**
 * Draws a fixed-size frame sequence at one position and advances it by the frame time, not by the
 * delta passed in.
 */
public class FrameAnimation extends Actor {

    q0.a_2 frames;

    float drawX;
    float drawY;
    float drawHeight;
    float drawWidth;
    float elapsed;

    public FrameAnimation(q0.e_2[] frameRegion, float frameSpeed, q0.a_2.b_2 playMode, float drawX, float drawY, float drawWidth, float drawHeight) {
        frames = new q0.a_2<>(frameSpeed, frameRegion);
        frames.e(playMode);
        this.drawX = drawX;
        this.drawY = drawY;
        this.drawWidth = drawWidth;
        this.drawHeight = drawHeight;
    }

    @Override
    public void act(float delta) {
        // Time comes from the global frame-time source, so the delta argument is not used.
        elapsed += Gdx.graphics.getDeltaTime();
        // When the sequence reports it has finished, time is set back to 0.5 seconds, not to zero,
        // so replays skip the opening half-second.
        if (frames.c(elapsed)) {
            elapsed = 0.5f;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Nothing is drawn for a time that has no frame.
        if (frames.a(elapsed) != null) {
            batch.draw((q0.e_2) frames.a(elapsed), drawX, drawY, drawWidth, drawHeight);
        }
    }
}
