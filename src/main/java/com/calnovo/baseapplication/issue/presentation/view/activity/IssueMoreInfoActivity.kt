/*
 * Shows the details of one issue passed in the launching intent: description, country, language,
 * frequency, publisher, names and its first category. onCreate injects the presenter, inflates the
 * binding and sets up the toolbar, then fills the views, so the binding and presenter exist before
 * any view is touched. Screen tracking runs on every resume. Tapping the category first records a
 * click event and then asks the presenter to navigate to that category.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity

import android.os.Bundle
import android.view.View
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.binding.ActivityIssueMoreInfoBinding
import com.calnovo.baseapplication.ui.util.setOnClickListeners
import com.calnovo.baseapplication.gigya.util.CategoryIcons
import com.calnovo.baseapplication.gigya.util.convertFirstUppercase
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.magazine.contract.IssueCategoryTracker
import com.calnovo.baseapplication.magazine.contract.MarkerContract
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.injection.component.IssueMoreInfoComponentImpl
import com.calnovo.baseapplication.injection.factory.IssueMoreInfoModule
import com.calnovo.core.presentation.view.CalnovoToolbar
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import javax.inject.Inject

class IssueMoreInfoActivity : BaseActivity(), MarkerContract {
    /**
     * Read once on first use; the intent must carry the parcel under this key, because a missing
     * extra makes the first access throw.
     */
    private val issueDetailView: IssueDetailView by lazy {
        intent?.extras?.getParcelable<IssueDetailView>("COVER_EXTRA_ISSUE_DETAIL")!!
    }
    private lateinit var issueMoreInfoActivity: ActivityIssueMoreInfoBinding

    @Inject
    lateinit var presenter: IssueCategoryTracker

    /**
     * Builds the injection component with this activity's module and fills presenter; it must run
     * before trackScreen or any category click, since both call the presenter.
     */
    fun initializeInjector() {
        IssueMoreInfoComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .activityModule(activityModule)
            .issueMoreInfoModule(IssueMoreInfoModule(this))
            .build()
            .inject(this)
    }

    /**
     * Order matters: setData writes into the binding that getViews creates, and reading the
     * lateinit binding any earlier would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initializeInjector()
        getViews()
        setData()
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Sends the publication id first and the issue id second, both converted to strings.
     */
    fun trackScreen(vararg params: String) {
        presenter.trackScreen(
            issueDetailView.publicationId.toString(),
            issueDetailView.issueId.toString()
        )
    }

    /**
     * The binding root becomes the content view before setToolbar, which attaches the binding's
     * toolbar to this activity with back navigation and the title shown.
     */
    private fun getViews() {
        issueMoreInfoActivity = ActivityIssueMoreInfoBinding.inflate(layoutInflater)
        setContentView(issueMoreInfoActivity.root)

        setToolbar()
    }

    private fun setData() {
        issueMoreInfoActivity.description.text = issueDetailView.issueDescription
        issueMoreInfoActivity.country.text =
            getString(R.string.country_with_value, issueDetailView.country)
        issueMoreInfoActivity.language.text =
            getString(R.string.language_with_value, issueDetailView.language)
        issueMoreInfoActivity.frequency.text =
            getString(R.string.frequency_with_value, issueDetailView.frequency.convertFirstUppercase())
        issueMoreInfoActivity.publisher.text =
            getString(R.string.publisher_with_value, issueDetailView.publisher)
        issueMoreInfoActivity.issueMoreInfoPublicationName.text = issueDetailView.publicationName
        issueMoreInfoActivity.issueMoreInfoIssueName.text = issueDetailView.issueName
        showCategory(issueDetailView.categories)
    }

    private fun setToolbar() {
        val toolbar: CalnovoToolbar = issueMoreInfoActivity.toolbar
        toolbar.attachToActivity(this)
        toolbar.setBackNavigationEnabled(true)
        toolbar.setTitleVisible(true)
    }

    /**
     * Only the first category is shown. Its icon view is hidden when CategoryIcons has no icon for
     * the id, while the label still shows; an empty list hides both views and attaches no click
     * listener.
     */
    private fun showCategory(categories: List<CategoryEntity>) {
        if (categories.isNotEmpty()) {
            val category = categories[0]
            val icon: Int? = CategoryIcons.getCategoryIcon(category.id)
            if (icon != null) {
                issueMoreInfoActivity.categoryIcon.setImageResource(icon)
                issueMoreInfoActivity.categoryIcon.show()
            } else {
                issueMoreInfoActivity.categoryIcon.hide()
            }
            issueMoreInfoActivity.categoryLabel.text = category.name
            issueMoreInfoActivity.categoryLabel.show()
            issueMoreInfoActivity.categoryContainer.setOnClickListeners(View.OnClickListener {
                trackEventClickIssueCategory(category.id)
                presenter.navigateToIssueCategory(category.id, category.name)
            })
        } else {
            issueMoreInfoActivity.categoryIcon.hide()
            issueMoreInfoActivity.categoryLabel.hide()
        }
    }

    private fun trackEventClickIssueCategory(categoryId: Int) {
        presenter.trackEventClickCategoryIssueProfile(
            issueDetailView.publicationId.toString(),
            issueDetailView.issueId.toString(),
            categoryId.toString()
        )
    }
}
