/*
 * Load state carrying the finished result of type T.
 */
package f.k.d.c.state

data class DataLoaded<T>(val data: T) : DataState<T>()
