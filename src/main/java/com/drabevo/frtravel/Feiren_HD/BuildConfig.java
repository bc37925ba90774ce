package com.drabevo.frtravel.Feiren_HD;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
