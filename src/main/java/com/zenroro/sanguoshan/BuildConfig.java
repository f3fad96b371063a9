package com.zenroro.sanguoshan;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
