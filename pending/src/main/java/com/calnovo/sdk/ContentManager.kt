package com.calnovo.sdk

/**
 * Tag for log messages written from ContentManager.
 */
private val TAG: String = ContentManager::class.java.name
