/*
 * Sets up the app when its process starts. onCreate initializes Firebase, builds the Dagger
 * application graph and injects this object, then runs the app initializer, sets up Gigya only
 * when configuration asks for it, and forces light mode. The two component properties are lazy, so
 * they read applicationComponent only on first access. Any access before initializeInjector has
 * assigned it throws UninitializedPropertyAccessException.
 */
package com.calnovo.baseapplication.initialization.presentation.view

import androidx.appcompat.app.AppCompatDelegate
import com.gigya.android.sdk.Gigya
import com.google.firebase.FirebaseApp
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.di.interactor.InitializationModule
import com.calnovo.baseapplication.injection.AndroidResourceBaseComponent
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.component.DaggerApplicationComponent
import com.calnovo.baseapplication.injection.factory.AppModule
import com.calnovo.baseapplication.injection.factory.SessionModule
import com.calnovo.baseapplication.startup.ApplicationInitializer
import com.calnovo.services.model.response.GigyaAccountDto
import app.di.RepositoryModule
import app.di.ServiceMarker
import app.di2.DataModule
import javax.inject.Inject

open class CalnovoApplication : ComponentApplication() {

  /**
   * Filled by applicationComponent.inject(this) in initializeInjector, so it can only be used
   * after that call.
   */
  @Inject
  lateinit var applicationPresenter: ApplicationInitializer

  override lateinit var applicationComponent: ApplicationComponent

  override val androidResourcesBaseComponent: AndroidResourceBaseComponent by lazy {
    applicationComponent.getAndroidResourceBaseComponent()
  }

  override val configurationBaseComponent: ServiceMarker by lazy {
    applicationComponent.getConfigurationBaseComponent()
  }

  /**
   * The app initializer runs before the Gigya check, and both need the graph that
   * initializeInjector has already built.
   */
  private fun initializeApplication() {
    applicationPresenter.initializeCalnovoApplication()
    initializeGigyaIfNeeded()
  }

  /**
   * Gigya is set up only when the configuration repository reports it. The Application is handed
   * over first, then the instance is requested with GigyaAccountDto as its account type.
   */
  private fun initializeGigyaIfNeeded() {
    val repository = applicationComponent.configurationRepository()
    if (repository.hasGigya()) {
      Gigya.setApplication(this)
      Gigya.getInstance(GigyaAccountDto::class.java)
    }
  }

  private fun setViews() {
    // Lets AppCompat load vector drawables referenced from resources, not only from code.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
  }

  /**
   * Any override must still assign applicationComponent and inject this object, because the lazy
   * component properties, initializeGigyaIfNeeded and applicationPresenter all depend on it.
   */
  open fun initializeInjector() {
    applicationComponent = DaggerApplicationComponent.builder()
      .applicationModule(AppModule(this))
      .initializationModule(InitializationModule(this))
      .configurationModule(RepositoryModule())
      .androidResourcesModule(SessionModule(this))
      .webserviceModule(DataModule())
      .build()
    applicationComponent.inject(this)
  }

  override fun onCreate() {
    super.onCreate()
    // Firebase's own FirebaseInitProvider starts it first where content providers are run (not under
    // Robolectric); injection reads its singletons.
    FirebaseApp.initializeApp(this)
    // Injection must come before initializeApplication, which calls the injected presenter and
    // reads applicationComponent.
    initializeInjector()
    setViews()
    initializeApplication()
    // Runs last and fixes the theme to light whatever the system setting is.
    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
  }
}
