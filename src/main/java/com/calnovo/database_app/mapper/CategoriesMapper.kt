/*
 * Copies a stored category row's id, name and image into a new CategoryDdo, with no other change
 * to the values.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.CategoryTable
import com.calnovo.database_app.model.ddo.CategoryDdo

class CategoriesMapper {
    fun mapToDomain(data: CategoryTable): CategoryDdo {
        return CategoryDdo(
                id = data.categoryId,
                name = data.name,
                image = data.image
        )
    }
}
