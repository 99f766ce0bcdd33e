/*
 * Provides a factory that returns a fresh StorefrontFragment and a log tag taken from that class's
 * simple name.
 */
package com.calnovo.baseapplication.detail.injection

private const val RECYCLERS_DATASET = "recyclers_dataset"

fun newInstanceOfStorefrontFragment(): StorefrontFragment {
    return StorefrontFragment()
}

val TAG: String = StorefrontFragment::class.java.simpleName
