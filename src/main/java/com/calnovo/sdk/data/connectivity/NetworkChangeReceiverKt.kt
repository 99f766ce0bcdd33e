/*
 * Log tag for NetworkChangeReceiver: its fully qualified class name.
 */
@file:JvmName("NetworkChangeReceiverKt")

package com.calnovo.sdk.data.connectivity

internal val TAG = NetworkChangeReceiver::class.java.name
