/*
 * Declares an injection component that exposes one manager, and a nested Builder whose build()
 * creates the component.
 */
package app.core.payments.injection

import payments.presentation.GiapManager

/**
 * The billing child component of an activity graph: it hands out the activity's one GiapManager.
 */
interface GiapActivityComponent {

    fun provideGiapManager(): GiapManager

    interface Builder {
        fun build(): GiapActivityComponent
    }
}
