/*
 * Lets a lambda serve as a LifecycleOwner; each getLifecycle call runs the lambda again rather
 * than storing a Lifecycle.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

internal class LifecycleFunction(private val function: () -> Lifecycle) : LifecycleOwner {
    override fun getLifecycle(): Lifecycle = function()
}
