/*
 * Equality follows the held object, not the reference.
 */
package com.calnovo.sdk.presentation.common.util

import java.lang.ref.WeakReference

/**
 * A weak reference that equals another one holding the same object, so a list of them can find
 * and remove a listener by the listener itself.
 */
class WeakRefWithEquals<T>(referent: T) : WeakReference<T>(referent) {

    /**
     * A ref whose object is cleared equals nothing, not even itself, so a list can no longer find
     * that entry through equals.
     */
    override fun equals(other: Any?): Boolean =
        other is WeakRefWithEquals<*> && get() != null && get() == other.get()

    /**
     * A cleared ref hashes to 0, so its hash changes once the object is collected.
     */
    override fun hashCode(): Int = get()?.hashCode() ?: 0
}
