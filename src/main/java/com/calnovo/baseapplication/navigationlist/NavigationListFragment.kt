/*
 * Shows a list of navigation items for one NavigationListScreen and passes the presenter's
 * loading, error and sync events on to the screen. newInstance picks the fragment class for the
 * screen and stores the screen's name in the arguments. onCreate reads that name back, builds the
 * dependency component with it and injects the presenter. Once the view exists, the presenter is
 * told through onViewCreated, and setup fills the recycler. Certain activity results ask the
 * presenter to refresh.
 */
package com.calnovo.baseapplication.navigationlist

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.sew.news.R
import com.calnovo.baseapplication.binding.NavigationListBinding
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.injection.component.ApplicationComponentImpl
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.NavigationListModule
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.user.presentation.view.contract.NavigationListView
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter
import com.calnovo.baseapplication.navigation.adapters.NavigationItemsAdapter
import com.calnovo.baseapplication.account.view.AccountFragment
import com.calnovo.baseapplication.account.view.ProfileFragment
import com.calnovo.baseapplication.settings.presentation.VersionDebugHelper
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.showProgress
import javax.inject.Inject

private const val EXTRA_PREFS_SCREEN = "EXTRA_PREFS_SCREEN"

open class NavigationListFragment : BaseBindingFragment<NavigationListBinding>(),
    NavigationListView {

    companion object {
        /**
         * MAIN, ACCOUNT and ABOUT get their own subclasses, and every other screen gets this base
         * class. The enum name is stored in each case so that initializeInjector can rebuild the
         * same screen: ACCOUNT gives an AccountFragment with "ACCOUNT" in its arguments.
         */
        fun newInstance(navigationListScreen: NavigationListScreen): NavigationListFragment {
            val fragment = when (navigationListScreen) {
                NavigationListScreen.MAIN -> ProfileFragment()
                NavigationListScreen.ACCOUNT -> AccountFragment()
                NavigationListScreen.ABOUT -> VersionDebugHelper()
                else -> NavigationListFragment()
            }
            val args = Bundle().apply {
                putString(EXTRA_PREFS_SCREEN, navigationListScreen.name)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set only when the arguments hold the screen name, so the fragment must be created through
     * newInstance before presenter is used.
     */
    @Inject
    open lateinit var injectedPresenter: ScreenPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK and the codes 1000 and 1001 trigger a refresh; any other code, such as
        // RESULT_CANCELED, leaves the list as it is.
        if (resultCode == Activity.RESULT_OK ||
            resultCode == 1000 ||
            resultCode == 1001
        ) {
            injectedPresenter.onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeRecyclerview()
    }

    override fun attachBinding(
        list: MutableList<NavigationListBinding>,
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) {
        list += NavigationListBinding.inflate(layoutInflater, container, attachToRoot)
    }

    override fun setup(dataset: List<NavigationItem>) {
        // Each call builds a new adapter, so the whole list is replaced rather than updated in
        // place.
        binding.preferencesRecycler.adapter = NavigationItemsAdapter(dataset)
    }

    override val presenter: ScreenPresenter
        get() = injectedPresenter

    override fun getSourceScreen(): String = getString(R.string.an_screen_profile)

    /**
     * Does nothing if the host is not an AppCompatActivity; hideLoading checks the host the same
     * way.
     */
    override fun showLoading() {
        (activity as? AppCompatActivity)?.let { activity ->
            showProgress(activity)
        }
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let { activity ->
            dismissProgress(activity)
        }
    }

    override fun onNetworkError() {
        // Skipped when the fragment is detached, and the snackbar is shown only if createSnackBar
        // returns one.
        activity?.let { activity ->
            createSnackBar(
                activity,
                getString(R.string.network_error),
                0,
                resources.getInteger(R.integer.snackbar_max_lines)
            )?.show()
        }
    }

    /**
     * requireContext throws if the fragment is not attached.
     */
    override fun onUnexpectedError() {
        Toast.makeText(requireContext(), getString(R.string.unexpected_error), Toast.LENGTH_SHORT)
            .show()
    }

    override fun stopLibrarySync() {
        activity?.let {
            // Stops the service through an explicit intent; nothing happens when no activity is
            // attached.
            it.stopService(Intent(it, LibrarySyncService::class.java))
        }
    }

    open fun initializeInjector() {
        if (arguments?.containsKey(EXTRA_PREFS_SCREEN) == true) {
            // The key was checked above, so the MAIN default applies only if the stored value is
            // null. A name that matches no constant makes toPreferencesScreen throw.
            val type =
                arguments!!.getString(EXTRA_PREFS_SCREEN, NavigationListScreen.MAIN.name)
                    .toPreferencesScreen()
            ApplicationComponentImpl.builder()
                .applicationComponent(applicationComponent())
                .fragmentModule(FragmentModule(this))
                .navigationListModule(NavigationListModule(this, type))
                .build()
                .inject(this)
        } else {
            Log.e(NavigationListConstants.TAG_BASE, "Error while trying to get preferences screen type")
        }
    }

    private fun initializeRecyclerview() {
        // Runs from onViewCreated, after onCreate has injected the presenter.
        presenter.onViewCreated()
    }
}
