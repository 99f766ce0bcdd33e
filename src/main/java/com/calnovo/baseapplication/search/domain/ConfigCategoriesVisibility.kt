/*
 * Answers the categories-visibility question by delegating straight to the configuration
 * repository, holding no state of its own.
 */
package com.calnovo.baseapplication.search.domain

import app.paywall.config.ConfigurationRepository

class ConfigCategoriesVisibility(
    private val configurationRepository: ConfigurationRepository
): CategoriesVisibility {

    override fun shouldShowCategories(): Boolean =
        configurationRepository.shouldShowCategories()
}
