package com.ralnoria.lib.thirdlibs;

public final class BuildConfig {
}
