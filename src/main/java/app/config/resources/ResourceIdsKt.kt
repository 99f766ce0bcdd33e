/*
 * Top-level aliases for array resource ids. Each code array pairs index-for-index with its name
 * array in ResourceCountryProvider lookups.
 */
package app.config.resources

import app.res.R

val COUNTRIES_RES_ID = R.array.countries

val CANADA_STATES_RES_ID = R.array.ca_states

val COUNTRY_CODES_RES_ID = R.array.countries_code

val CANADA_STATES_CODES_RES_ID = R.array.ca_states_code

val COUNTRY_CODES_ALPHA3_RES_ID = R.array.country_codes_alpha_3

val US_STATES_RES_ID = R.array.us_states

val US_STATES_CODES_RES_ID = R.array.us_states_code
