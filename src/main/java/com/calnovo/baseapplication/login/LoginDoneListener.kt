/*
 * Callback with a single hook signalling that login has finished.
 */
package com.calnovo.baseapplication.login

interface LoginDoneListener {
    fun onLoginDone()
}
