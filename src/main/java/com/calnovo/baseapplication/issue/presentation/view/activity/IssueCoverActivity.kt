/*
 * Shows a single issue cover image under a toolbar titled with the publication name. onCreate
 * inflates the layout and sets up the toolbar, then loads the image from a string turned into a
 * URI. Both values come from intent extras that are read lazily on first use.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import com.sew.news.R
import com.calnovo.sdk.presentation.common.view.BaseActivity
import com.calnovo.baseapplication.binding.ActivityIssueCoverBinding
import com.calnovo.core.presentation.view.CalnovoToolbar
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils

class IssueCoverActivity : BaseActivity() {
    /**
     * Read only on first access, which happens in setToolbar; a missing extra makes the !! throw
     * at that point.
     */
    private val publicationName: String by lazy {
        intent?.extras?.getString("COVER_EXTRA_PUBLICATION_NAME")!!
    }
    private val issueCoverImage: String by lazy {
        intent?.extras?.getString("COVER_EXTRA_ISSUE_COVER_IMAGE")!!
    }
    private lateinit var issueCoverActivity: ActivityIssueCoverBinding
    private lateinit var toolbar: CalnovoToolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getViews must come first, because setData uses the binding that getViews inflates.
        getViews()
        setData()
    }

    private fun getViews() {
        issueCoverActivity = ActivityIssueCoverBinding.inflate(layoutInflater)
        setContentView(issueCoverActivity.root)
        setToolbar()
    }

    private fun setData() {
        ImageLoader.loadSourceWithoutListener(
            issueCoverActivity.coverImageview,
            TextUtils.toUri(issueCoverImage)
        )
    }

    private fun setToolbar() {
        // Found by id in the content view, so setContentView must already have run.
        toolbar = findViewById<View>(R.id.toolbar) as CalnovoToolbar
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
        toolbar.setTitle(publicationName)
    }
}
