package com.telteno.common.lang;

/**
 * Parameter checks that throw {@link IllegalArgumentException} when they fail.
 */
public final class AssertUtils {

    /**
     * Throws IllegalArgumentException if the parameter is null.
     */
    public static void checkParamIsNotNull(Object param) {
        if (param == null) {
            throw new IllegalArgumentException("Parameter must not be null");
        }
    }

    /**
     * Throws IllegalArgumentException if the condition on a parameter does not hold.
     */
    public static void checkParam(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("Invalid parameter");
        }
    }

    private AssertUtils() {
    }
}
