/*
 * Builds the preview article reader's objects from a PreviewArticleReaderModule and an
 * ApplicationComponent, and injects the resulting presenter into a PreviewArticleReaderActivity.
 * The module's interactor is built from the user, analytics and file system providers, and the
 * module's presenter is built from that interactor and the navigator provider. Both module objects
 * are wrapped in DoubleCheck, so each is created on first use and reused for the life of this
 * component, while application-level objects are fetched anew on each request. No reference to the
 * application component is kept after initialize, because every use of it goes through the nested
 * providers.
 */
package com.calnovo.sdk.presentation.dagger.component;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.domain.interactor.PreviewArticleReaderInteractor;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ActivityModule;
import com.calnovo.sdk.presentation.dagger.module.PreviewArticleReaderModule;
import com.calnovo.sdk.presentation.dagger.module.PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.PreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory;
import com.calnovo.sdk.presentation.reader.view.PreviewArticleContract;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity;
import com.calnovo.sdk.presentation.reader.view.activity.PreviewArticleReaderActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The provider fields are set only in initialize. After construction the component exposes nothing
 * but inject.
 */
public final class DaggerPreviewArticleReaderComponent implements PreviewArticleReaderComponent {
  /**
   * A cached presenter provider, read only by injectPreviewArticleReaderActivity. Every activity
   * injected by one component therefore gets the same presenter.
   */
  private Provider<PreviewArticleContract.Presenter> providePreviewArticleReaderPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<FileSystemRepository> fileSystemRepositoryProvider;

  /**
   * A cached interactor whose only consumer is the presenter factory.
   */
  private Provider<PreviewArticleReaderInteractor> providePreviewArticleReaderInteractorProvider;

  private Provider<SdkNavigator> sdkNavigatorProvider;

  /**
   * The target parameter is the application component. Only Builder.build calls this constructor,
   * with both arguments already checked for null.
   */
  private DaggerPreviewArticleReaderComponent(PreviewArticleReaderModule previewArticleReaderModuleParam, ApplicationComponent target) {
    initialize(previewArticleReaderModuleParam, target);

  }

  /**
   * The three application-level providers must exist before the interactor factory receives them,
   * and the interactor and navigator providers must exist before the presenter factory. A
   * reordered line would pass a null field value. None of the factories runs here, because
   * DoubleCheck defers creation until the first get().
   */
  private void initialize(final PreviewArticleReaderModule previewArticleReaderModuleParam,
                          final ApplicationComponent target) {
    this.userRepositoryProvider = new UserRepositoryProvider(target);
    this.calnovoAnalyticsRepositoryProvider = new CalnovoAnalyticsRepositoryProvider(target);
    this.fileSystemRepositoryProvider = new FileSystemRepositoryProvider(target);
    // The interactor takes the module plus the user, analytics and file system providers assigned
    // on the three lines above.
    this.providePreviewArticleReaderInteractorProvider = DoubleCheck.provider(PreviewArticleReaderModule_ProvidePreviewArticleReaderInteractorFactory.create(previewArticleReaderModuleParam, userRepositoryProvider, calnovoAnalyticsRepositoryProvider, fileSystemRepositoryProvider));
    this.sdkNavigatorProvider = new SdkNavigatorProvider(target);
    // The presenter comes last because it depends on the cached interactor and the navigator
    // provider.
    this.providePreviewArticleReaderPresenterProvider = DoubleCheck.provider(PreviewArticleReaderModule_ProvidePreviewArticleReaderPresenterFactory.create(previewArticleReaderModuleParam, providePreviewArticleReaderInteractorProvider, sdkNavigatorProvider));
  }

  /**
   * On the first call, the presenter's get() builds the interactor and then the presenter. On a
   * second call with another activity, the cached presenter is reused and nothing new is created.
   */
  private PreviewArticleReaderActivity injectPreviewArticleReaderActivity(PreviewArticleReaderActivity instance) {
    PreviewArticleReaderActivity_MembersInjector.injectMainPresenter(instance, providePreviewArticleReaderPresenterProvider.get());
    return instance;
  }

  /**
   * Returns an empty Builder. The module and the application component must both be set before
   * build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fills the activity in place, and the returned instance is ignored.
   */
  @Override
  public void inject(PreviewArticleReaderActivity previewArticleReaderActivity) {
    injectPreviewArticleReaderActivity(previewArticleReaderActivity);
  }

  /**
   * Collects the two required inputs. A repeated setter call overwrites the earlier value.
   */
  public static final class Builder {
    private PreviewArticleReaderModule previewArticleReaderModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException if either input was never set, and otherwise builds a new
     * component with its own caches.
     */
    public PreviewArticleReaderComponent build() {
      Preconditions.checkBuilderRequirement(previewArticleReaderModule, PreviewArticleReaderModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new DaggerPreviewArticleReaderComponent(previewArticleReaderModule, applicationComponent);
    }

    /**
     * The argument is only null-checked and discarded. The component never uses it.
     */
    @Deprecated
    public Builder activityModule(ActivityModule activityModule) {
      Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(
        ApplicationComponent applicationComponent) {
      // A null is rejected immediately, so build can only fail for a setter that was never called.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    public Builder previewArticleReaderModule(
        PreviewArticleReaderModule previewArticleReaderModule) {
      this.previewArticleReaderModule =
          Preconditions.checkNotNull(previewArticleReaderModule);
      return this;
    }

  }

  /**
   * Each nested provider calls one application component accessor on every get(), with no caching,
   * and throws NullPointerException with the shown message if the accessor returns null.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class CalnovoAnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    CalnovoAnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FileSystemRepositoryProvider implements Provider<FileSystemRepository> {
    private final ApplicationComponent applicationComponent;

    FileSystemRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public FileSystemRepository get() {
      return Preconditions.checkNotNull(applicationComponent.fileSystemRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SdkNavigatorProvider implements Provider<SdkNavigator> {
    private final ApplicationComponent applicationComponent;

    SdkNavigatorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SdkNavigator get() {
      return Preconditions.checkNotNull(applicationComponent.sdkNavigator(), "Cannot return null from a non-@Nullable component method");
    }
  }

}
