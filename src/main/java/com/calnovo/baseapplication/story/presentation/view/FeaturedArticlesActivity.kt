/*
 * Hosts the featured articles list in a fragment container, under a toolbar with back navigation
 * and the explore tab title. The fragment receives the optional "EXPLORE_TAB" string from the
 * launching intent, which may be null.
 */
package com.calnovo.baseapplication.story.presentation.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sew.news.R
import com.calnovo.baseapplication.binding.ActivityFeaturedListBinding
import com.calnovo.baseapplication.ui.util.FragmentTransactions
import com.calnovo.baseapplication.story.presentation.view.featured.FeaturedArticlesFragment

class FeaturedArticlesActivity : AppCompatActivity() {

    private lateinit var featuredListActivity: ActivityFeaturedListBinding

    private fun setupToolbar() {
        featuredListActivity.toolbarContainer.toolbar.apply {
            attachToActivity(this@FeaturedArticlesActivity)
            setBackNavigationEnabled(true)
            setTitleVisible(true)
            title = getString(R.string.tab_title_explore)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        featuredListActivity = ActivityFeaturedListBinding.inflate(layoutInflater)
        setContentView(featuredListActivity.root)
        setupToolbar()
        // This runs only on a fresh start. After recreation the fragment manager restores the
        // existing fragment, and replacing it again would build a second instance and discard the
        // restored state.
        if (savedInstanceState == null) {
            FragmentTransactions.replace(
                    supportFragmentManager,
                    R.id.fragment_container,
                    FeaturedArticlesFragment.newInstance(false, intent.getStringExtra("EXPLORE_TAB"))
            )
        }
    }
}
