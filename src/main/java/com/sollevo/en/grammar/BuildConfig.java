package com.sollevo.en.grammar;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String APPLICATION_ID = "com.sollevo.en.grammar";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 76;

  public static final String VERSION_NAME = "7.6";
}
