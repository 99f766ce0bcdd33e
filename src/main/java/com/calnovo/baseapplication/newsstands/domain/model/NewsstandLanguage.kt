package com.calnovo.baseapplication.newsstands.domain.model

/**
 * A language that newsstands are offered in, by its code.
 */
data class NewsstandLanguage(val code: String)
