/*
 * Forwards each LiveData value to the wrapped function, so a lambda can serve as an Observer.
 */
package com.calnovo.baseapplication.onboarding.presentation.view.activity

import androidx.lifecycle.Observer

internal class ChangeObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(change: Any?) = function(change)
}
