package com.ralnoria.tydomain.provider;

public final class BuildConfig {
}
