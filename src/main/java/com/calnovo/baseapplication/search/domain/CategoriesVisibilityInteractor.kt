/*
 * Decides whether search categories are shown by passing the configuration repository's flag
 * straight through.
 */
package com.calnovo.baseapplication.search.domain

import config.ConfigurationRepository
import javax.inject.Inject

class CategoriesVisibilityInteractor @Inject constructor(
    private val configurationRepository: ConfigurationRepository
) {
    fun shouldShowCategories() = configurationRepository.isCategoriesVisible()
}
