package com.lanvatia.plugin.air;

public final class BuildConfig {

	public final static boolean DEBUG = true;
}
