/*
 * Copies a category row's id, name and image into a CategoryDdo; the mapper holds no state.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.ddo.CategoryDdo

import javax.inject.Inject

class CategoriesMapper @Inject constructor() {

    fun mapToDomain(data: CategoryTable) = CategoryDdo(
        id = data.categoryId,
        name = data.name,
        image  = data.image
    )
}
