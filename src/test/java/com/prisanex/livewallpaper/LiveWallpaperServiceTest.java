/*
 * Runs LWService's engine against a 4 by 4 bitmap and checks that it paints the wallpaper colour
 * and stores the surface width in the scene manager.
 */
package com.prisanex.livewallpaper;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.service.wallpaper.WallpaperService;

import com.jalvaza.livewallpaper.template.launchlws.nibepcfeaksBPAVLrGy.LWService;
import com.mywalls.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Native graphics mode makes Canvas drawing change real bitmap pixels, which the pixel check
 * relies on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpaperServiceTest {

	@Test
	public void engineDrawsWallpaperOnItsSurface() {
		LWService service = Robolectric.setupService(LWService.class);
		Bitmap surface = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		WallpaperService.Engine engine = service.onCreateEngine();
		// lockCanvas returns a canvas over the bitmap, so the drawn colour can be read back.
		engine.onSurfaceChanged(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				return new Canvas(surface);
			}
		}, 0, 480, 800);
		assertEquals(service.getResources().getColor(R.color.wallpaper), surface.getPixel(2, 2));
		// getSceneWidth doubles the width of 480 to 960; the height of 800 is not used.
		assertEquals(960, (int) WallpaperSceneManager.getInstance().getSceneWidth());
	}
}
