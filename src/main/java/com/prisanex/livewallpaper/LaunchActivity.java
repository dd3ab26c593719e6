/*
 * Runs an AndEngine scene inside a layout with set-wallpaper, more-wallpapers and share buttons.
 * onCreateEngineOptions measures the screen, passes the size and this activity to the
 * WallpaperSceneManager singleton, and centres a screen-sized camera on the scene's horizontal
 * midpoint. onCreateResources and onCreateScene then let the manager fill and register the scene.
 * Set-wallpaper opens the system live-wallpaper picker and raises pendingSetWallpaper, which
 * onResume clears with a success toast once the active wallpaper belongs to this package.
 * More-wallpapers launches the package_name app if it is installed and otherwise shows
 * InstallDialog.
 */
package com.prisanex.livewallpaper;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.mywalls.wallpaper.R;
import com.nineoldandroids.view.ViewPropertyAnimator;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.scene.Scene;
import org.andengine.ui.activity.SimpleLayoutGameActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LaunchActivity extends SimpleLayoutGameActivity implements View.OnClickListener {

	private Scene scene;
	private Camera camera;
	private String wallpaperClassName;
	private String appName;
	private String apkPath;
	private String targetPackageName;
	/**
	 * From Jelly Bean on, it opens the change-live-wallpaper screen with the given component
	 * preselected, in a new task. Older versions open the generic picker, and the toast asks the
	 * user to pick toastText. If starting the activity throws, it falls back to a SET_WALLPAPER
	 * chooser, and a failure there is swallowed.
	 */
	public static void startLiveWallpaper(Context context,
			String livePackageName, String className, String toastText) {
		Intent intent = new Intent();
		String verb = "请点击\"设置壁纸\"";
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
			intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
					new ComponentName(livePackageName, className));
		} else {
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			verb = "请从列表中选择\"" + toastText + "\"";
		}
		try {
			context.startActivity(intent);
			Toast.makeText(context, verb, Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			try {
				Intent ii = new Intent(Intent.ACTION_SET_WALLPAPER);
				context.startActivity(Intent.createChooser(ii, "SET_WALLPAPER"));
				Toast.makeText(context, "请选择动态壁纸" + toastText,
						Toast.LENGTH_LONG).show();
			} catch (Exception ee) {

			}

		}
	}

	/**
	 * Static, so every instance shares them; they are refreshed on each onCreateEngineOptions
	 * call.
	 */
	private static int screenWidth;
	private static int screenHeight;

	boolean isReady = true;

	/**
	 * Set to 1 while a set-wallpaper request waits for confirmation in onResume, and 0 otherwise.
	 */
	private int pendingSetWallpaper = 0;

	float scale = 1.0f;
	boolean engineFlag = false;

	@Override
	public EngineOptions onCreateEngineOptions() {

		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		display.getMetrics(dm);
		display.getRotation();
		screenWidth = dm.widthPixels;
		screenHeight = dm.heightPixels;

		System.out.println("-----------w"+screenWidth+"-----h:"+screenHeight);

		WallpaperSceneManager.getInstance().setScreenSize(screenWidth, screenHeight);
		WallpaperSceneManager.getInstance().setActivity(this);
		isReady = true;
		// Example: with a scene width of 1440 and a 720x1280 screen, the camera is centred at x
		// 720 and so spans 360 to 1080, showing the middle of a wide scene.
		sceneWidth = (int) WallpaperSceneManager.getInstance().getSceneWidth();
		Log.e("hello", sceneWidth + ":" + screenWidth + ":" + scale);
		camera = new Camera(0.0F, 0.0F, screenWidth, screenHeight);
		camera.setCenter(sceneWidth / 2, camera.getCenterY());
		engineFlag = WallpaperSceneManager.getInstance().getEngineFlag();
		// RatioResolutionPolicy keeps the measured screen's aspect ratio, and the orientation is
		// fixed to portrait.
		return new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(screenWidth, screenHeight), camera);
	}
	
	private static int sceneWidth;
	

	/**
	 * Uses apkPath from onCreate, which is the same cache path MainActivity writes, so both share
	 * one file.
	 */
	public void copyAndInstall(String sourceFile) throws IOException{
		copyAssetToFile(sourceFile, apkPath);
		installApk(apkPath);
	}
	
	private void copyAssetToFile(String sourceFile, String targetFile) throws IOException {
        InputStream inputStream = getAssets().open(sourceFile);
        try {
            File file = new File(targetFile);
            if(!file.getParentFile().exists()) {
                file.getParentFile().mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count = 0;
                while ((count = inputStream.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
            } finally {
                fos.close();
            }
        } finally {
            inputStream.close();
        }
 }
	
	public void installApk(String filepath){
		Intent intents = new Intent();
        intents.setAction(Intent.ACTION_VIEW);
        // The authority is this app's package plus ".fileprovider", and getUriForFile throws if no
        // provider with it covers the cache path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filepath));
        intents.setDataAndType(uri, "application/vnd.android.package-archive");
        intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intents);
	}

	@Override
	protected void onCreateResources() {
		// The AndEngine base class calls this after onCreateEngineOptions and before
		// onCreateScene, so the manager has the screen size and activity by now.
		WallpaperSceneManager.getInstance().populateScene(n());
		WallpaperSceneManager.getInstance().loadScene(this, o());
	}

	@Override
	protected Scene onCreateScene() {
		scene = new Scene();
		// Registers the scene with the manager before it is returned to the base class.
		WallpaperSceneManager.getInstance().setScene(this, scene);
		return scene;
	}

	@Override
	protected int getLayoutID() {
		return R.layout.main_launch;
	}



	@Override
	protected int getRenderSurfaceViewID() {
		return R.id.aeView;
	}

	/**
	 * startActivity without a chooser throws ActivityNotFoundException if no app handles
	 * text/plain.
	 */
	void shareApp() {
		Intent intent = new Intent(Intent.ACTION_SEND);
		/* 设置输入文本类型：MIME格式:Plain Text */
		intent.setType("text/plain");
		/* 设置邮件主题 */
		intent.putExtra(Intent.EXTRA_SUBJECT, "share");
		/* 设置邮件正文内容 */
		intent.putExtra(
				Intent.EXTRA_TEXT,
				"Hi~小伙伴，从秀壁纸#发现动态美图#推荐你一起使用!下载地址:http://d2.download.example/app/wallpaper.apk");
		startActivity(intent);
	}

	View setWallpaperButton;
	View moreWallpaperButton;
	View shareButton;

	private boolean isPackageInstalled(String pkgName) {
	    boolean status = true;
	    try {
	        getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	        status = false;
	    }
	    return status;
	}
	
	@Override
	public void onClick(View v) {
		if (v == setWallpaperButton) {
			// Raised before the picker opens, so the onResume that follows the user's return can
			// confirm the change.
			pendingSetWallpaper = 1;
			 // wallpaperClassName and appName stay null if their resources weren't found in
			 // onCreate.
			 startLiveWallpaper(this, getPackageName(),wallpaperClassName, appName);
		} else if (v == moreWallpaperButton) {
			if(isPackageInstalled(targetPackageName)){
				launchTargetApp();
			}else{
				new InstallDialog(LaunchActivity.this, LaunchActivity.this).createDialog().show();
			}
		} else if (v == shareButton) {
			shareApp();
		}
	}
	
	private void launchTargetApp(){
		// getLaunchIntentForPackage returns null when the package has no launcher activity, and in
		// that case nothing is started.
		Intent intentTemp = getPackageManager().getLaunchIntentForPackage(targetPackageName);//通过该方式启动Activity
		if(intentTemp!=null){
			Intent intent = new Intent();
		    intent.setComponent(new ComponentName(
		    		intentTemp.getComponent().getPackageName(),
		    		intentTemp.getComponent().getClassName()
		    		));
		    // Extra "switch" = 1 is passed to the target app, and what it means is up to the
		    // receiving app.
		    intent.putExtra("switch",1);
		    intent.setAction(Intent.ACTION_MAIN);
		    intent.addCategory(Intent.CATEGORY_LAUNCHER);
		    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		    intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);  
		    startActivity(intent);  
		}
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		apkPath = getCacheDir().getAbsolutePath() + "/download/tempshowbz.apk";
		targetPackageName = getString(R.string.package_name);
		Resources rs = getResources();

		// getIdentifier looks the string up by name and returns 0 when it is absent, which leaves
		// the field null.
		int classId = rs.getIdentifier("wallpaper_class_name", "string",
				getPackageName());
		if (classId != 0) {
			wallpaperClassName = rs.getString(classId);
		}
		int appNameId = rs.getIdentifier("app_name", "string", getPackageName());
		if (appNameId != 0) {
			appName = rs.getString(appNameId);
		}
		setWallpaperButton = findViewById(R.id.btn_setwallpaper2);
		setWallpaperButton.setOnClickListener(this);
		moreWallpaperButton = findViewById(R.id.btn_morepaper2);
		moreWallpaperButton.setOnClickListener(this);
		shareButton = findViewById(R.id.btn_share2);
		shareButton.setOnClickListener(this);
		View v = findViewById(R.id.viewAnim);
		// fade the view out over 1.5 seconds
		ViewPropertyAnimator.animate(v).setDuration(1500L).alpha(0.0F)
				.setListener(new ViewFadeListener(this, v)).start();
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		WallpaperInfo wallpaperInfo = WallpaperManager.getInstance(this)
				.getWallpaperInfo();
		// getWallpaperInfo is null while a static wallpaper is set. Resetting the flag shows the
		// toast only once per request.
		if (wallpaperInfo != null
				&& wallpaperInfo.getPackageName().equals(getPackageName())
				&& pendingSetWallpaper == 1) {
			pendingSetWallpaper = 0;
			Toast.makeText(this, "设置成功", Toast.LENGTH_SHORT).show();
		}
	}

	
}
