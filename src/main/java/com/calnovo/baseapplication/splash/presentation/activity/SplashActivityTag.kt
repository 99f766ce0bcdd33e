/*
 * Log tag for this package, taken from SplashActivity's simple class name.
 */
package com.calnovo.baseapplication.splash.presentation.activity

val TAG: String = SplashActivity::class.java.simpleName
