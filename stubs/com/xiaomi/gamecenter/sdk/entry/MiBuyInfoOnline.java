// Stand-in for the game-centre SDK (not rebuilt here): an order for an online game.
package com.xiaomi.gamecenter.sdk.entry;

public class MiBuyInfoOnline {
	private String cpOrderId;
	private String cpUserInfo;
	private int miBi;

	public void setCpOrderId(String cpOrderId) {
		this.cpOrderId = cpOrderId;
	}

	public void setCpUserInfo(String cpUserInfo) {
		this.cpUserInfo = cpUserInfo;
	}

	public void setMiBi(int miBi) {
		this.miBi = miBi;
	}

	public String getCpOrderId() {
		return cpOrderId;
	}

	public String getCpUserInfo() {
		return cpUserInfo;
	}

	public int getMiBi() {
		return miBi;
	}
}
