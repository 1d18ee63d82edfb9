package com.garneto.app1.match;

public final class BuildConfig {
  public static final Boolean ENABLED_DEFAULT = true;

  public static final Integer ONE_COUNT = 1;

  public static final Boolean ENABLED_PRIMARY = ENABLED_DEFAULT;

  public static final Boolean ENABLED_SECONDARY = ENABLED_PRIMARY;

  public static final Integer TWO_COUNT = 2;

  public static final Boolean ENABLED_TERTIARY = ENABLED_SECONDARY;

  public static final Boolean DISABLED_DEFAULT = false;

  public static final Boolean ENABLED_QUATERNARY = ENABLED_TERTIARY;

  public static final Boolean ENABLED_QUINARY = ENABLED_QUATERNARY;

  public static final Integer TWO_COUNT_ALIAS = TWO_COUNT;

  public static final Boolean ENABLED_SENARY = ENABLED_QUINARY;

  public static final Boolean DISABLED_ALIAS = DISABLED_DEFAULT;

  public static final Boolean ENABLED_SEPTENARY = ENABLED_SENARY;

  public static final Boolean ENABLED_OCTONARY = ENABLED_SEPTENARY;
}
