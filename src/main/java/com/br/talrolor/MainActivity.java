/*
 * Acts as a launch gate: it checks whether the package named by the package_name string resource
 * is installed, and if so opens LaunchActivity and finishes itself. Otherwise it shows a dialog
 * that can't be cancelled, whose buttons are handled by separate listener classes. copyAndInstall
 * copies an APK asset to apkPath and hands it to the system installer through FileProvider.
 * onRestart repeats the check, so coming back once the package is present moves on to
 * LaunchActivity. apkPath and targetPackage are set in onCreate and must be set before
 * copyAndInstall or onRestart runs.
 */
package com.br.talrolor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.prisanex.livewallpaper.LaunchActivity;
import com.mywalls.wallpaper.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class MainActivity extends Activity {

	/**
	 * Fixed path in this app's own cache folder, set in onCreate. Every copy overwrites the same
	 * file, and LaunchActivity uses the same path. The installer reads it through FileProvider.
	 */
	private String apkPath;
	/**
	 * Read once in onCreate from the package_name resource and reused by onRestart for the same
	 * check.
	 */
	String targetPackage;
	
	/**
	 * Streams the asset in 8 KB chunks and creates missing parent folders first. Both streams are
	 * closed even if the copy throws.
	 */
	private void copyAssetToFile(String sourceFile, String targetFile) throws IOException {
	        InputStream inputStream = getAssets().open(sourceFile);
	        try {
	            File file = new File(targetFile);
	            // apkPath always contains the download folder, so getParentFile is non-null for
	            // the path this class passes.
	            if(!file.getParentFile().exists()) {
	                file.getParentFile().mkdirs();
	            }
	            FileOutputStream fos = new FileOutputStream(file);
	            try {
	                byte[] buffer = new byte[8192];
	                int count = 0;
	                // read returns -1 at end of stream, so the loop ends there; only the returned
	                // count is written from the reused buffer.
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
	
	/**
	 * NameNotFoundException is the only thing that turns the result false; any other exception
	 * from the package manager propagates to the caller.
	 */
	private boolean isPackageInstalled(String pkgName) {
	    boolean status = true;
	    try {
	        getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	        status = false;
	    }
	    return status;
	}
	
	public void openLaunchActivity(){
		Intent intent = new Intent();//通过该方式启动Activity
	    intent.setComponent(new ComponentName(this, LaunchActivity.class));
	    startActivity(intent);         
	}
	
	/**
	 * Each call overwrites the one cached file and then opens the installer; if the asset is
	 * missing or the copy fails, the IOException escapes before the installer starts.
	 */
	public void copyAndInstall(String sourceFile) throws IOException{
		copyAssetToFile(sourceFile, apkPath);
		installApk(apkPath);
	}
	
	public void showInstallDialog(){
		AlertDialog.Builder bulider = new AlertDialog.Builder(this);
        bulider.setTitle("提示")
        .setMessage("您的手机还没有安装壁纸工具，点击“确定”后开始安装，点击“取消”退出。")
        .setPositiveButton("确定", new ConfirmInstallListener(this))
        .setNegativeButton("取消", new CancelInstallListener(this));
        // Back and outside taps can't dismiss it, so the user has to choose one of the two
        // buttons.
        bulider.setCancelable(false);
        bulider.create();
        bulider.show();
	}
	
	public void installApk(String filepath){
		Intent intents = new Intent();
        intents.setAction(Intent.ACTION_VIEW);
        // FileProvider.getUriForFile throws IllegalArgumentException if no provider with this
        // authority is configured to cover the cache path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filepath));
        intents.setDataAndType(uri, "application/vnd.android.package-archive");
        // Lets the installer read the content URI without holding any storage permission of its
        // own.
        intents.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intents);
	}
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apkPath = getCacheDir().getAbsolutePath() + "/download/tempshowbz.apk";
        View view = new View(this);
        // An empty view is used as content, so only the dialog is visible on top of it.
        setContentView(view);
        targetPackage = getResources().getString(R.string.package_name);
        if(isPackageInstalled(targetPackage)){
        	openLaunchActivity();
        	// Finishing here keeps Back in LaunchActivity from returning to this gate.
        	finish();
        }else{
        	showInstallDialog();
        }
        
    }
	
	@Override
	protected void onRestart() {
		super.onRestart();
		if(isPackageInstalled(targetPackage)){
        	openLaunchActivity();
        	finish();
        }
	}
	
	
}
