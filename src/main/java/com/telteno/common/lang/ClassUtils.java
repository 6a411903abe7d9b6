package com.telteno.common.lang;

/**
 * Class helpers.
 */
public final class ClassUtils {

    private static final StackWalker WALKER =
            StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE);

    /**
     * Returns the class whose code called this method.
     */
    public static Class<?> thisClass() {
        return WALKER.getCallerClass();
    }

    private ClassUtils() {
    }
}
