package com.nortedor.fairyfantasy;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
