package com.garneto.app1.information;

public final class BuildConfig {
  public static final Boolean DEBUG = Boolean.TRUE;

  public static final Integer VERSION_CODE = 1;

  public static final Boolean ENABLE_LOG = DEBUG;

  public static final Boolean ENABLE_STATS = ENABLE_LOG;

  public static final Integer BUILD_TYPE_CODE = 2;

  public static final Boolean ENABLE_ADS = ENABLE_STATS;

  public static final Boolean IS_TEST = Boolean.FALSE;

  public static final Boolean ENABLE_PUSH = ENABLE_ADS;

  public static final Boolean ENABLE_SHARE = ENABLE_PUSH;

  public static final Integer CHANNEL_ID = BUILD_TYPE_CODE;

  public static final Boolean ENABLE_CACHE = ENABLE_SHARE;

  public static final Boolean ENABLE_UPDATE = IS_TEST;

  public static final Boolean ENABLE_LIVE = ENABLE_CACHE;

  public static final Boolean ENABLE_WEB = ENABLE_LIVE;
}
