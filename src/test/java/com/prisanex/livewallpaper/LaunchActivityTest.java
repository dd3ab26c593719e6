/*
 * Robolectric tests of LaunchActivity's preview screen and its three buttons; before each test a
 * new activity is built and run through setup. They check the loaded scene, the preview colour and
 * the faded cover. They check the set-wallpaper button's live wallpaper preview for LWService, its
 * toasts and its chooser fallback. They check the more-wallpapers button launching the installed
 * tool or offering to install it, and the share text.
 */
package com.prisanex.livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.jalvaza.livewallpaper.template.launchlws.nibepcfeaksBPAVLrGy.LWService;
import com.mywalls.wallpaper.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	private ActivityController<LaunchActivity> controller;
	private LaunchActivity activity;

	@Before
	public void start() {
		// setup runs create, start and resume, so scene loading and the cover fade have already
		// happened when a test begins.
		controller = Robolectric.buildActivity(LaunchActivity.class).setup();
		activity = controller.get();
	}

	/**
	 * Clicks the view and returns the intent it started, or null when it started none.
	 */
	private Intent click(int id) {
		activity.findViewById(id).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void showsPreviewWithButtonsAndFadesCover() {
		assertTrue(WallpaperSceneManager.getInstance().getEngineFlag());
		// populateScene sets the colour resource as the background, so the preview's drawable is a
		// ColorDrawable of that colour.
		ColorDrawable preview = (ColorDrawable) activity.findViewById(R.id.aeView).getBackground();
		assertEquals(activity.getResources().getColor(R.color.wallpaper), preview.getColor());
		TextView share = (TextView) ((ViewGroup) activity.findViewById(R.id.btn_share2)).getChildAt(0);
		assertEquals("分享", share.getText());
		View cover = activity.findViewById(R.id.viewAnim);
		// Alpha 0 together with GONE means the fade reached its end and ViewFadeListener then took
		// the cover out of the layout.
		assertEquals(0f, cover.getAlpha(), 0f);
		assertEquals(View.GONE, cover.getVisibility());
	}

	@Test
	public void setWallpaperOpensItsPreviewAndConfirmsOnce() throws Exception {
		Intent preview = click(R.id.btn_setwallpaper2);
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
		ComponentName service = new ComponentName(activity, LWService.class);
		assertEquals(service, preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		assertEquals("请点击\"设置壁纸\"", ShadowToast.getTextOfLatestToast());
		// The grant lets the test set LWService through WallpaperManager, as the user would in the
		// preview.
		shadowOf(activity.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
		WallpaperManager.getInstance(activity).setWallpaperComponent(service);
		// Resuming after the component is set shows the success toast.
		controller.pause().resume();
		assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
		// A second pause and resume shows no further toast, leaving the prompt and the success as
		// the only two.
		controller.pause().resume();
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void setWallpaperFallsBackToChooser() {
		// With activity checks on, starting an intent that nothing resolves fails, so the preview
		// starts nothing and shows no toast.
		shadowOf(activity.getApplication()).checkActivities(true);
		assertNull(click(R.id.btn_setwallpaper2));
		assertEquals(0, ShadowToast.shownToastCount());
		ResolveInfo chooser = new ResolveInfo();
		chooser.activityInfo = new android.content.pm.ActivityInfo();
		chooser.activityInfo.packageName = "android";
		chooser.activityInfo.name = "Chooser";
		// Once a chooser resolves, the click falls back to a chooser intent with its own toast.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_CHOOSER), chooser);
		assertEquals(Intent.ACTION_CHOOSER, click(R.id.btn_setwallpaper2).getAction());
		assertEquals("请选择动态壁纸蓝色星空", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void moreWallpapersLaunchesInstalledTool() {
		String pkg = activity.getString(R.string.package_name);
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		ShadowPackageManager pm = shadowOf(activity.getPackageManager());
		pm.installPackage(info);
		// When the tool is installed but has no launcher activity, it cannot be started, and no
		// install dialog appears either.
		assertNull(click(R.id.btn_morepaper2));
		assertNull(ShadowDialog.getLatestDialog());
		ComponentName main = new ComponentName(pkg, pkg + ".Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addActivityIfNotPresent(main);
		pm.addIntentFilterForActivity(main, launcher);
		Intent launch = click(R.id.btn_morepaper2);
		assertEquals(main, launch.getComponent());
		// getIntExtra defaults to 0 here, so 1 shows the extra was set.
		assertEquals(1, launch.getIntExtra("switch", 0));
		assertTrue((launch.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void moreWallpapersOffersInstallWhenToolMissing() throws Exception {
		activity.findViewById(R.id.btn_morepaper2).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		// Cancel dismisses the dialog and starts nothing; the button then opens a new dialog for
		// the confirm path.
		dialog.findViewById(R.id.dialog_cancel).performClick();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		activity.findViewById(R.id.btn_morepaper2).performClick();
		dialog = ShadowDialog.getLatestDialog();
		// FileProvider caches its roots, and each test has its own data folder.
		ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
		dialog.findViewById(R.id.dialog_confim).performClick();
		assertFalse(dialog.isShowing());
		assertEquals("正在安装，请稍候...", ShadowToast.getTextOfLatestToast());
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("content", install.getData().getScheme());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// At least one byte can be read through the content URI, so the copied file is not empty.
		assertTrue(activity.getContentResolver().openInputStream(install.getData()).read() >= 0);
		assertFalse(new File(Environment.getExternalStorageDirectory(), "download/tempshowbz.apk").exists());
	}

	@Test
	public void shareSendsText() {
		Intent share = click(R.id.btn_share2);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("wallpaper.apk"));
	}
}
