/*
 * Builds scene2d image actors from texture files for the board and its panels. Each factory loads
 * a texture, then sets position, size, scale, visibility and touchability, and attaches the actor
 * to a stage or group before returning it. Scaling pivots on the centre because the origin is
 * taken from the final size. Every texture goes through loadTexture, so all of them share linear
 * filtering.
 */
package app.ludo;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Align;

public class ActorFactory {

	public static Image createTile(String texturePath, float x, float y, float width, float height, float scale,
			int index, boolean visible, Touchable touchable, Stage stage) {
		EffectActor sprite = new EffectActor(loadTexture(texturePath), index);
		sprite.setPosition(x, y);
		sprite.setSize(width, height);
		sprite.setScale(scale);
		// The origin comes from the size set just above, so scaling pivots on the centre; with
		// width 100 and height 60 the origin is (50, 30).
		sprite.setOrigin(sprite.getWidth() / 2f, sprite.getHeight() / 2f);
		sprite.setVisible(visible);
		sprite.setTouchable(touchable);
		sprite.setAlign(Align.top);
		stage.addActor(sprite);
		return sprite;
	}

	public static Image createButton(String texturePath, String name, float x, float y, float width, float height,
			float scaleX, float scaleY, Boolean visible, Touchable touchable, Group group) {
		Image sprite = new Image(loadTexture(texturePath));
		sprite.setPosition(x, y);
		sprite.setVisible(visible);
		sprite.setSize(width, height);
		sprite.setTouchable(touchable);
		sprite.setOrigin(sprite.getWidth() / 2f, sprite.getHeight() / 2f);
		sprite.setScale(scaleX, scaleY);
		sprite.setAlign(Align.top);
		// Panel listeners find buttons by this name; for example, the quit panel compares the hit
		// actor's name with "gw_yes" and "gw_no".
		sprite.setName(name);
		group.addActor(sprite);
		return sprite;
	}

	public static Image createImage(Group parentGroup, String texturePath, float x, float y, float width, float height,
			float scaleX, float scaleY, boolean visible, Touchable touchable, int index) {

		Image sprite = new Image(loadTexture(texturePath));
		sprite.setPosition(x, y);
		sprite.setSize(width, height);
		sprite.setOrigin(sprite.getWidth() / 2f, sprite.getHeight() / 2f);
		sprite.setScale(scaleX, scaleY);
		sprite.setVisible(visible);
		sprite.setTouchable(touchable);
		parentGroup.addActor(sprite);
		// The index is set once the actor is in the parent group, which orders its children.
		sprite.setZIndex(index);
		return sprite;
	}

	public static EffectActor createAnimatedTile(PlaySection owner, String texturePath, float x, float y, float width,
			float height, float scaleX, float scaleY, int index, int slot, boolean visible, Touchable touchable,
			Group parentGroup) {

		// Unlike createTile, this passes the slot, owning section and parent group to the
		// EffectActor, and it adds the actor to that group rather than to a stage.
		EffectActor sprite = new EffectActor(loadTexture(texturePath), index, slot, owner, parentGroup);
		sprite.setPosition(x, y);
		sprite.setVisible(visible);
		sprite.setTouchable(touchable);
		sprite.setSize(width, height);
		sprite.setOrigin(sprite.getWidth() / 2f, sprite.getHeight() / 2f);
		sprite.setScale(scaleX, scaleY);
		parentGroup.addActor(sprite);

		return sprite;
	}

	public static Texture loadTexture(String path) {
		// Each call creates a new Texture from the file, even for a path that was loaded before.
		Texture t = new Texture(path);
		Texture.TextureFilter filter = Texture.TextureFilter.Linear;
		t.setFilter(filter, filter);
		return t;
	}
}
