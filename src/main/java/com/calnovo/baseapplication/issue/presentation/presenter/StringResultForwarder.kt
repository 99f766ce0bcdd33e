/*
 * Function object that passes a string result straight to the wrapped callback.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

class StringResultForwarder(
    private val onSuccess: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(it: String) {
        onSuccess(it)
    }
}
