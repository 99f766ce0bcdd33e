/*
 * Sealed root of the load states; Loading and DataLoaded extend it.
 */
package f.k.d.c.state

sealed class DataState<out T>
