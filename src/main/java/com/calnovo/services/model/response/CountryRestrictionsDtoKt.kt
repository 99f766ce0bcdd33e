/*
 * Exposes one compile-time integer constant, which Java code reaches through the
 * CountryRestrictionsDtoKt class.
 */
@file:JvmName("CountryRestrictionsDtoKt")

package com.calnovo.services.model.response

const val COUNTRY_RESTRICTIONS_PUBLICATION = 3
