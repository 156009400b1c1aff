// Stand-in for the game-centre SDK (sign-in and billing, not rebuilt here): the sign-in result.
package com.xiaomi.gamecenter.sdk;

public interface OnLoginProcessListener {
	void finishLoginProcess(int code);
}
