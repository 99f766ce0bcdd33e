/*
 * Supplies a TextToolsDialogFragment with a TextToolsContract.ViewActions presenter made by
 * TextToolsDialogModule. Builder requires both the module and an ApplicationComponent before
 * build. The presenter comes from the module alone, is created on the first inject and is then
 * cached for the life of the component.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.sdk.presentation.dagger.module.FragmentModule;
import com.calnovo.sdk.presentation.dagger.module.TextToolsDialogModule;
import com.calnovo.sdk.presentation.dagger.module.TextToolsDialogModule_ProvideTextToolsPresenter$reader_releaseFactory;
import com.calnovo.sdk.presentation.reader.view.TextToolsContract;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment;
import com.calnovo.sdk.presentation.reader.view.custom.TextToolsDialogFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTextToolsDialogComponent implements TextToolsDialogComponent {
  /**
   * Cached by DoubleCheck, so dialog fragments injected from the same component all receive one
   * shared presenter instance.
   */
  private Provider<TextToolsContract.ViewActions> provideTextToolsPresenter$reader_releaseProvider;

  /**
   * Private, so only Builder.build, after its checks, can create instances.
   */
  private DaggerTextToolsDialogComponent(TextToolsDialogModule textToolsDialogModuleParam,
      ApplicationComponent applicationComponentParam) {

    initialize(textToolsDialogModuleParam, applicationComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only the module feeds the presenter factory, and nothing is created here; the module's
   * provider method first runs on the first inject.
   */
  private void initialize(final TextToolsDialogModule textToolsDialogModuleParam,
      final ApplicationComponent applicationComponentParam) {
    this.provideTextToolsPresenter$reader_releaseProvider =
        DoubleCheck.provider(TextToolsDialogModule_ProvideTextToolsPresenter$reader_releaseFactory.create(textToolsDialogModuleParam));
  }

  @Override
  public void inject(TextToolsDialogFragment textToolsDialogFragment) {
    injectTextToolsDialogFragment(textToolsDialogFragment);
  }

  private TextToolsDialogFragment injectTextToolsDialogFragment(
      TextToolsDialogFragment instance) {
    // The first call builds the presenter through the module; later calls reuse that same cached
    // object.
    TextToolsDialogFragment_MembersInjector.injectPresenter(instance, provideTextToolsPresenter$reader_releaseProvider.get());
    return instance;
  }

  public static final class Builder {
    private TextToolsDialogModule textToolsDialogModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either setter was skipped, even
     * though only the module feeds the presenter.
     */
    public TextToolsDialogComponent build() {
      Preconditions.checkBuilderRequirement(textToolsDialogModule, TextToolsDialogModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerTextToolsDialogComponent(textToolsDialogModule, applicationComponent);
    }

    public Builder textToolsDialogModule(TextToolsDialogModule textToolsDialogModule) {
      Preconditions.checkNotNull(textToolsDialogModule);
      this.textToolsDialogModule = textToolsDialogModule;
      return this;
    }

    /**
     * Checks the FragmentModule for null only. It is not stored, so it cannot replace the
     * TextToolsDialogModule setter.
     */
    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      Preconditions.checkNotNull(applicationComponent);
      this.applicationComponent = applicationComponent;
      return this;
    }
  }
}
