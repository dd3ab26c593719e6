/* Stand-in for the game engine's screen orientation, under the obfuscated name the app uses. */
package org.andengine.b.c;

public enum e {
	PORTRAIT_FIXED
}
