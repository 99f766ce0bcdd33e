/*
 * Exposes application-wide Android services from the Application given at construction. Every
 * binding is @Singleton, so within a singleton-scoped component each is created once and then
 * shared.
 */
package com.calnovo.baseapplication.injection.factory

import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import dagger.Module
import dagger.Provides
import javax.inject.Named
import javax.inject.Singleton

@Module
class SessionModule(
    private val application: Application
) {

  @Provides
  @Singleton
  fun providesContentResolver(): ContentResolver = application.contentResolver

  @Provides
  @Singleton
  fun providesResources(): Resources = application.resources

  @Provides
  @Named("calnovo_app_prefs")
  @Singleton
  fun providesSessionPreferences(): SharedPreferences =
      application.getSharedPreferences("calnovo_app_prefs", Context.MODE_PRIVATE)

  @Provides
  @Named("calnovo_user_prefs")
  @Singleton
  fun providesUserPreferences(): SharedPreferences =
      application.getSharedPreferences("calnovo_user_prefs", Context.MODE_PRIVATE)
}
