/*
 * Robolectric tests of MainActivity's start-up check for the tool package named by package_name.
 * When the tool is installed, the activity forwards to LaunchActivity and finishes without a
 * prompt. When it is missing, a non-cancelable prompt appears: its confirm button copies the
 * bundled install_file asset and starts an installer on a content URI, and its cancel button
 * finishes the activity. Stopping and restarting the activity repeats the check. The helpers
 * install the tool, check forwarding and press a prompt button.
 */
package com.br.talrolor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.mywalls.wallpaper.R;
import com.prisanex.livewallpaper.LaunchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Registering a PackageInfo with only the package name is what these tests treat as the tool
	 * being installed.
	 */
	private void installTool(MainActivity activity) {
		PackageInfo tool = new PackageInfo();
		tool.packageName = activity.getString(R.string.package_name);
		shadowOf(activity.getPackageManager()).installPackage(tool);
	}

	private void assertForwarded(MainActivity activity) {
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(LaunchActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	private AlertDialog clickPrompt(int button) {
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		prompt.getButton(button).performClick();
		// AlertDialog buttons reach their listener and dismissal through a handler message, so the
		// main looper must be idled before the results can be checked.
		shadowOf(Looper.getMainLooper()).idle();
		return prompt;
	}

	@Test
	public void forwardsToPreviewWhenToolInstalled() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		// The tool must be registered before setup drives the lifecycle, so the check made while
		// starting already sees it.
		installTool(controller.get());
		controller.setup();
		assertForwarded(controller.get());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void promptsWhenToolMissing() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertEquals("提示", shadowOf(prompt).getTitle());
		assertEquals("确定", prompt.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		assertEquals("取消", prompt.getButton(DialogInterface.BUTTON_NEGATIVE).getText());
		// The prompt cannot be dismissed by back or an outside touch, leaving only its two
		// buttons.
		assertFalse(shadowOf(prompt).isCancelable());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void confirmCopiesToolAndOpensInstaller() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		// FileProvider caches its roots, and each test has its own data folder.
		ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
		clickPrompt(DialogInterface.BUTTON_POSITIVE);
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("content", install.getData().getScheme());
		assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
		byte[] bundled = activity.getAssets().open(activity.getString(R.string.install_file)).readAllBytes();
		// Reading the content URI back gives exactly the asset's bytes, so the copy is complete.
		assertArrayEquals(bundled, activity.getContentResolver().openInputStream(install.getData()).readAllBytes());
		// No copy is left at download/tempshowbz.apk on external storage.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "download/tempshowbz.apk").exists());
		assertEquals("application/vnd.android.package-archive", install.getType());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void cancelLeaves() {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		clickPrompt(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void restartForwardsOnceToolInstalled() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		// With the tool still missing, a stop and restart neither forwards nor finishes; after the
		// tool is installed, the same restart forwards.
		controller.stop().restart();
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertFalse(activity.isFinishing());
		installTool(activity);
		controller.stop().restart();
		assertForwarded(activity);
	}
}
