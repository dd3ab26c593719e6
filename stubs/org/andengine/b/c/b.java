/* Stand-in for the game engine's options, under the obfuscated name the app uses. */
package org.andengine.b.c;

public class b {

	public b(boolean fullscreen, e orientation, org.andengine.b.c.a.c resolutionPolicy,
			org.andengine.b.a.a_2 camera) {
	}
}
