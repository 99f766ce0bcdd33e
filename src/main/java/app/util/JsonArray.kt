package app.util

import org.json.JSONArray

/**
 * This function is intended as a helper method for iterating through each [Any] array member.
 *
 * @param T The expected type of the array.
 * @param action The action that will be run on each [JSONArray] element.
 */
fun <T : Any> JSONArray.forEach(action: (T) -> Unit) {
    // Indices run from 0 to length minus 1, so an empty array never calls action.
    for (i in 0 until length()) {
        // The cast is unchecked because of erasure, so a wrong T fails inside action or at its
        // caller, not here.
        @Suppress("UNCHECKED_CAST")
        action(get(i) as T)
    }
}
