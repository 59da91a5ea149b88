package com.rendaria.hoppingdots;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
