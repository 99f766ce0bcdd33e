/*
 * Reads the environment label from an application string resource, maps it to an EnvironmentType,
 * and turns that type into a short name.
 */
package com.calnovo.baseapplication.environment

import com.sew.news.R
import com.calnovo.baseapplication.app.base.ComponentApplication

class DefaultEnvironmentProvider(private val baseApplication: ComponentApplication) : EnvironmentProvider {

    fun getLocalEnvironment(): String = baseApplication.resources.getString(R.string.zenith_environment_label)

    fun getLocalEnvironmentType(): EnvironmentType = toType(getLocalEnvironment())

    override fun getLocalEnvironmentShortName(): String {
        // The when covers every case of the sealed type, so no else branch is needed.
        return when(getLocalEnvironmentType()) {
            EnvironmentType.SandboxEnvironment -> "sbx"
            EnvironmentType.ProductionEnvironment -> "pro"
        }
    }

    /**
     * Only the two matched labels are accepted. Any other label throws IllegalArgumentException,
     * which propagates through both public getters.
     */
    private fun toType(environment: String): EnvironmentType {
        return when (environment) {
            "SANDBOX" -> EnvironmentType.SandboxEnvironment
            "" -> EnvironmentType.ProductionEnvironment
            else -> throw IllegalArgumentException()
        }
    }
}
