package com.calnovo.baseapplication.deeplink

import android.content.Intent
import android.os.Bundle
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityDeeplinkBinding
import com.calnovo.baseapplication.injection.component.DeepLinkComponent2
import com.calnovo.baseapplication.injection.factory.DeepLinkModule
import javax.inject.Inject

class DeepLinkActivity : ErrorViewActivity(), DeepLinkView {
    private lateinit var deeplinkActivity: ActivityDeeplinkBinding
    private var deepLinkHandled = false

    /**
     * Handed to the base class, which destroys it; reading it before injection throws.
     */
    @Inject
    override lateinit var presenter: DeepLinkPresenter

    fun initializeInjector() {
        DeepLinkComponent2.builder()
            .activityModule(activityModule)
            .applicationComponent(applicationComponent)
            .deepLinkModule(DeepLinkModule(this))
            .build()
            .inject(this)
    }

    /**
     * Any result from a launched screen is passed back unchanged and this activity closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setResult(resultCode)
        finish()
    }

    /**
     * The binding is inflated and the injector run here, before onStart, so presenter is set by
     * the time onStart reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        deeplinkActivity = ActivityDeeplinkBinding.inflate(layoutInflater)
        val view = deeplinkActivity.root
        setContentView(view)
        initializeInjector()
    }

    override fun onStart() {
        super.onStart()
        // The link is checked once per instance, so returning to this activity does not re-check
        // the same link; a launch with no data URI does nothing.
        if (deepLinkHandled) return
        intent.data?.let { uri ->
            deepLinkHandled = true
            presenter.checkDeepLinkNavigation(uri)
        }
    }
}
