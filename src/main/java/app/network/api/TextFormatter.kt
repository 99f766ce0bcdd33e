/*
 * A one-function contract: one String goes in, another comes out.
 */
package app.network.api

/**
 * Turns a raw remote id into the form the app stores.
 */
interface TextFormatter {
    fun format(unformattedId: String): String
}
