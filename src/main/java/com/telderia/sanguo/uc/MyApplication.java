/*
 * Initialises the game-center SDK with debug mode off and the H5 runtime with version "1.0.0", and
 * sets the platform type that JsUtils.getPlatData reports.
 */
package com.telderia.sanguo.uc;

import com.telderia.sanguo.utils.JsUtils;
import com.ucweb.h5runtime.H5RuntimeApp;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.MiGameSDKApplication;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

public class MyApplication extends MiGameSDKApplication {

	public static MiAppInfo miAppInfo;

	@Override
	public void onCreate() {
		super.onCreate();
		MiCommplatform.getInstance().miSetDebugMode(false);
		String version = "1.0.0";
		H5RuntimeApp.init(MyApplication.this, version);
		JsUtils.type = "mi_client";
	}

	@Override
	public MiAppInfo SDK_Init() {
		miAppInfo = new MiAppInfo();
		miAppInfo.setAppId(0); // appId
		miAppInfo.setAppKey("YOUR_APP_KEY"); // appKey
		miAppInfo.setAppType(MiGameType.online); // 正式用online
		return miAppInfo;
	}

}
