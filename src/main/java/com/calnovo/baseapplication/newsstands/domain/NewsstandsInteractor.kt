/*
 * Declares the suspend operations for newsstand selection: listing available languages and
 * newsstands, reading the current newsstand, and switching to another one.
 */
package com.calnovo.baseapplication.newsstands.domain

import com.calnovo.baseapplication.language.NewsstandInfo
import com.calnovo.baseapplication.newsstands.domain.model.NewsstandLanguage

interface NewsstandsInteractor {

    suspend fun getNewsstandsLanguages(): List<NewsstandLanguage>

    suspend fun getNewsstands(): List<NewsstandInfo>

    suspend fun changeNewsstand(newsstand: NewsstandInfo)

    suspend fun getCurrentNewsstand(): NewsstandInfo
}
