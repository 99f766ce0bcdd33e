package payments.interactors

/**
 * Data class holding a country code and an optional province code.
 */
data class CountryData(
    val countryCode: String,
    val provinceCode: String?
)
