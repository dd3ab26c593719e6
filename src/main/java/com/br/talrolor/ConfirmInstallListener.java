package com.br.talrolor;

import android.content.DialogInterface;

import com.mywalls.wallpaper.R;

import java.io.IOException;

/**
 * "确定" on the install prompt: copies the bundled package file out and opens the installer.
 */
public class ConfirmInstallListener implements DialogInterface.OnClickListener {

	private MainActivity activity;

	public ConfirmInstallListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.copyAndInstall(activity.getString(R.string.install_file));
		} catch (IOException e) {
			// A failed copy is only printed, and the activity is not finished, unlike on cancel.
			e.printStackTrace();
		}
	}
}
