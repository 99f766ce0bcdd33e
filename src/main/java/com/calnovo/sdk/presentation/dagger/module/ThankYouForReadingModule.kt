/*
 * Wires the thank-you-for-reading screen by exposing the constructor's view as a binding and
 * feeding it into the presenter provider. The presenter also receives an interactor built on
 * DatabaseRepository, along with CalnovoProPreferences and CoroutineDispatchers. Those last three
 * inputs are not provided by this module, so the component must resolve them elsewhere.
 */
package com.calnovo.sdk.presentation.dagger.module

import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractor
import com.calnovo.sdk.domain.interactor.ThankYouForReadingInteractorImpl
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.presentation.dagger.PerFragment
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingContract
import com.calnovo.sdk.presentation.reader.view.ThankYouForReadingPresenter
import app.coroutine.CoroutineDispatchers
import dagger.Module
import dagger.Provides

@Module
internal class ThankYouForReadingModule(private val ThankYouForReadingView: ThankYouForReadingContract.View) {

    /**
     * Exposing the view as its own binding is what lets the presenter provider receive it as the
     * contract parameter instead of reading the field directly.
     */
    @PerFragment
    @Provides
    fun provideThankYouForReadingView(): ThankYouForReadingContract.View {
        return ThankYouForReadingView
    }

    @PerFragment
    @Provides
    fun provideThankYouForReadingPresenter(contract: ThankYouForReadingContract.View,
                                           interactor: ThankYouForReadingInteractor,
                                           calnovoProPreferences: CalnovoProPreferences,
                                           calnovoCoroutineDispatchers: CoroutineDispatchers)
            : ThankYouForReadingContract.ViewActions {
        // Arguments are positional and must follow the ThankYouForReadingPresenter constructor
        // order: view, interactor, preferences, dispatchers.
        return ThankYouForReadingPresenter(contract, interactor, calnovoProPreferences, calnovoCoroutineDispatchers)
    }

    @PerFragment
    @Provides
    fun provideThankYouForReadingInteractor(databaseRepository: DatabaseRepository)
            : ThankYouForReadingInteractor {
        return ThankYouForReadingInteractorImpl(databaseRepository)
    }
}
