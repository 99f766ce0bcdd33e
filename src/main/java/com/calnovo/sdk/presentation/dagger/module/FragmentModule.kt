/*
 * Exposes the Fragment given at construction to the graph, so dependencies that need a Fragment
 * receive this host instance.
 */
package com.calnovo.sdk.presentation.dagger.module

import androidx.fragment.app.Fragment

import com.calnovo.sdk.presentation.dagger.PerFragment

import dagger.Module
import dagger.Provides

@Module
class FragmentModule(private val fragment: Fragment) {

  @PerFragment
  @Provides
  internal fun fragment(): Fragment = fragment
}
