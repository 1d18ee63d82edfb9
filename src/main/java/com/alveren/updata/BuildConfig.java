package com.alveren.updata;

public final class BuildConfig {
}
