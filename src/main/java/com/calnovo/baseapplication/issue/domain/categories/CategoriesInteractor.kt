/*
 * Serves newsstand categories from the local database and fills it from the catalog API when it is
 * empty. Remote categories are fetched for the stored newsstand id and converted to entities, then
 * to storage objects. They are saved and then read back through the categories mapper.
 */
package com.calnovo.baseapplication.issue.domain.categories

import data.NewsstandsDatabaseRepository

import com.calnovo.baseapplication.domain.mapper.toCategoryDdo
import com.calnovo.baseapplication.domain.mapper.toCategoryEntity
import com.calnovo.database_app.mapper.CategoriesMapper

import app.magazine.CategoryEntity

import app.network.api.CatalogApi

import javax.inject.Inject

class CategoriesInteractor @Inject constructor(
    private val newsstandsService: CatalogApi,
    private val newsstandsDatabaseRepository: NewsstandsDatabaseRepository,
    private val categoriesMapper: CategoriesMapper
) {

    private suspend fun getLocalCategories(): List<CategoryEntity> {
        return newsstandsDatabaseRepository.getCategoryTables()
            .map { table -> categoriesMapper.mapToDomain(table).toCategoryEntity() }
    }

    private suspend fun getRemoteCategories(): List<CategoryEntity> {
        // Requires newsstand info to be saved locally already, because its id scopes the API
        // request.
        val newsstandId = newsstandsDatabaseRepository.getNewsstandInfo().id
        return newsstandsService.getCategories(newsstandId)
            .map { sliderItemDto -> sliderItemDto.toCategoryEntity() }
    }

    /**
     * An empty local table triggers one refresh and a second read. If the API also returns
     * nothing, an empty list comes back and the next call fetches again.
     */
    suspend fun getCategories(): List<CategoryEntity> = getLocalCategories().takeIf { it.isNotEmpty() }
        ?: run {
            refreshCategories()
            getLocalCategories()
        }

    suspend fun refreshCategories() {
        val categoryEntities = getRemoteCategories()
        val categoryDdo = categoryEntities.map { it.toCategoryDdo() }
        newsstandsDatabaseRepository.saveCategories(categoryDdo)
    }
}
