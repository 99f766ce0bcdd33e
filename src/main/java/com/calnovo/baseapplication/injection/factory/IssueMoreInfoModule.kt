/*
 * Wires the more-info presenter: the event tracker is wrapped in IssueProfileTrackerImpl, and that
 * tracker plus the navigator feed IssueMoreInfoPresenter, returned as IssueCategoryTracker.
 * Because the module takes a constructor argument, the component must be handed a module instance
 * when built.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.domain.IssueProfileTracker
import com.calnovo.baseapplication.domain.IssueProfileTrackerImpl
import com.calnovo.baseapplication.magazine.contract.IssueCategoryTracker
import com.calnovo.baseapplication.magazine.contract.MarkerContract
import com.calnovo.baseapplication.issue.presentation.presenter.IssueMoreInfoPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import dagger.Module
import dagger.Provides

@Module
class IssueMoreInfoModule(val view: MarkerContract) {

    @Provides
    fun providesInteractor(calnovoAnalyticsRepositoy: EventTracker) : IssueProfileTracker =
        IssueProfileTrackerImpl(calnovoAnalyticsRepositoy)

    /**
     * Dagger resolves the IssueProfileTracker parameter through providesInteractor above.
     */
    @Provides
    fun providesPresenter(navigator: AppNavigator, issueMoreInfoInteractor: IssueProfileTracker) : IssueCategoryTracker =
        IssueMoreInfoPresenter(issueMoreInfoInteractor, navigator)
}
