// Stand-in for the HTML5 game runtime's native calls (an engine, not rebuilt here): the shipped game is
// current, so an open answers 200 and an update finishes at once.
package com.ucweb.h5runtime.jni;

public class AppNativeApi {
	public static void nativeAppOpen(String url) {
		AppCallbcakMessage.callback.onAppOpened(url, 200);
	}

	public static void nativeAppUpdate(String url) {
		AppCallbcakMessage.callback.onAppProcess(url, 1, 1);
		AppCallbcakMessage.callback.onAppCompleted(url);
	}
}
