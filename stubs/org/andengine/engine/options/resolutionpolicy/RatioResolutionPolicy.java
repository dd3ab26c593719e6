/* Stand-in for the game engine's ratio resolution policy. */
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	/**
	 * Ignores both sizes, unlike AndEngine, which keeps their ratio.
	 */
	public RatioResolutionPolicy(float width, float height) {
	}
}
