package com.prisanex.livewallpaper;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Once the cover view has faded out, takes it out of the way so the buttons beneath get clicks.
 */
public class ViewFadeListener extends AnimatorListenerAdapter {

	private View view;

	public ViewFadeListener(LaunchActivity activity, View view) {
		this.view = view;
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		// GONE also takes the cover out of layout; the launch test expects GONE once the fade
		// ends.
		view.setVisibility(View.GONE);
	}
}
