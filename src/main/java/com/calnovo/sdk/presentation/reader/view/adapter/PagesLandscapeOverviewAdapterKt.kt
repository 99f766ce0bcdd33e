/*
 * Holds a private log tag equal to the landscape adapter's simple class name.
 */
@file:JvmName("PagesLandscapeOverviewAdapterKt")

package com.calnovo.sdk.presentation.reader.view.adapter

private val TAG = PagesLandscapeOverviewAdapter::class.java.simpleName
