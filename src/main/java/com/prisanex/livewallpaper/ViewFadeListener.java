package com.prisanex.livewallpaper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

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
		view.setVisibility(View.GONE);
	}
}
