/*
 * Derives environment details from a string resource. The raw label is read again on each access,
 * the type is parsed from that label, and the short name follows from the type. Any label that
 * toType does not match makes both typed properties throw.
 */
package com.calnovo.baseapplication.base.domain

import android.app.Application
import com.audiencemedia.app2445.R

class EnvironmentInfoImpl(private val application: Application) : EnvironmentInfo {
    override val localEnvironment: String
        get() = application.resources.getString(R.string.zenith_environment_label)

    override val localEnvironmentType: EnvironmentType
        get() = toType(localEnvironment)

    override val localEnvironmentShortName: String
        get() = when (localEnvironmentType) {
            EnvironmentType.Sandbox -> "sbx"
            EnvironmentType.Production -> "pro"
        }

    /**
     * Matching is exact and case-sensitive, so a lowercase "sandbox" throws
     * IllegalArgumentException.
     */
    private fun toType(environment: String): EnvironmentType =
        when (environment) {
            "SANDBOX" -> EnvironmentType.Sandbox
            "" -> EnvironmentType.Production
            else -> {
                throw IllegalArgumentException()
            }
        }
}
