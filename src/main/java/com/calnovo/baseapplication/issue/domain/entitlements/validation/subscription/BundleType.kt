/*
 * Bundle kind carried by Access; it is written to parcels by constant name.
 */
package com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription

enum class BundleType {
    Buy,
    Renew,
    FreeTrial
}
