package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;

public class ActorFactory {

	/**
	 * Builds a tile sprite and adds it straight to the stage, not to a group, so it draws outside
	 * any group's transform and visibility.
	 */
	public static x0.b_2 createTile(String texturePath, float x, float y, float width, float height, float rotation,
			int slot, boolean visible, Touchable touchable, v0.h_2 stage) {
		EffectActor sprite = new EffectActor(loadTexture(texturePath), slot);
		sprite.a0(x, y);
		sprite.f0(width, height);
		sprite.d0(rotation);
		// Origin is set after the size so it lands at the centre of the final bounds; rotation and
		// scale then pivot around the middle.
		sprite.Y(sprite.G() / 2f, sprite.w() / 2f);
		sprite.i0(visible);
		sprite.h0(touchable);
		sprite.n0(2);
		stage.S(sprite);
		return sprite;
	}

	/**
	 * The named actor is what hit-testing code matches on, so the name passed here must stay in
	 * step with the string checks in the panel listeners.
	 */
	public static x0.b_2 createButton(String texturePath, String name, float x, float y, float width, float height,
			float scaleX, float scaleY, Boolean visible, Touchable touchable, v0.e_2 group) {
		x0.b_2 sprite = new x0.b_2(loadTexture(texturePath));
		sprite.a0(x, y);
		sprite.i0(visible);
		sprite.f0(width, height);
		sprite.h0(touchable);
		sprite.Y(sprite.G() / 2f, sprite.w() / 2f);
		sprite.e0(scaleX, scaleY);
		sprite.n0(2);
		sprite.X(name);
		group.l0(sprite);
		return sprite;
	}

	public static x0.b_2 createImage(v0.e_2 parentGroup, String texturePath, float x, float y, float width, float height,
			float scaleX, float scaleY, boolean visible, Touchable touchable, int index) {

		x0.b_2 sprite = new x0.b_2(loadTexture(texturePath));
		sprite.a0(x, y);
		sprite.f0(width, height);
		sprite.Y(sprite.G() / 2f, sprite.w() / 2f);
		sprite.e0(scaleX, scaleY);
		sprite.i0(visible);
		sprite.h0(touchable);
		parentGroup.l0(sprite);
		// The index is set once the actor is in the parent group, which orders its children.
		sprite.c0(index);
		return sprite;
	}

	public static EffectActor createAnimatedTile(PlaySection pb, String texturePath, float x, float y, float width,
			float height, float scaleX, float scaleY, int slot, int colorId, boolean visible, Touchable touchable,
			v0.e_2 parentGroup) {

		EffectActor sprite = new EffectActor(loadTexture(texturePath), slot, colorId, pb, parentGroup);
		sprite.a0(x, y);
		sprite.i0(visible);
		sprite.h0(touchable);
		sprite.f0(width, height);
		sprite.Y(sprite.G() / 2f, sprite.w() / 2f);
		sprite.e0(scaleX, scaleY);
		parentGroup.l0(sprite);

		return sprite;
	}

	/**
	 * Each call makes a new texture, so repeated calls for one path load it again.
	 */
	public static p0.l_2 loadTexture(String path) {
		p0.l_2 t = new p0.l_2(path);
		p0.l_2.TextureFilter filter = p0.l_2.TextureFilter.Linear;
		t.h(filter, filter);
		return t;
	}
}
