/*
 * Produces a ValidationInteractor by handing AccessModule a UserPreferences, a NewsstandApi and
 * six validation interactors. These cover access, classic, time and unknown subscriptions and
 * access and classic issues. The constructor and create() store the module and eight providers
 * without resolving anything. get() resolves all eight in one fixed order and passes them to
 * providesValidationInteractor, which calls the module and throws NullPointerException if it
 * returns null. Because every provider is resolved on each get(), building one
 * ValidationInteractor fetches all six validators, whatever the module then does with them.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.AccessIssueValidationInteractor;
import com.calnovo.baseapplication.issue.validation.access.ClassicIssueValidationInteractor;
import com.calnovo.baseapplication.core.domain.newsstand.validation.subscription.AccessSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.validation.subscription.ClassicSubscriptionValidationInteractor;
import com.calnovo.baseapplication.issue.domain.entitlements.validation.subscription.TimeSubscriptionValidationInteractor;
import com.calnovo.baseapplication.magazine.domain.newsstand.validation.subscription.UnknownSubscriptionValidationInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network.api.NewsstandApi;
import app.paywall.config.user.UserPreferences;

public final class ValidationInteractorFactory4 implements Provider<ValidationInteractor> {
    /**
     * The module instance that every get() delegates to; the same one is reused for the life of
     * this factory.
     */
    private final AccessModule module;
    /**
     * Yields the UserPreferences, the first dependency passed to the module.
     */
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * Yields the NewsstandApi, passed second.
     */
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    /**
     * The six validator providers below follow the exact order in which the module receives them:
     * access subscription, classic subscription, time subscription, access issue, classic issue,
     * unknown subscription.
     */
    private final Provider<AccessSubscriptionValidationInteractor>
            accessSubscriptionValidationInteractorProvider;
    private final Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider;
    private final Provider<TimeSubscriptionValidationInteractor>
            timeSubscriptionValidationInteractorProvider;
    private final Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider;
    private final Provider<ClassicIssueValidationInteractor>
            classicIssueValidationInteractorProvider;
    /**
     * Last of the eight providers, and the last one resolved in get().
     */
    private final Provider<UnknownSubscriptionValidationInteractor>
            unknownSubscriptionValidationInteractorProvider;

    /**
     * Copies the nine references as given; no argument is null-checked, so a null one fails only
     * when get() uses it.
     */
    public ValidationInteractorFactory4(AccessModule module,
                                        Provider<UserPreferences> userManagerRepositoryProvider,
                                        Provider<NewsstandApi> newsstandsServiceProvider,
                                        Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
                                        Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
                                        Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider,
                                        Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
                                        Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider,
                                        Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider) {
        this.module = module;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.accessSubscriptionValidationInteractorProvider =
                accessSubscriptionValidationInteractorProvider;
        this.classicSubscriptionValidationInteractorProvider =
                classicSubscriptionValidationInteractorProvider;
        this.timeSubscriptionValidationInteractorProvider =
                timeSubscriptionValidationInteractorProvider;
        this.accessIssueValidationInteractorProvider = accessIssueValidationInteractorProvider;
        this.classicIssueValidationInteractorProvider = classicIssueValidationInteractorProvider;
        this.unknownSubscriptionValidationInteractorProvider =
                unknownSubscriptionValidationInteractorProvider;
    }

    /**
     * Equivalent to the constructor, with the same nine arguments in the same order.
     */
    public static ValidationInteractorFactory4 create(AccessModule module,
                                                      Provider<UserPreferences> userManagerRepositoryProvider,
                                                      Provider<NewsstandApi> newsstandsServiceProvider,
                                                      Provider<AccessSubscriptionValidationInteractor> accessSubscriptionValidationInteractorProvider,
                                                      Provider<ClassicSubscriptionValidationInteractor> classicSubscriptionValidationInteractorProvider,
                                                      Provider<TimeSubscriptionValidationInteractor> timeSubscriptionValidationInteractorProvider,
                                                      Provider<AccessIssueValidationInteractor> accessIssueValidationInteractorProvider,
                                                      Provider<ClassicIssueValidationInteractor> classicIssueValidationInteractorProvider,
                                                      Provider<UnknownSubscriptionValidationInteractor> unknownSubscriptionValidationInteractorProvider) {
        return new ValidationInteractorFactory4(module, userManagerRepositoryProvider,
                newsstandsServiceProvider, accessSubscriptionValidationInteractorProvider,
                classicSubscriptionValidationInteractorProvider,
                timeSubscriptionValidationInteractorProvider, accessIssueValidationInteractorProvider, classicIssueValidationInteractorProvider, unknownSubscriptionValidationInteractorProvider);
    }

    /**
     * Static form of the build step, usable with already resolved instances; its parameter order
     * mirrors the fields and the module method.
     */
    public static ValidationInteractor providesValidationInteractor(AccessModule instance,
                                                                    UserPreferences userManagerRepository,
                                                                    NewsstandApi newsstandsService,
                                                                    AccessSubscriptionValidationInteractor accessSubscriptionValidationInteractor,
                                                                    ClassicSubscriptionValidationInteractor classicSubscriptionValidationInteractor,
                                                                    TimeSubscriptionValidationInteractor timeSubscriptionValidationInteractor,
                                                                    AccessIssueValidationInteractor accessIssueValidationInteractor,
                                                                    ClassicIssueValidationInteractor classicIssueValidationInteractor,
                                                                    UnknownSubscriptionValidationInteractor unknownSubscriptionValidationInteractor) {
        // Forwards all eight values unchanged, so a null argument reaches the module as null. Only
        // the module's return is checked; null there throws NullPointerException with the message
        // below, whose split literal is joined at compile time.
        return Preconditions.checkNotNull(instance.providesValidationInteractor(userManagerRepository,
                newsstandsService, accessSubscriptionValidationInteractor,
                classicSubscriptionValidationInteractor, timeSubscriptionValidationInteractor,
                accessIssueValidationInteractor, classicIssueValidationInteractor, unknownSubscriptionValidationInteractor), "Cannot return " +
                "null from a non-@Nullable @Provides method");
    }

    @Override
    public ValidationInteractor get() {
        // Resolves eight providers per call, left to right, and caches nothing: three get() calls
        // mean twenty-four provider lookups and three module calls. If any provider throws, for
        // example the time validator's, the three after it are never requested and no interactor
        // is returned.
        return providesValidationInteractor(module, userManagerRepositoryProvider.get(),
                newsstandsServiceProvider.get(), accessSubscriptionValidationInteractorProvider.get(),
                classicSubscriptionValidationInteractorProvider.get(),
                timeSubscriptionValidationInteractorProvider.get(),
                accessIssueValidationInteractorProvider.get(),
                classicIssueValidationInteractorProvider.get(), unknownSubscriptionValidationInteractorProvider.get());
    }
}
