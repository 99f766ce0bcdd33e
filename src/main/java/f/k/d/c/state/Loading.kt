/*
 * Single shared in-progress state; as DataState<Nothing> it fits any DataState<T>.
 */
package f.k.d.c.state

object Loading : DataState<Nothing>()
