package com.telderia.sanguo.mi;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
