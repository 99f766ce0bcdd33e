package com.calnovo.baseapplication.injection

import android.content.ContentResolver
import android.content.SharedPreferences
import android.content.res.Resources

/**
 * This is a container for all dependency providing methods that belongs to android resource base
 * classes.
 */
interface AndroidResourceBaseComponent {
  fun providesContentResolver(): ContentResolver
  fun providesResources(): Resources
  fun providesSessionPreferences(): SharedPreferences
  fun providesUserPreferences(): SharedPreferences
}
