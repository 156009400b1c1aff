// Stand-in for the HTML5 game runtime (an engine, not rebuilt here): keeps the one callback it answers.
package com.ucweb.h5runtime.jni;

public class AppCallbcakMessage {
	static AppCallback callback;

	public static void setAppCallbackable(AppCallback appCallback) {
		callback = appCallback;
	}
}
