package app.ludo;

import q0.e_2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.Gdx;

// Draws an animation at a fixed spot and removes itself once the animation has finished.
public class AnimatedSprite extends Actor {
	q0.a_2 animation;
	float elapsed, offsetX, offsetY, width, height;

	/**
	 * Duration is the time per frame; the play mode decides when the animation counts as finished.
	 */
	public AnimatedSprite(e_2[] frames, float duration, q0.a_2.b_2 playMode, float offsetX, float offsetY,
			float width, float height) {
		animation = new q0.a_2(duration, frames);
		animation.e(playMode);
		this.offsetX = offsetX;
		this.offsetY = offsetY;
		this.width = width;
		this.height = height;
	}

	@Override
	public boolean remove() {
		// The animation reference is dropped on removal, so a later draw call neither renders nor
		// tries to remove it again.
		if (animation != null)
			animation = null;
		return super.remove();
	}

	@Override
	public void act(float delta) {
		// Time comes from the global frame delta rather than the delta passed in.
		elapsed += Gdx.graphics.getDeltaTime();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (animation != null) {
			if (animation.a(elapsed) != null)
				batch.draw((e_2) animation.a(elapsed), offsetX, offsetY, width, height);
		}
		// The finished check runs after drawing, so the last frame is still shown once before the
		// actor removes itself.
		if (animation != null) {
			if (animation.c(elapsed))
				remove();
		}
	}

}
