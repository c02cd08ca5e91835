/*
 * There are exactly two environments; being sealed lets `when` over them be exhaustive without an
 * else branch.
 */
package com.calnovo.baseapplication.base.domain

sealed class EnvironmentType {
    object Production : EnvironmentType()
    object Sandbox : EnvironmentType()
}
