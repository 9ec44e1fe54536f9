package com.dorvara.greenDriverApp;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
