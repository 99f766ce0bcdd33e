/*
 * Pairs a region's display name with its code as one value.
 */
package com.calnovo.baseapplication.payment.model.region

data class Region(val name: String, val code: String)
