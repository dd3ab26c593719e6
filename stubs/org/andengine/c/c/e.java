/* Stand-in for the game engine's scene, under the obfuscated name the app uses. */
package org.andengine.c.c;

public class e {
}
