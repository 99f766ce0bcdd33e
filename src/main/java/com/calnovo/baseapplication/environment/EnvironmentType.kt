/*
 * Limits the environments to two, so a when over them needs no else branch.
 */
package com.calnovo.baseapplication.environment

sealed class EnvironmentType {
    object SandboxEnvironment : EnvironmentType()
    object ProductionEnvironment : EnvironmentType()
}
