/*
 * Holds the custom push-message permission name as a compile-time string constant.
 */
package com.drabevo.frtravel.Feiren_HD;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.drabevo.frtravel.app.permission.JPUSH_MESSAGE";
    }
}
