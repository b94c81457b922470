/*
 * Plays a frame animation as a scene2d actor that restarts each time it ends. It draws into the
 * fixed rectangle given to the constructor, not at the actor's own position or size.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class FrameAnimation extends Actor {

    Animation<TextureRegion> frames;

    float drawX;
    float drawY;
    float drawHeight;
    float drawWidth;
    float elapsed;

    public FrameAnimation(TextureRegion[] frameRegion, float frameSpeed, Animation.PlayMode playMode, float drawX, float drawY, float drawWidth, float drawHeight) {
        frames = new Animation<>(frameSpeed, frameRegion);
        frames.setPlayMode(playMode);
        this.drawX = drawX;
        this.drawY = drawY;
        this.drawWidth = drawWidth;
        this.drawHeight = drawHeight;
    }

    @Override
    public void act(float delta) {
        // Time is taken from Gdx.graphics.getDeltaTime rather than from the delta argument. Once
        // elapsed passes the last frame, it restarts at 0.5 seconds instead of zero.
        elapsed += Gdx.graphics.getDeltaTime();
        if (frames.isAnimationFinished(elapsed)) {
            elapsed = 0.5f;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Drawing is skipped when the animation gives no frame for the current elapsed time.
        if (frames.getKeyFrame(elapsed) != null) {
            batch.draw(frames.getKeyFrame(elapsed), drawX, drawY, drawWidth, drawHeight);
        }
    }
}
