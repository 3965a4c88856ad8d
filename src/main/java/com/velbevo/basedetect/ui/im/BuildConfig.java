package com.velbevo.basedetect.ui.im;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.yijiazhibo.phonelive";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "zaiyuvideo";
  public static final int VERSION_CODE = 2019120301;
  public static final String VERSION_NAME = "3.0";
  public static final String SERVER_URL = "http://server.example";
}
