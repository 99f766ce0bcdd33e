package com.calnovo.baseapplication.injection

/**
 * This is a container for all dependency providing methods that belongs to android resource base
 * classes.
 */
interface AndroidResourceBaseComponent
