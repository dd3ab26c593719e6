/* Stand-in for the game engine's camera. */
package org.andengine.engine.camera;

/**
 * This stub keeps only the centre, unlike AndEngine's Camera, which also keeps its bounds and so
 * its width and height.
 */
public class Camera {

	private float centerX;
	private float centerY;

	public Camera(float x, float y, float width, float height) {
		setCenter(x + width / 2, y + height / 2);
	}

	public void setCenter(float centerX, float centerY) {
		this.centerX = centerX;
		this.centerY = centerY;
	}

	public float getCenterY() {
		return centerY;
	}
}
