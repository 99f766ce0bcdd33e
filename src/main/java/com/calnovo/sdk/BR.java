package com.calnovo.sdk;

/**
 * A list of data binding keys. This class is used internally by the data binding library and
 * can be used in your data binding expressions to reference variables and included layouts.
 */
public class BR {
    /**
     * Key 0 is the reserved id that notifies listeners every bound variable changed.
     */
    public static final int _all = 0;

    /**
     * Must match the id for "model" in the lookup inside DataBinderMapperImpl.
     */
    public static final int model = 1;

}
