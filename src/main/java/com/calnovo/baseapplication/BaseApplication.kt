/*
 * Abstract multidex application base that makes subclasses supply an Android resources component
 * and a configuration component.
 */
package com.calnovo.baseapplication

import androidx.multidex.MultiDexApplication
import app.di.ServiceMarker
import com.calnovo.baseapplication.injection.AndroidResourceBaseComponent

abstract class BaseApplication : MultiDexApplication() {

    abstract val androidResourcesBaseComponent: AndroidResourceBaseComponent
    abstract val configurationBaseComponent: ServiceMarker
}
