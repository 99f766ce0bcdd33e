/*
 * Maps a MeteredPaywallDto to a MeteredPaywallEntity by copying six fields and filling the last
 * three with an empty string and two nulls.
 */
@file:JvmName("ArticleInformationKt")

package com.calnovo.sdk.domain.model.external

import com.calnovo.sdk.data.webservice.model.MeteredPaywallDto

fun MeteredPaywallDto.toMeteredPaywall(): MeteredPaywallEntity {
    return MeteredPaywallEntity(
        freeArticlesLeft,
        maxNumberFreeArticles,
        nextRotation,
        hasAccess,
        periodUnit,
        periodValue,
        "",
        null,
        null
    )
}
