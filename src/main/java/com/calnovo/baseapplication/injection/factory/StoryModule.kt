/*
 * Abstract module base that holds an ArticlesPageView and contributes two bindings: that view, and
 * a CountryCurrencyInteractor built from the newsstand API, user preferences and the key-value
 * store.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.baseapplication.story.presentation.view.ArticlesPageView
import payments.interactors.CountryCurrencyInteractor
import payments.interactors.CountryCurrencyInteractorImpl
import app.network.api.NewsstandApi
import app.library.store.KeyValueStore
import app.paywall.config.user.UserPreferences
import dagger.Provides

/**
 * The view is protected so subclasses can read it; it is fixed when the subclass instance is
 * constructed.
 */
abstract class StoryModule(
    protected val view: ArticlesPageView,
) {
    @Provides
    internal fun provideCountryCurrencyInteractor(newsstandsService: NewsstandApi,
                                                  userManagerRepository: UserPreferences,
                                                  projectConfigurationRepository: KeyValueStore): CountryCurrencyInteractor =
        CountryCurrencyInteractorImpl(newsstandsService, userManagerRepository, projectConfigurationRepository)

    @Provides
    internal fun provideView(): ArticlesPageView = view
}
