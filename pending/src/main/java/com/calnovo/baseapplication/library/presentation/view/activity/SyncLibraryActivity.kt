package com.calnovo.baseapplication.library.presentation.view.activity

import android.content.Context
import android.os.Bundle
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivitySyncLibraryBinding
import com.calnovo.baseapplication.injection.component.SyncLibraryActivityComponent
import com.calnovo.baseapplication.injection.factory.SettingsModule
import com.calnovo.baseapplication.library.presentation.service.LibrarySyncService
import com.calnovo.baseapplication.library.presentation.contract.NavigationListener
import com.calnovo.baseapplication.library.presentation.contract.SyncEventListener
import com.calnovo.baseapplication.library.data.LibrarySyncController.SyncServiceConnectedListener
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library.SyncListener
import com.calnovo.core.presentation.view.CalnovoToolbar
import app.analytics.Analytics
import f.k.d.c.ui.DialogUtils
import javax.inject.Inject

class SyncLibraryActivity : ErrorViewActivity(),
    SyncEventListener,
    SyncListener,
    LibrarySyncService.OnSyncErrorListener,
    LibrarySyncService.OnSyncSuccessListener,
    SyncServiceConnectedListener {

    private lateinit var syncLibraryActivity: ActivitySyncLibraryBinding
    private lateinit var toolbar: CalnovoToolbar

    @Inject
    override lateinit var presenter: NavigationListener

    @Inject
    lateinit var syncLibraryServiceRepository: LibrarySyncController

    private fun setToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(getString(R.string.title_sync_library))
    }

    private fun setupComponent() {
        SyncLibraryActivityComponent.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .syncLibraryModule(SettingsModule(this))
            .build().inject(this)
    }

    override fun launchSyncService() {
        // The listener is set before binding so that the connected callback, which registers the
        // error and success listeners, is not missed.
        syncLibraryServiceRepository.setOnSyncServiceConnectedListener(this)
        syncLibraryServiceRepository.bindLibrarySyncService()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        syncLibraryActivity = ActivitySyncLibraryBinding.inflate(layoutInflater)
        setContentView(syncLibraryActivity.root)
        // Injection runs after setContentView, so presenter and syncLibraryServiceRepository are
        // only usable from here on; the click listeners set below depend on both.
        setupComponent()
        setToolbar()
        syncLibraryActivity.progressButton.setSyncListener(this)
        syncLibraryActivity.activitySyncLibraryHelpTv.setOnClickListener {
            presenter.goToFaqsAndHelp()
        }
    }

    override fun onNetworkError() {
        // The progress button returns to its default state before the snackbar so the user can
        // retry the sync.
        syncLibraryActivity.progressButton.setDefaultState()
        this@SyncLibraryActivity.let { viewContext ->
            DialogUtils.createSnackBar(
                viewContext = viewContext,
                message = viewContext.getString(R.string.network_error),
                0,
                maxLines = resources.getInteger(R.integer.snackbar_max_lines)
            )?.show()
        }
    }

    override fun onStartSync() {
        // The click is tracked before the sync starts, so it is counted even if the sync later
        // fails.
        Analytics.logEvent(getString(R.string.an_click_sync_library))
        presenter.startLibrarySync()
    }
    override fun onSyncError() {
        // The button is reset here and again inside onUnexpectedError; both calls only set the
        // default state.
        syncLibraryActivity.progressButton.setDefaultState()
        onUnexpectedError()
    }

    /**
     * Error and success listeners are registered only once the service has connected, so sync
     * results before that point never reach this screen.
     */
    override fun onSyncServiceConnected() {
        syncLibraryServiceRepository.setOnSyncErrorListener(this)
        syncLibraryServiceRepository.setOnSyncSuccessListener(this)
    }

    override fun onSyncSuccess() {
        syncLibraryActivity.progressButton.setDefaultState()
        // createSnackBar may return null, in which case no message or action is shown.
        DialogUtils.createSnackBar(
            viewContext = this@SyncLibraryActivity,
            message = this@SyncLibraryActivity.getString(R.string.sync_library_success),
            0,
            maxLines = resources.getInteger(R.integer.snackbar_max_lines)
        )?.setAction(R.string.zsdk_go_to_library) {
            presenter.goToLibrary()
        }?.show()
    }

    fun onUnexpectedError() {
        syncLibraryActivity.progressButton.setDefaultState()
        this@SyncLibraryActivity.let { viewContext ->
            DialogUtils.createSnackBar(
                viewContext = viewContext,
                message = viewContext.getString(R.string.unexpected_error),
                0,
                maxLines = resources.getInteger(R.integer.snackbar_max_lines)
            )?.show()
        }
    }

    fun getViewContext(): Context = this
}
