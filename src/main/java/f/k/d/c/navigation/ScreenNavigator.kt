/*
 * Abstraction for closing the current screen, optionally with a result code and integer extras.
 */
package f.k.d.c.navigation

import java.util.HashMap

interface ScreenNavigator {
    fun closeScreen(result: Int? = null, extras: HashMap<String, Int>? = null)
}
