package com.garneto.app1.user;

public final class BuildConfig {
    public static final Boolean FLAG_TRUE = Boolean.TRUE;
    public static final Integer NUMBER_ONE = 1;
    public static final Boolean FLAG_TRUE_ALIAS = FLAG_TRUE;
    public static final Boolean FLAG_TRUE_ALIAS_2 = FLAG_TRUE_ALIAS;
    public static final Integer NUMBER_TWO = 2;
    public static final Boolean FLAG_TRUE_ALIAS_3 = FLAG_TRUE_ALIAS_2;
    public static final Boolean FLAG_FALSE = Boolean.FALSE;
    public static final Boolean FLAG_TRUE_ALIAS_4 = FLAG_TRUE_ALIAS_3;
    public static final Boolean FLAG_TRUE_ALIAS_5 = FLAG_TRUE_ALIAS_4;
    public static final Integer NUMBER_TWO_ALIAS = NUMBER_TWO;
    public static final Boolean FLAG_TRUE_ALIAS_6 = FLAG_TRUE_ALIAS_5;
    public static final Boolean FLAG_FALSE_ALIAS = FLAG_FALSE;
    public static final Boolean FLAG_TRUE_ALIAS_7 = FLAG_TRUE_ALIAS_6;
    public static final Boolean FLAG_TRUE_ALIAS_8 = FLAG_TRUE_ALIAS_7;
}
