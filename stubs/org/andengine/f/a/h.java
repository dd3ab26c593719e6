/*
 * Stand-in for the game engine's layout activity base class, under the obfuscated name the app
 * uses. It renders nothing: it only calls the app's callbacks in the engine's order.
 */
package org.andengine.f.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public abstract class h extends Activity {

	private org.andengine.b.c.b options;

	/** Engine options. */
	public abstract org.andengine.b.c.b a();

	/** Loads resources. */
	protected abstract void b();

	/** Creates the scene. */
	protected abstract org.andengine.c.c.e c();

	/** Layout id. */
	protected abstract int d();

	/** Id of the render-surface view in that layout. */
	protected abstract int e();

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		options = a();
		setContentView(d());
		b();
		c();
	}

	protected View n() {
		return findViewById(e());
	}

	protected org.andengine.b.c.b o() {
		return options;
	}
}
