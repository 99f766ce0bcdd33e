/*
 * Serves newsstand data from a remote API and a local store, and passes a newsstand change on to
 * user preferences, an issue reader and an event tracker. Languages are read from the store, and
 * the remote newsstand list is consulted only when none are stored. The newsstand list always
 * comes from the API, and the current newsstand from the store.
 */
package com.calnovo.baseapplication.newsstands.domain

import com.sew.news.R
import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import app.paywall.config.user.UserPreferences
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.mapper.toDdo
import com.calnovo.baseapplication.domain.mapper.toLanguage
import com.calnovo.baseapplication.domain.mapper.toNewsstandInfo
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.language.NewsstandInfo
import com.calnovo.baseapplication.newsstands.domain.model.NewsstandLanguage
import com.calnovo.database_app.mapper.LanguageMapper
import java.sql.SQLException

class NewsstandsInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val calnovoSdkInteractor: IssueReader,
    private val calnovoAnalyticsRepository: EventTracker,
    private val userManagerRepository: UserPreferences,
    private val languageMapper: LanguageMapper
) : NewsstandsInteractor {

    override suspend fun getNewsstandsLanguages(): List<NewsstandLanguage> {
        // get localLanguages
        var localLanguages = getLocalLanguages()

        // if empty get remote
        if (localLanguages.isEmpty()) {
            // With no stored languages, the locale code of each remote newsstand is collected,
            // nulls are dropped, the list is handed to the store, and the local query runs again;
            // if that still finds nothing, an empty list is returned.
            val remoteLanguages = getRemoteLanguages()
            newsstandsDatabaseRepository.deleteIssues(remoteLanguages.filterNotNull())
            localLanguages = getLocalLanguages()
        }

        return localLanguages.map { it.toLanguage() }
    }

    override suspend fun getNewsstands(): List<NewsstandInfo> =
        newsstandsService.getNewsstands().map { it.toNewsstandInfo() }

    override suspend fun changeNewsstand(newsstand: NewsstandInfo) {
        // The newsstand is stored first, then its id reaches preferences, reader and tracker, so
        // the analytics action is recorded only after the tracker has the new id.
        newsstandsDatabaseRepository.saveNewsstandInfo(newsstand.toDdo())
        userManagerRepository.setNewsstandId(newsstand.id)
        userManagerRepository.setNewsstandLocaleCode(newsstand.localeCode)
        calnovoSdkInteractor.setNewsstandId(newsstand.id)
        calnovoAnalyticsRepository.setNewsstandId(newsstand.id)
        calnovoAnalyticsRepository.trackAction(R.string.an_action_change_newsstand, null)
    }

    override suspend fun getCurrentNewsstand(): NewsstandInfo =
        newsstandsDatabaseRepository.getCurrentNewsstand().toNewsstandInfo()

    /**
     * Maps each stored language row to the domain model through the injected mapper.
     */
    @Throws(SQLException::class)
    private suspend fun getLocalLanguages() =
        newsstandsDatabaseRepository.getLanguages().map { languageMapper.mapToDomain(it) }

    /**
     * Makes a fresh API call on each use, the same one getNewsstands makes, and keeps only each
     * newsstand's locale code.
     */
    private suspend fun getRemoteLanguages() =
        newsstandsService.getNewsstands().map { it.localeCode }
}
