package net.syrinex.android.thmtools;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
