// Stand-in for the game-centre SDK (sign-in and billing, not rebuilt here): the payment result.
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener {
	void finishPayProcess(int code);
}
