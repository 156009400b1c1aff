// Stand-in for the HTML5 game runtime (an engine, not rebuilt here): the callbacks it answers the app with.
package com.ucweb.h5runtime.jni;

public interface AppCallback {
	void onAppOpen(String url);

	void onAppOpened(String url, int status);

	void onAppUpdate(String url);

	void onAppCompleted(String url);

	void onAppProcess(String url, int total, int loaded);

	void onAppError(String url, int code, String msg);
}
