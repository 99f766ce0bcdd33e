/*
 * Base application type whose concrete subclasses must supply the ApplicationComponent for the
 * whole app.
 */
package com.calnovo.baseapplication.app.base

import com.calnovo.baseapplication.BaseApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent

abstract class ComponentApplication : BaseApplication() {
    abstract val applicationComponent: ApplicationComponent
}
