/*
 * Chooses what the paywall banner leads to from two configuration values, checked in a fixed
 * order.
 */
package paywall

import config.ConfigurationRepository

/**
 * Reads the paywall type from the configuration: none unless the metered paywall is available,
 * then the all-you-can-read page when the banner's target says so, else the magazine profile.
 */
class PaywallTypeResolver {

    fun resolve(configurationRepository: ConfigurationRepository): PaywallType = when {
        // A disabled metered paywall gives None, whatever the target says.
        !configurationRepository.isMeteredPaywallEnabled() -> PaywallType.None
        // The match is exact and case-sensitive: "AYCR", " aycr" or any other target falls through
        // to Metered.
        configurationRepository.getMeteredPaywallCtaTarget() == CTA_TARGET_AYCR -> PaywallType.Aycr
        else -> PaywallType.Metered
    }

    private companion object {
        const val CTA_TARGET_AYCR = "aycr"
    }
}
