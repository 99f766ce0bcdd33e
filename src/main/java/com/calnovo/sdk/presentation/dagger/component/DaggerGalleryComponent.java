/*
 * Injects SharedPreferences from the application component into a GalleryActivity. The component
 * holds that parent directly rather than building providers, and each inject() call asks it for
 * the preferences again, so two activities share an instance only if the parent returns the same
 * one.
 */
package com.calnovo.sdk.presentation.dagger.component;

import android.content.SharedPreferences;

import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity;
import com.calnovo.sdk.presentation.reader.view.activity.GalleryActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerGalleryComponent implements GalleryComponent {
  private final ApplicationComponent applicationComponent;

  private DaggerGalleryComponent(ApplicationComponent applicationComponentParam) {
    // The parent is the only state; the builder has already checked it for null.
    this.applicationComponent = applicationComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(GalleryActivity introActivity) {

    injectGalleryActivity(introActivity);
  }

  private GalleryActivity injectGalleryActivity(GalleryActivity instance) {

    // If the parent returns null, this fails with NullPointerException before the activity's field
    // is set.
    SharedPreferences sharedPreferences = this.applicationComponent.sharedPreferences();
    Preconditions.checkNotNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
    GalleryActivity_MembersInjector.injectSharedPreferences(instance, sharedPreferences);
    return instance;
  }

  public static final class Builder {
    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public GalleryComponent build() {
      // Throws IllegalStateException if applicationComponent(...) was not called before build().
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerGalleryComponent(applicationComponent);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      // Rejects null even though the module is not kept.
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null fails here at once; calling the setter again replaces the earlier component.
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
