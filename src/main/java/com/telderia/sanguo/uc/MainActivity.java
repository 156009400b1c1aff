/*
 * Entry activity: it sets the game script URL before the base onCreate runs, then starts the
 * extract-and-open flow.
 */
package com.telderia.sanguo.uc;

import android.os.Bundle;

import com.ucweb.h5runtime.jni.AppCallback;

public class MainActivity extends BaseMainActivity implements AppCallback {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// 游戏入口脚本URL
		sGameUrl = "http://login.game.example/sanguo/index.js";
		super.onCreate(savedInstanceState);
		unzip();

	}
}
