package com.br.talrolor;

import android.content.DialogInterface;

/**
 * "取消" on the install prompt: leaves the app.
 */
public class CancelInstallListener implements DialogInterface.OnClickListener {

	private MainActivity activity;

	public CancelInstallListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Cancel only finishes this activity; nothing is copied or installed.
		activity.finish();
	}
}
