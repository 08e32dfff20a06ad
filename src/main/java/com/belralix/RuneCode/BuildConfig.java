package com.belralix.RuneCode;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
