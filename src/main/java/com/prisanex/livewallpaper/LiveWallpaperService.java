/*
 * Serves a wallpaper engine that, on every surface change, stores the new width in the shared
 * scene manager and fills the surface with the wallpaper colour resource.
 */
package com.prisanex.livewallpaper;

import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import com.mywalls.wallpaper.R;

/**
 * The live wallpaper: its engine draws the shared wallpaper scene on the wallpaper surface.
 */
public class LiveWallpaperService extends WallpaperService {

	@Override
	public Engine onCreateEngine() {
		return new Engine() {
			@Override
			public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
				super.onSurfaceChanged(holder, format, width, height);
				WallpaperSceneManager.getInstance().setScreenSize(width, height);
				Canvas canvas = holder.lockCanvas();
				// With no canvas to lock, nothing is drawn or posted, yet the width is still
				// stored.
				if (canvas != null) {
					canvas.drawColor(getResources().getColor(R.color.wallpaper));
					holder.unlockCanvasAndPost(canvas);
				}
			}
		};
	}
}
