/*
 * Dispatches every call on a java.lang.reflect.Proxy of interface T by method name alone.
 * Overloads therefore share one answer, and toString, equals and hashCode also throw unless they
 * are given one.
 */
package com.calnovo.baseapplication

import java.lang.reflect.Proxy

/**
 * A test double of the interface [T]: each named method returns what its answer gives for the call's
 * arguments (a suspend method's continuation left out); every other call fails the test.
 */
inline fun <reified T> fake(vararg answers: Pair<String, (List<Any?>) -> Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        val answer = byName[method.name] ?: throw AssertionError("unexpected call ${method.name}")
        answer(args.orEmpty().filter { it !is kotlin.coroutines.Continuation<*> })
    } as T
}
