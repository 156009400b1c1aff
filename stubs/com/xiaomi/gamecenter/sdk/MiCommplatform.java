// Stand-in for the game-centre SDK (sign-in and billing, not rebuilt here): no account or payment service
// is reached. Sign-in signs a local player in with a new session; a payment is never taken and fails (-18003).
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;

import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfoOnline;

import java.util.UUID;

public class MiCommplatform {
	private static final MiCommplatform instance = new MiCommplatform();
	MiAppInfo appInfo;
	private String loginUid;
	private String sessionId;
	private MiBuyInfoOnline lastOrder;

	public static MiCommplatform getInstance() {
		return instance;
	}

	public MiAppInfo getAppInfo() {
		return appInfo;
	}

	public void miSetDebugMode(boolean debug) {
		// the stand-in writes no log, so there is no debug output to switch
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener) {
		if (loginUid == null) {
			loginUid = String.valueOf(System.currentTimeMillis());
		}
		sessionId = UUID.randomUUID().toString();
		listener.finishLoginProcess(0);
	}

	public String getLoginUid() {
		return loginUid;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void miUniPayOnline(Activity activity, MiBuyInfoOnline order, OnPayProcessListener listener) {
		lastOrder = order;
		listener.finishPayProcess(-18003);
	}

	public MiBuyInfoOnline getLastOrder() {
		return lastOrder;
	}
}
