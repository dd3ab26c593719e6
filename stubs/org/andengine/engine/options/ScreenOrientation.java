/* Stand-in for the game engine's screen orientation. */
package org.andengine.engine.options;

/**
 * Only PORTRAIT_FIXED, unlike AndEngine, which also has landscape and sensor values.
 */
public enum ScreenOrientation {
	PORTRAIT_FIXED
}
