package com.zalvidor.shentu;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zalvidor.shentu.lmdms";

  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "shentu3d";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 81;
  public static final String VERSION_NAME = "20210424.81";
}
