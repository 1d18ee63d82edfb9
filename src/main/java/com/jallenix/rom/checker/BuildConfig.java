package com.jallenix.rom.checker;

public final class BuildConfig
{

}
