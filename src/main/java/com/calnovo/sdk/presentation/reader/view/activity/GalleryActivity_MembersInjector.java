/*
 * Gives a GalleryActivity its SharedPreferences through Dagger's MembersInjector contract. create
 * and the constructor keep the provider. Each injectMembers call gets a value from the provider
 * and hands it to the static setter, which writes the activity's field.
 */
package com.calnovo.sdk.presentation.reader.view.activity;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GalleryActivity_MembersInjector implements MembersInjector<GalleryActivity> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public GalleryActivity_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static MembersInjector<GalleryActivity> create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new GalleryActivity_MembersInjector(sharedPreferencesProvider);
  }

  @Override
  public void injectMembers(GalleryActivity instance) {
    // A new get() runs on every injection, so injecting the same activity twice may replace its
    // preferences object.
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  public static void injectSharedPreferences(GalleryActivity instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
