// Stand-in for the TSPlatform platform SDK (not served by any registry): it holds the platform
// type and context that the game hands it.
package com.tshd.platform;

import android.content.Context;

public class TSPlatform {
	public enum PLatformType {
		PLATFORM_YLD
	}

	private static PLatformType platformType;
	private static Context context;

	public static void setPlatformType(PLatformType type) {
		platformType = type;
	}

	public static void setContext(Context ctx) {
		context = ctx;
	}
}
