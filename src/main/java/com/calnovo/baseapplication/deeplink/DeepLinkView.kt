/*
 * Empty marker interface; DeepLinkActivity implements it, but it declares nothing.
 */
package com.calnovo.baseapplication.deeplink

interface DeepLinkView
