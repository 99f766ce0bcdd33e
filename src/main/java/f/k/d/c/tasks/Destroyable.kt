/*
 * Contract for objects that release their work when their owner is destroyed.
 */
package f.k.d.c.tasks

interface Destroyable {
    fun onDestroy()
}
