/*
 * Holds the custom push message permission name as a constant string.
 */
package com.eltador.xianyu.downjoy;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.eltador.xianyu.downjoy.permission.JPUSH_MESSAGE";
    }
}
