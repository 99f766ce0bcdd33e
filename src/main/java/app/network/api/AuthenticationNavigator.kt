/*
 * Declares one operation that maps a string to a formatted string.
 */
package app.network.api

interface AuthenticationNavigator {
  fun format(text: String): String
}
