@file:JvmName("DatabaseRepositoryImplKt")

package com.calnovo.sdk.data.database

/**
 * Simple class name used as the log tag in this package.
 */
internal val TAG = DatabaseRepositoryImpl::class.java.simpleName
