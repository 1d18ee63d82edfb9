package com.ralnoria.tydomain.provider;

public final class R {
  private R() { }
}
