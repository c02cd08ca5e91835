/*
 * Converts a paywall DTO into an entity, passing six DTO values, then an empty string and two
 * nulls.
 */
@file:JvmName("ArticleInformationKt")

package com.calnovo.sdk.domain.model.external

import com.calnovo.sdk.data.webservice.model.MeteredPaywallDto

fun MeteredPaywallDto.toMeteredPaywall() = MeteredPaywallEntity(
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
