/*
 * A process-wide holder for the component. Because the field is lateinit, reading it before the
 * setter runs throws UninitializedPropertyAccessException.
 */
package com.calnovo.sdk.presentation.dagger

import com.calnovo.sdk.presentation.dagger.component.ApplicationComponent

/**
 * Holds the sdk's application component, which SdkManager builds once; every screen's component
 * depends on it.
 */
internal object ApplicationComponentSingleton {

    /**
     * JvmName gives Java callers component() accessors, so they don't clash with the explicit
     * getApplicationComponent and setApplicationComponent methods below.
     */
    @get:JvmName("component")
    @set:JvmName("component")
    lateinit var applicationComponent: ApplicationComponent

    fun getApplicationComponent(): ApplicationComponent = applicationComponent

    fun setApplicationComponent(applicationComponent: ApplicationComponent) {
        this.applicationComponent = applicationComponent
    }
}
