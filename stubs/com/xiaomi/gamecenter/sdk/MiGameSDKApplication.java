// Stand-in for the game-centre SDK (sign-in and billing, not rebuilt here): registers the game's app info.
package com.xiaomi.gamecenter.sdk;

import android.app.Application;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;

public abstract class MiGameSDKApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		MiCommplatform.getInstance().appInfo = SDK_Init();
	}

	public abstract MiAppInfo SDK_Init();
}
