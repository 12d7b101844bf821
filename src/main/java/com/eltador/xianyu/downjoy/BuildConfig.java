package com.eltador.xianyu.downjoy;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
