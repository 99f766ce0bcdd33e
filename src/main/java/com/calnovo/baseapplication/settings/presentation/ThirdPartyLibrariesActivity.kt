/*
 * Lists third-party licenses on screen. onCreate builds the injection graph, inflates the view
 * binding, sets up the toolbar and then asks the injected presenter for licenses. The presenter
 * answers through showThirdPartyLicense, which installs a LibrariesAdapter on the RecyclerView.
 * Injection runs before any presenter use, and the binding is assigned before the request, so a
 * callback made during that request finds the list view ready.
 */
package com.calnovo.baseapplication.settings.presentation

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityThirdPartyLibrariesBinding
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ThirdPartyLicenseComponentImpl
import com.calnovo.baseapplication.injection.factory.ThirdPartyLicenseModule
import com.calnovo.baseapplication.settings.presentation.adapter.LibrariesAdapter
import com.calnovo.baseapplication.settings.presentation.support.License
import com.calnovo.core.presentation.view.CalnovoToolbar
import javax.inject.Inject

/**
 * The activity is responsible for listing and displaying third party licenses.
 */
class ThirdPartyLibrariesActivity : ErrorViewActivity(),
    ThirdPartyLibrariesView {

    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var thirdPartyLibraryActivity: ActivityThirdPartyLibrariesBinding

    /**
     * Set only by inject in initializeInjector, so it cannot be used before that call.
     */
    @Inject public override lateinit var presenter: ThirdPartyLibrariesPresenter

    fun initializeInjector() {
        ThirdPartyLicenseComponentImpl.builder()
            .applicationComponent((application as CalnovoApplication).applicationComponent)
            .thirdPartyLicenseModule(ThirdPartyLicenseModule(this))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before getThirdPartyLibrariesLicenses, because the presenter is filled in
        // here.
        initializeInjector()

        thirdPartyLibraryActivity = ActivityThirdPartyLibrariesBinding.inflate(layoutInflater)
        setContentView(thirdPartyLibraryActivity.root)

        // Looks up R.id.toolbar, so it has to run after setContentView has attached the layout.
        setToolbar()
        getThirdPartyLibrariesLicenses()
    }

    override fun showThirdPartyLicense(thirdPartyLicenseItems: ArrayList<License>) {
        setupAdapter(thirdPartyLicenseItems)
    }

    private fun getThirdPartyLibrariesLicenses() {
        presenter.getThirdPartyLibrariesLicense()
    }

    /**
     * Each call replaces both the adapter and the layout manager, so when licenses are delivered
     * more than once the list shows only the latest set.
     */
    private fun setupAdapter(dataSet: ArrayList<License>) {
        val adapter = LibrariesAdapter(dataSet)
        thirdPartyLibraryActivity.activityThirdPartyLibrariesRv.adapter = adapter
        thirdPartyLibraryActivity.activityThirdPartyLibrariesRv.layoutManager = LinearLayoutManager(this)
    }

    fun trackScreen(vararg params: String?) {}

    private fun setToolbar() {
        // The toolbar is wired to this activity with back navigation and a visible title taken
        // from string resources.
        findViewById<CalnovoToolbar>(R.id.toolbar).apply {
            attachToActivity(this@ThirdPartyLibrariesActivity)
            setBackNavigationEnabled(true)
            setTitleVisible(true)
            setTitle(getString(R.string.title_activity_third_party_libraries))
        }
    }
}
