/*
 * Subclasses LiveWallpaperService with an empty constructor, so all of its behavior is inherited.
 */
package com.jalvaza.livewallpaper.template.launchlws.nibepcfeaksBPAVLrGy;

import com.prisanex.livewallpaper.LiveWallpaperService;

public class LWService extends LiveWallpaperService {

	public LWService() {

	}

}
