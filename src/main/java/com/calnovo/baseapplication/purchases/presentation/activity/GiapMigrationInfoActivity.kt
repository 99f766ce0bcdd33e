/*
 * Shows a static payment information screen with a back-enabled toolbar and logs a screen view
 * when it is created. It has no presenter, so no loading or error flows are driven from here; the
 * layout comes from a view binding and the toolbar is looked up inside it.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.os.Bundle
import android.view.View
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.ErrorViewActivity
import com.calnovo.baseapplication.binding.ActivityGiapMigrationInfoBinding
import com.calnovo.core.presentation.view.CalnovoToolbar
import f.k.d.c.tasks.Destroyable
import app.analytics.Analytics

class GiapMigrationInfoActivity : ErrorViewActivity() {
    private lateinit var giapMigrationInfoActivity: ActivityGiapMigrationInfoBinding
    private lateinit var toolbar: CalnovoToolbar
    private var rootView: View? = null

    /**
     * Returning null tells the base activity there is no presenter to manage for this screen.
     */
    override val presenter: Destroyable?
        get() = null

    private fun setToolbar() {
        // The toolbar is found on the activity, so this must run after setContentView has
        // installed the binding's root.
        toolbar = findViewById(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(getString(R.string.payment_info_title))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rootView = findViewById(android.R.id.content)
        giapMigrationInfoActivity = ActivityGiapMigrationInfoBinding.inflate(layoutInflater)
        setContentView(giapMigrationInfoActivity.root)
        setToolbar()
        trackScreen()
    }

    /**
     * Logs the screen under two string resources; any params passed in are not read.
     */
    fun trackScreen(vararg params: String) {
        Analytics.logScreen(
                getString(R.string.an_more),
                getString(R.string.an_giap_migration_info))
    }
}
