/* Stand-in for the game engine's camera, under the obfuscated name the app uses. */
package org.andengine.b.a;

public class a_2 {

	private float centerX;
	private float centerY;

	public a_2(float x, float y, float width, float height) {
		a(x + width / 2, y + height / 2);
	}

	/** Centres the camera on the given point. */
	public void a(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	/** Centre Y. */
	public float h() {
		return centerY;
	}
}
