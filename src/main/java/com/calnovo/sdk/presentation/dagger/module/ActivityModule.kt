/*
 * Keeps the given Activity and returns it under the per-activity scope.
 */
package com.calnovo.sdk.presentation.dagger.module

import android.app.Activity

import com.calnovo.sdk.presentation.dagger.PerActivity

class ActivityModule(private val activity: Activity) {

    @PerActivity
    internal fun activity(): Activity = activity
}
