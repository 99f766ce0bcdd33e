package com.calnovo.baseapplication.reflection

class ReflectionManager {

    /**
     * Instantiates the named class through its first public constructor.
     */
    @Throws(ClassNotFoundException::class)
    fun <T> getClass(packageName: String, vararg params: Any): T {
        // Arguments must match that constructor's parameters in order; with no public constructor,
        // first() throws NoSuchElementException.
        return Class.forName(packageName).constructors.first()
            .newInstance(*params) as T
    }
}
