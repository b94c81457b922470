/*
 * A one-shot effect actor. act adds the frame time to elapsed, and draw fetches the key frame for
 * that time and paints it at the stored offset and size, ignoring the actor's own position and
 * size. Once the animation reports finished, the actor removes itself and drops the animation, so
 * later draws do nothing.
 */
package app.ludo;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Animation;

// Draws an animation at a fixed spot and removes itself once the animation has finished.
public class AnimatedSprite extends Actor {
	Animation<TextureRegion> animation;
	float elapsed, offsetX, offsetY, width, height;

	public AnimatedSprite(TextureRegion[] frames, float duration, Animation.PlayMode playMode, float offsetX, float offsetY,
			float width, float height) {
		animation = new Animation<>(duration, frames);
		animation.setPlayMode(playMode);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean remove() {
		if (animation != null)
			animation = null;
		return super.remove();
	}

	@Override
	public void act(float delta) {
		// Uses the global frame time, not the delta that the stage passes in.
		elapsed += Gdx.graphics.getDeltaTime();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (animation != null) {
			if (animation.getKeyFrame(elapsed) != null)
				batch.draw(animation.getKeyFrame(elapsed), offsetX, offsetY, width, height);
		}
		if (animation != null) {
			if (animation.isAnimationFinished(elapsed))
				remove();
		}
	}

}
