/* Stand-in for the game engine's options. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

public class EngineOptions {

	/**
	 * This stub drops every argument, unlike AndEngine's EngineOptions, which keeps them and
	 * returns them through getters such as getCamera.
	 */
	public EngineOptions(boolean fullscreen, ScreenOrientation orientation,
			RatioResolutionPolicy resolutionPolicy, Camera camera) {
	}
}
