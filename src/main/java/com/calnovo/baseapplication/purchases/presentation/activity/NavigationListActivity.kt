/*
 * Hosts one navigation list fragment whose screen and toolbar title come from intent extras. The
 * screen name is turned into a NavigationListScreen constant lazily, the fragment is added once
 * and kept across recreation, and activity results are passed to every attached fragment, with an
 * OK result also returned to this activity's caller.
 */
package com.calnovo.baseapplication.purchases.presentation.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sew.news.R
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.baseapplication.navigationlist.NavigationListFragment
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.core.presentation.view.CalnovoToolbar

class NavigationListActivity : BaseActivity() {
    private val navigationListScreen by lazy {
        // valueOf throws IllegalArgumentException when the string matches no NavigationListScreen
        // constant, so callers must pass a valid name in EXTRA_PREFS_SCREEN.
        val screenName = intent.extras?.getString("EXTRA_PREFS_SCREEN") ?: ""
        NavigationListScreen.valueOf(screenName)
    }

    private val title by lazy {
        intent.extras?.getString("EXTRA_TITLE") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_navigation_list)

        val toolbar = findViewById<CalnovoToolbar>(R.id.toolbar)
        toolbar.attachToActivity(this)
        toolbar.setTitle(title)
        toolbar.setBackNavigationEnabled(true)

        // After a configuration change the fragment is restored automatically, so a new one is
        // only added when the container is empty.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            navigationListScreen?.let {
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container,
                        NavigationListFragment.newInstance(it)).commit()
            } ?: finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to all attached fragments, whichever of them started the request.
        supportFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }

        // Passing an OK result on lets a success from a launched screen reach whoever opened this
        // activity.
        if (resultCode == Activity.RESULT_OK) {
            setResult(resultCode)
        }
    }
}
