/*
 * setRootDir caches the external storage root with a trailing slash. getGameRootDir appends
 * JsUtils.GamePath to that root, so setRootDir must run first.
 */
package com.telderia.sanguo.utils;

import android.content.Context;
import android.os.Environment;

/**
 * 游戏文件的目录
 */
public class FileUtils {
	private static String rootDir;

	public static void setRootDir(Context context) {
		rootDir = Environment.getExternalStorageDirectory().getPath() + "/";
	}

	/**
	 * 游戏资源解压到的目录
	 */
	public static String getGameRootDir() {
		return rootDir + JsUtils.GamePath;
	}
}
