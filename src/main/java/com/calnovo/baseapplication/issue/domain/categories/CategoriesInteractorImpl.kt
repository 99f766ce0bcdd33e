/*
 * Serves categories from the local store and fills the store from the remote API only when it is
 * empty. Remote categories are fetched for the store's current newsstand, mapped to entities and
 * then to store records before saving. Local records pass through CategoriesMapper before becoming
 * entities.
 */
package com.calnovo.baseapplication.issue.domain.categories

import app.library.store.LibraryIssueStore
import app.network.api.NewsstandApi
import com.calnovo.baseapplication.domain.mapper.toCategoryDdo
import com.calnovo.baseapplication.domain.mapper.toCategoryEntity
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.database_app.mapper.CategoriesMapper

class CategoriesInteractorImpl(
    private val newsstandsService: NewsstandApi,
    private val newsstandsDatabaseRepository: LibraryIssueStore,
    private val categoriesMapper: CategoriesMapper
) : CategoriesInteractor {

    // Refreshes from the remote service only when nothing is stored locally.
    override suspend fun getCategories(): List<CategoryEntity> {
        // If the store is still empty after the refresh, the second read returns an empty list and
        // does not retry.
        return getLocalCategories().ifEmpty {
            refreshCategories()
            getLocalCategories()
        }
    }

    private suspend fun getLocalCategories(): List<CategoryEntity> {
        return newsstandsDatabaseRepository.getCategories().map {
            categoriesMapper.mapToDomain(it).toCategoryEntity()
        }
    }

    private suspend fun getRemoteCategories(): List<CategoryEntity> {
        // The remote request is limited to whichever newsstand the store marks as current.
        val newsstandId = newsstandsDatabaseRepository.getCurrentNewsstand().id
        return newsstandsService.getCategories(newsstandId).map { it.toCategoryEntity() }
    }

    override suspend fun refreshCategories() {
        val categories = getRemoteCategories().map { it.toCategoryDdo() }
        newsstandsDatabaseRepository.saveCategories(categories)
    }
}
