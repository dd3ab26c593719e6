/*
 * Stand-in for the game engine's layout activity base class. It renders nothing: it only calls
 * the app's callbacks in the engine's order.
 */
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public abstract class SimpleLayoutGameActivity extends Activity {

	private EngineOptions options;

	public abstract EngineOptions onCreateEngineOptions();

	protected abstract void onCreateResources();

	protected abstract Scene onCreateScene();

	protected abstract int getLayoutID();

	/** Id of the render-surface view in that layout. */
	protected abstract int getRenderSurfaceViewID();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		options = onCreateEngineOptions();
		setContentView(getLayoutID());
		onCreateResources();
		// The returned scene is dropped, unlike AndEngine, which sets it on the engine.
		onCreateScene();
	}

	protected View n() {
		return findViewById(getRenderSurfaceViewID());
	}

	protected EngineOptions o() {
		return options;
	}
}
