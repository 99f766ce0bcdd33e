/*
 * Builds a LanguageDdo that holds only the language row's code.
 */
package com.calnovo.database_app.mapper

import com.calnovo.database_app.model.dao.LanguageTable
import com.calnovo.database_app.model.ddo.LanguageDdo

class LanguageMapper {
    fun mapToDomain(data: LanguageTable): LanguageDdo {
        return LanguageDdo(
                code = data.code
        )
    }
}
