/* Stand-in for the game engine's ratio resolution policy, under the obfuscated name the app uses. */
package org.andengine.b.c.a;

public class c {

	public c(float width, float height) {
	}
}
