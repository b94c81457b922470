package app.ludo;

import p0.Texture;
import v0.Group;
import v0.Stage;
import v0.Touchable;
import x0.Image;

public class ActorFactory {

	/**
	 * Builds a tile sprite and adds it straight to the stage, not to a group, so it draws outside
	 * any group's transform and visibility.
	 */
	public static Image createTile(String texturePath, float x, float y, float width, float height, float rotation,
			int slot, boolean visible, Touchable touchable, Stage stage) {
		WinStar sprite = new WinStar(loadTexture(texturePath), slot);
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
	public static Image createButton(String texturePath, String name, float x, float y, float width, float height,
			float scaleX, float scaleY, Boolean visible, Touchable touchable, Group group) {
		Image sprite = new Image(loadTexture(texturePath));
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

	public static Image createImage(Group parentGroup, String texturePath, float x, float y, float width, float height,
			float scaleX, float scaleY, boolean visible, Touchable touchable, int index) {

		Image sprite = new Image(loadTexture(texturePath));
		// The index is set before the actor joins the parent group.
		sprite.c0(index);
		sprite.a0(x, y);
		sprite.f0(width, height);
		sprite.Y(sprite.G() / 2f, sprite.w() / 2f);
		sprite.e0(scaleX, scaleY);
		sprite.i0(visible);
		sprite.h0(touchable);
		parentGroup.l0(sprite);
		return sprite;
	}

	public static WinStar createAnimatedTile(PlaySection pb, String texturePath, float x, float y, float width,
			float height, float scaleX, float scaleY, int slot, int colorId, boolean visible, Touchable touchable,
			Group parentGroup) {

		WinStar sprite = new WinStar(loadTexture(texturePath), slot, colorId, pb, parentGroup);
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
	public static Texture loadTexture(String path) {
		Texture t = new Texture(path);
		Texture.TextureFilter filter = Texture.TextureFilter.Linear;
		t.h(filter, filter);
		return t;
	}
}
