/*
 * Declares suspending key lookups returning a nullable string or a presence flag.
 */
package app.library.store

interface KeyValueStore {
  suspend fun readValue(key: String): String?

  suspend fun containsKey(key: String): Boolean
}
