/*
 * Maps each period constant to the lowercase string used for it.
 */
package com.calnovo.sdk.domain.model.external

/**
 * The period a metered paywall counts free articles over, as the service names it.
 */
enum class MeteredPeriodType(val value: String) {
    DAY("day"),
    WEEK("week"),
    MONTH("month"),
    YEAR("year")
}
