package com.actionbarsherlock;

/** The BuildConfig that an Android build generates for the ActionBarSherlock library. */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
