/* Stand-in for the game engine's scene. */
package org.andengine.entity.scene;

public class Scene {
}
