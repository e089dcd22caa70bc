/*
 * Holds constants shared across the app; the class cannot be instantiated.
 */
package com.dalvano.nest_tree.common.utils;

/**
 * Shared constants.
 */
public final class Constant {

    /** A group buy stays open for one day from its creation. */
    public static final long ONE_DAY_MILLIS = 24L * 60 * 60 * 1000;

    private Constant() {
    }
}
