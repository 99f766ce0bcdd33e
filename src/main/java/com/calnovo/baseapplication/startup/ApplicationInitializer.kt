/*
 * Single entry point for starting the application's core services.
 */
package com.calnovo.baseapplication.startup

interface ApplicationInitializer {
    fun initializeCalnovoApplication()
}
