// Stand-in for the game-centre SDK (not rebuilt here): the kind of game.
package com.xiaomi.gamecenter.sdk.entry;

public enum MiGameType {
	online
}
