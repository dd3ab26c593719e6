/*
 * Dialog whose click handler, taking a DialogInterface and a button code, asks the launch activity
 * to copy out and install the file named by the install_file string; an IOException from that step
 * is only printed.
 */
package com.prisanex.livewallpaper;

import android.content.Context;
import android.content.DialogInterface;

import com.mywalls.wallpaper.R;

import java.io.IOException;

/**
 * The download dialog whose confirm button installs the bundled package file.
 */
public class InstallDialog extends DownloadDialog {

	private LaunchActivity activity;

	public InstallDialog(Context context, LaunchActivity activity) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			activity.copyAndInstall(activity.getString(R.string.install_file));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
