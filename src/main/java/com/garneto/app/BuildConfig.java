package com.garneto.app;

public final class BuildConfig
{
   public static final Boolean ENABLE_BETA = true;
   public static final Boolean ENABLE_SECURE_MODE = true;
   public static final Boolean ENABLE_PUSH = true;
   public static final Boolean ENABLE_NETWORK_LOG = true;
   public static final Boolean ENABLE_CACHE = true;
   public static final Boolean ENABLE_DEV_MODE = false;
   public static final Boolean ENABLE_UPDATES = true;
   public static final Boolean ENABLE_ANALYTICS = true;
   public static final Boolean ENABLE_CRASH_REPORT = true;
   public static final Boolean ENABLE_LOGGING = true;
   public static final Boolean ENABLE_TEST_SERVER = ENABLE_DEV_MODE;

   public static final Integer VERSION_CODE = 1;
   public static final Integer CHANNEL_ID = 2;
   public static final Integer BUILD_TYPE = CHANNEL_ID;
   public static final Integer PUSH_TYPE = 2;
   public static final Integer ENV_DEVELOP = 1;
   public static final Boolean ShowEuropeanCup = false;
}
