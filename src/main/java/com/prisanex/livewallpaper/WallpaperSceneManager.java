package com.prisanex.livewallpaper;

import android.app.Activity;
import android.view.View;

import com.mywalls.wallpaper.R;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

/**
 * Holds the one wallpaper scene that the preview screen and the live wallpaper share.
 */
public class WallpaperSceneManager {

	private static WallpaperSceneManager instance;

	private int screenWidth;
	private Activity activity;
	private Scene scene;
	private boolean loaded;

	/**
	 * Synchronized so concurrent first calls still create only one shared instance.
	 */
	public static synchronized WallpaperSceneManager getInstance() {
		if (instance == null) {
			instance = new WallpaperSceneManager();
		}
		return instance;
	}

	public void setScreenSize(int width, int height) {
		// Only the width is kept; getSceneWidth reads nothing else.
		screenWidth = width;
	}

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setScene(Activity activity, Scene scene) {
		this.scene = scene;
	}

	/** The scene spans two screens, as the wallpaper scrolls across the home pages. */
	public float getSceneWidth() {
		// For example, 480 gives 960. It is 0 until setScreenSize has run.
		return screenWidth * 2;
	}

	/** True once a scene has been loaded. */
	public boolean getEngineFlag() {
		return loaded;
	}

	/** Paints the wallpaper into the preview view. */
	public void populateScene(View view) {
		view.setBackgroundResource(R.color.wallpaper);
	}

	public void loadScene(Activity activity, EngineOptions options) {
		loaded = true;
	}
}
