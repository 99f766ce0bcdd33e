/*
 * Supplies the presenter for an IssueOptionsBottomSheet. A Builder collects a bottom-sheet module
 * and the application component, the constructor fills a single scoped provider, and inject hands
 * that provider's presenter to the sheet.
 */
package com.calnovo.baseapplication.injection.component;

import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheetMembersInjector;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsBottomSheet;
import com.calnovo.baseapplication.base.presentation.custom.IssueOptionsPresenter;
import com.calnovo.baseapplication.injection.factory.BottomSheetModule;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.LibrarySortBottomSheetPresenterFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IssueOptionsBottomSheetComponentImpl implements BaseCustomComponent {
  private Provider<IssueOptionsPresenter> presenterProvider;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The presenter factory is given only the bottom-sheet module. DoubleCheck makes the first get
   * create the presenter, and later gets return the same instance.
   */
  private void initialize(final BottomSheetModule issueOptionsBottomSheetModule,
      final ApplicationComponent applicationComponent) {
    this.presenterProvider = DoubleCheck.provider(LibrarySortBottomSheetPresenterFactory.create(issueOptionsBottomSheetModule));
  }

  private IssueOptionsBottomSheet injectIssueOptionsBottomSheet(IssueOptionsBottomSheet instance) {
    // Every sheet injected through one component therefore shares one presenter.
    IssueOptionsBottomSheetMembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  @Override
  public void inject(IssueOptionsBottomSheet bottomSheet) {
    injectIssueOptionsBottomSheet(bottomSheet);
  }

  /**
   * The constructor is private, so construction goes through Builder.build after its
   * required-input checks.
   */
  private IssueOptionsBottomSheetComponentImpl(BottomSheetModule issueOptionsBottomSheetModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(issueOptionsBottomSheetModuleParam, applicationComponentParam);
  }

  public static final class Builder {
    private BottomSheetModule issueOptionsBottomSheetModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Rejects null with a NullPointerException, and a later call overwrites the stored module.
     */
    public Builder issueOptionsBottomSheetModule(
        BottomSheetModule issueOptionsBottomSheetModule) {
      this.issueOptionsBottomSheetModule = Preconditions.checkNotNull(issueOptionsBottomSheetModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    @Deprecated
    public Builder fragmentModule(FragmentModule fragmentModule) {
      Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Both the bottom-sheet module and the application component must be set, or this throws
     * IllegalStateException. The result is exposed only as a BaseCustomComponent.
     */
    public BaseCustomComponent build() {
      Preconditions.checkBuilderRequirement(issueOptionsBottomSheetModule, BottomSheetModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      return new IssueOptionsBottomSheetComponentImpl(issueOptionsBottomSheetModule, applicationComponent);
    }
  }
}
