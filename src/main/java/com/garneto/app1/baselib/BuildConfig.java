package com.garneto.app1.baselib;

/**
 * com.garneto.app1.baselib
 */
public final class BuildConfig {
    public static final Boolean enabledFlag = true;
    public static final Integer versionOne = 1;

    public static final Boolean enabledAlias = enabledFlag;
    public static final Boolean enabledAliasTwo = enabledAlias;
    public static final Integer versionTwo = 2;

    public static final Boolean enabledAliasThree = enabledAliasTwo;
    public static final Boolean disabledFlag = false;

    public static final Boolean enabledAliasFour = enabledAliasThree;
    public static final Boolean enabledAliasFive = enabledAliasFour;
    public static final Integer versionAlias = versionTwo;


    public static final Boolean enabledAliasSix = enabledAliasFive;
    public static final Boolean disabledAlias = disabledFlag;

    public static final Boolean enabledAliasSeven = enabledAliasSix;
    public static final Boolean enabledAliasEight = enabledAliasSeven;
}
