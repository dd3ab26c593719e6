/*
 * Stand-in for a view animator library, under the obfuscated name the app uses. Each call is
 * handed on to Android's own ViewPropertyAnimator, which does the work.
 */
package a.a.a.a;

import android.animation.Animator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class a_2 {

	private final ViewPropertyAnimator animator;

	private a_2(View view) {
		animator = view.animate();
	}

	public static a_2 a(View view) {
		return new a_2(view);
	}

	/** Duration in milliseconds. */
	public a_2 a(long duration) {
		animator.setDuration(duration);
		return this;
	}

	/** Target alpha. */
	public a_2 a(float alpha) {
		animator.alpha(alpha);
		return this;
	}

	public a_2 a(Animator.AnimatorListener listener) {
		animator.setListener(listener);
		return this;
	}

	/** Starts the animation. */
	public void a() {
		animator.start();
	}
}
