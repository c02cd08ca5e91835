/*
 * Exposes the app's environment as raw label, typed value and short name.
 */
package com.calnovo.baseapplication.base.domain

interface EnvironmentInfo {
    val localEnvironment: String
    val localEnvironmentType: EnvironmentType
    val localEnvironmentShortName: String
}
