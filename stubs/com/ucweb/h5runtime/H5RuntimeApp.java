// Stand-in for the HTML5 game runtime (an engine, not rebuilt here): init keeps what the app gives it.
package com.ucweb.h5runtime;

import android.content.Context;

public class H5RuntimeApp {
	public static Context context;
	public static String version;

	public static void init(Context appContext, String appVersion) {
		context = appContext;
		version = appVersion;
	}
}
