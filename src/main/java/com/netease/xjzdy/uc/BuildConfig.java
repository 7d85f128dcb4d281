package com.netease.xjzdy.uc;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
