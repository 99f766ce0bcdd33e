/*
 * Fragment that shows the storefront screen (rows of issues, stories, banners and categories) and
 * acts as the view that StorefrontPresenter drives. In onActivityCreated it builds the Dagger
 * component that injects the presenter, creates the dataset list that StorefrontAdapter holds by
 * reference, sets up swipe-to-refresh and asks the presenter to load. The presenter answers
 * through loadStorefrontLists, the loading methods and the error callbacks. Clicks that the
 * adapter reports back to this fragment go to the presenter and are logged through Analytics.
 * Injection must run before initRecyclerView, because building the adapter reads
 * presenter.getHasCategories().
 */
package com.calnovo.baseapplication.detail.injection

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.sew.news.R
import com.calnovo.baseapplication.base.domain.model.BaseListEntity
import com.calnovo.baseapplication.issues.IssueReference
import com.calnovo.baseapplication.adapter.IssueRecyclerAdapter
import com.calnovo.baseapplication.presentation.fragment.BaseBindingFragment
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.binding.FragmentStorefrontBinding
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.injection.component.DaggerStorefrontComponent
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.StorefrontModule
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueActionListener
import com.calnovo.baseapplication.issue.presentation.view.custom.SubscriptionOptionsDialog
import com.calnovo.baseapplication.home.banner.BannerItem
import com.calnovo.baseapplication.home.banner.CampaignBanner
import com.calnovo.baseapplication.home.banner.DeepLinkBanner
import com.calnovo.baseapplication.home.banner.EmptyBanner
import com.calnovo.baseapplication.home.banner.IssueBannerItem
import com.calnovo.baseapplication.home.banner.StoryEntity
import com.calnovo.baseapplication.home.banner.TitleBanner
import com.calnovo.baseapplication.home.banner.TitledBanner
import com.calnovo.baseapplication.storefront.StorefrontPresenter
import com.calnovo.baseapplication.storefront.StorefrontView
import com.calnovo.baseapplication.storefront.adapter.BannerPagerAdapter
import com.calnovo.baseapplication.storefront.adapter.CategoryAdapter
import com.calnovo.baseapplication.storefront.adapter.StorefrontAdapter
import com.calnovo.services.model.mapper.NewsstandsApiConverter.ConditionType
import app.analytics.Analytics
import lib.kit.ui.common.extensions.configure
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.hide
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import javax.inject.Inject

class StorefrontFragment : BaseBindingFragment<FragmentStorefrontBinding>(), StorefrontView, IssueRecyclerAdapter.OnClickItemListener,
        BannerPagerAdapter.BannerClickListener, BaseTitledRecyclerView.ViewAllClickedListener, DialogInterface.OnCancelListener,
        IssueActionListener, CategoryAdapter.CategoryClickListener {

    /**
     * Kept after onSubscriptionDeeplinkOpened so that onPurchaseCompleted can dismiss it and
     * onActivityResult can forward results to it.
     */
    private var multisubscriptionDialog: SubscriptionOptionsDialog? = null
    private var adapter: StorefrontAdapter? = null
    /**
     * The adapter holds this same list instance, so it is mutated in place and never reassigned
     * after initRecyclerView; it is null until then.
     */
    private var dataset: MutableList<BaseListEntity>? = null

    /**
     * Set by setupComponent in onActivityCreated; refresh checks isInitialized because a
     * connection callback can arrive before that.
     */
    @Inject
    override lateinit var presenter: StorefrontPresenter

    /**
     * Hides both the error view and the list; hideLoading later shows the list again.
     */
    override fun showGhostMode() {
        hideErrorView()
        binding.recyclerView.hide()
    }
    /**
     * Always read from the view stub binding; assignments are ignored by the empty setter.
     */
    override var errorView: View?
        get() = binding.viewstubErrorView.errorView
        set(value) { }
    fun getViewContext() = context

    override fun getSourceScreen(): String = getString(R.string.an_storefront)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onResume() {
        super.onResume()
        trackScreen()
    }

    /**
     * Logs the same shop and storefront screen pair on every resume.
     */
    fun trackScreen(vararg params: String) {
        Analytics.logScreen(getString(R.string.an_shop), getString(R.string.an_storefront))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The cast holds because initRecyclerView creates an ArrayList; before that the value is
        // null. The list is written before super saves the rest of the state.
        outState.putParcelableArrayList("recyclers_dataset", dataset as ArrayList<BaseListEntity>?)
        super.onSaveInstanceState(outState)
    }

    override fun onCancel(dialogInterface: DialogInterface) {
        // Called when a dialog that uses this fragment as its cancel listener is cancelled; the
        // presenter decides how to stop loading.
        presenter.onLoadingCancelled()
    }

    override fun attachBinding(list: MutableList<FragmentStorefrontBinding>,
                               layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean)  {
        // The base class supplies the list and expects this single binding to be added to it.
        list.add(FragmentStorefrontBinding.inflate(layoutInflater, container, attachToRoot))
    }

    override fun hideLoading() {
        withBinding {
            // Clears the pull-to-refresh spinner only when it is running, then shows the list and
            // dismisses the host's progress indicator.
            if (swipeRefreshLayout.isRefreshing) {
                swipeRefreshLayout.isRefreshing = false
            }
            recyclerView.show()
            (activity as? AppCompatActivity)?.dismissProgress()
        }
    }

    /**
     * Shows progress only when the host is an AppCompatActivity; any other host shows nothing.
     */
    override fun showLoading(success: Boolean) {
        (activity as? AppCompatActivity)?.showProgress(success)
    }

    /**
     * Both story error variants pass a null throwable, so the log below takes the branch without a
     * stack trace.
     */
    override fun onGetStoryNetworkError(storyEntity: StoryEntity) = onGetStoryError(storyEntity, getString(R.string.network_error), null)
    override fun onGetStoryUnexpectedError(storyEntity: StoryEntity) = onGetStoryError(storyEntity, getString(R.string.unexpected_error), null)

    fun onGetStoryError(storyEntity: StoryEntity, message: String, throwable: Throwable?) {
        // Logs with the stack trace only when a throwable is given.
        throwable?.let { Log.e(TAG, "Story request error", it) } ?: Log.e(TAG, "Story request error")

        // A null context means the fragment is detached, so no UI is touched. The retry action
        // reruns presenter.onClickStoryItem with the same story.
        context?.let {
            (activity as? AppCompatActivity)?.dismissProgress()
            showSnackbar(message, getString(R.string.retry), View.OnClickListener {
                    presenter.onClickStoryItem(storyEntity)
            }, 2)
        }
    }

    override fun loadStorefrontLists(storefrontEntity: List<BaseListEntity>) {
        // onPreDraw hides the loading indicators and the error view before the new rows are drawn.
        onPreDraw()
        // Clearing and refilling the list keeps the reference the adapter holds; assigning a new
        // list would leave the adapter showing the old rows.
        dataset?.clear()
        dataset?.addAll(storefrontEntity)
        adapter?.notifyDataSetChanged()
    }

    override fun onNetworkError() {
        context?.let {
            // A child count of zero means nothing is on screen yet, so the full error view
            // replaces the list. Otherwise a snackbar with a retry action keeps the rows already
            // shown.
            if (binding.recyclerView.childCount == 0) {
                showNetworkErrorView(View.OnClickListener { presenter.loadStorefront() })
            } else {
                showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), View.OnClickListener {
                        presenter.loadStorefront()
                })
            }
        }
    }

    /**
     * Same choice as onNetworkError, but the empty case shows the unexpected-error view.
     */
    override fun onUnexpectedError() {
        context?.let {
            if ((binding.recyclerView.childCount == 0)) {
                showUnexpectedErrorView(View.OnClickListener { presenter.loadStorefront() })
            } else {
                showSnackbar(getString(R.string.unexpected_error), getString(R.string.retry), View.OnClickListener {
                        presenter.loadStorefront()
                })
            }
        }
    }

    override fun showMagazineSubscriptionError() {
        activity?.let {
            // Shows a snackbar on the activity with no action; its line limit comes from a
            // resource.
            createSnackBar(it, getString(R.string.unexpected_error), 0,
                    resources.getInteger(R.integer.snackbar_max_lines), null, null)?.show()
        }
    }

    override fun onPurchaseCompleted() {
        // Dismisses the dialog only while it is still added, so a dialog that is already gone is
        // left alone.
        multisubscriptionDialog?.apply { if (isAdded) dismissDialog() }
    }

    /**
     * Order matters: inject first, then build the adapter (it needs the presenter), then
     * swipe-to-refresh, then the first load.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupComponent()
        initRecyclerView()
        initSwipeToRefresh()
        presenter.loadStorefront()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when the result code and the request code each match one of the listed
        // values. For example, resultCode 1000 with requestCode 1012 reloads, while
        // RESULT_CANCELED with any request code does not.
        if ((resultCode == Activity.RESULT_OK || resultCode == 1000 || resultCode == 1001) &&
            (requestCode == 1011 || requestCode == 1001 || requestCode == 1012)
        )
            presenter.loadStorefront()
        // Every result is passed on to the subscription dialog, if there is one, whether or not a
        // reload happened.
        multisubscriptionDialog?.apply { onActivityResult(requestCode, resultCode, data) }
    }

    override fun onConnectionLost() { }
    /**
     * When the connection comes back, the screen refreshes the same way a swipe does.
     */
    override fun onConnectionAvailable() = refresh()

    fun refresh() {
        // Skips the call if injection has not happened yet.
        if (::presenter.isInitialized) {
            presenter.onSwipedToRefresh()
        }
    }

    private fun onPreDraw() {
        hideLoading()
        hideErrorView()
    }

    /**
     * FragmentModule and StorefrontModule both receive this fragment; the application component
     * comes from the base fragment.
     */
    private fun setupComponent() {
        DaggerStorefrontComponent.builder()
                .applicationComponent(applicationComponent())
                .fragmentModule(FragmentModule(this))
                .storefrontModule(StorefrontModule(this))
                .build()
                .inject(this)
    }

    private fun initRecyclerView() {
        dataset = ArrayList()
        // The fragment is passed for four listener parameters because it implements the adapter's
        // click interfaces, and the adapter's list is the dataset created just above.
        adapter = StorefrontAdapter(requireContext(), dataset as ArrayList<BaseListEntity>, this, this, this, this, presenter.getHasCategories())
        withBinding {
            recyclerView.adapter = this@StorefrontFragment.adapter
            recyclerView.configure()
        }
    }

    private fun initSwipeToRefresh() {
        // Swipe handling is set up through a configurer that takes this fragment and is applied to
        // the binding.
        withBinding(SwipeRefreshConfigurer(this))
    }

    override fun onClickRecyclerItem(
            view: View,
            calnovoBaseRecyclerItem: IssueReference,
            listCode: String,
            position: Int,
            listType: String,
            listTitle: String
    ) {
        // The ids are turned into strings once, for the analytics attributes.
        val publicationId = calnovoBaseRecyclerItem.publicationId.toString()
        val issueId = calnovoBaseRecyclerItem.issueId.toString()
        // listType picks the branch. "article" casts the item to StoryEntity, and every other type
        // casts it to IssueItem, so an item of the wrong type throws ClassCastException.
        when (listType) {
            "article" -> (calnovoBaseRecyclerItem as StoryEntity).let { storyEntity ->
                presenter.onClickStoryItem(storyEntity)
                // Only this branch passes an article id (the story id); the other branches pass an
                // empty string.
                trackClickStorefrontCard(listCode, calnovoBaseRecyclerItem.publicationId.toString(), calnovoBaseRecyclerItem.issueId.toString(), storyEntity.id.toString(),
                        position, listType, listTitle, null)
            }
            "recommendation" -> calnovoBaseRecyclerItem.let {
                // For recommendations, tracking is given the recommended-issues name, which
                // overrides listTitle as the logged list name.
                presenter.onClickRecommendationItem(view, (it as IssueItem),
                    getString(R.string.an_value_open_issue_profile_source_screen_shop))
                trackClickStorefrontCard(listCode, publicationId, issueId, "",
                    position, listType, listTitle, getString(R.string.an_list_recommended_issues))
            }
            else -> calnovoBaseRecyclerItem.let {
                presenter.onClickIssueItem(view, (it as IssueItem),
                    getString(R.string.an_value_open_issue_profile_source_screen_shop))
                trackClickStorefrontCard(listCode, publicationId, issueId, "",
                    position, listType, listTitle, null)
            }
        }
    }

    override fun onBannerClickedListener(bannerItem: BannerItem) {
        // The presenter handles navigation first; the rest of the method only builds analytics
        // attributes.
        presenter.onClickBannerItem(bannerItem)
        val attrs = HashMap<String, String>()
        attrs[getString(R.string.an_param_banner_id)] = bannerItem.id.toString()
        // These type checks are separate ifs, not a when, so a banner that matched several types
        // would get the type and destination of the last one that matched.
        if (bannerItem is TitleBanner) {
            attrs[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type1)
            attrs[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
        }
        if (bannerItem is TitledBanner) {
            attrs[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type3)
            attrs[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
        }
        // Campaign banners also record their campaign code; a null code becomes an empty string.
        if (bannerItem is CampaignBanner) {
            attrs[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type3)
            attrs[getString(R.string.an_param_banner_dest_screen)] = bannerItem.targetResource ?: ""
            attrs[getString(R.string.an_param_banner_campaign_id)] = bannerItem.campaignCode ?: ""
        }
        if (bannerItem is IssueBannerItem) {
            attrs[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type4)
            attrs[getString(R.string.an_param_banner_dest_screen)] =
                (bannerItem as IssueBannerItem).targetResource ?: ""
        }
        // Empty banners always report the product page as their destination.
        if (bannerItem is EmptyBanner) {
            attrs[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type2)
            attrs[getString(R.string.an_param_banner_dest_screen)] = getString(R.string.an_screen_product_page)
        }
        if (bannerItem is DeepLinkBanner) {
            attrs[getString(R.string.an_param_banner_type)] = getString(R.string.an_param_banner_type5)
            attrs[getString(R.string.an_param_banner_dest_screen)] = (bannerItem as DeepLinkBanner).getDestScreen()
        }
        //track banner condition type
        attrs[getString(R.string.an_param_banner_condition)] = when (bannerItem.trackCondition){
                // Each of the four known condition types maps to its own label; any other value
                // falls to the empty-condition label.
                ConditionType.SignedOut -> getString(R.string.an_param_banner_condition_signed_out)
                ConditionType.SignedIn -> getString(R.string.an_param_banner_condition_signed_in)
                ConditionType.Subscribed -> getString(R.string.an_param_banner_condition_subscription)
                ConditionType.NotSubscribed -> getString(R.string.an_param_banner_condition_no_subscription)
                else -> getString(R.string.an_param_banner_condition_empty)
            }
        Analytics.logEvent(getString(R.string.an_click_banner_top), attrs)
    }

    override fun onViewAllClicked(code: String, listTitle: String, listType: String, position: Int) {
        presenter.onViewAllClicked(code, listTitle, listType, position)
    }

    override fun onCategoryClickedListener(category: CategoryEntity, position: Int) {
        presenter.onClickCategory(category, position)
    }

    /*#################################################################################################
    * ANALYTICS
    ###################################################################################################*/

    private fun trackClickStorefrontCard(listCode: String,
                                 publicationId: String, issueId: String,
                                 articleId: String?, cardPosition: Int,
                                 cardType: String, listName: String,
                                 recomenndatorName: String?){
        // A new attribute map is built for each click and logged as one storefront-card event.
        HashMap<String, String>().let { attrs ->
            attrs[getString(R.string.an_param_publication_id)] = publicationId
            attrs[getString(R.string.an_param_list_id)] = listCode
            attrs[getString(R.string.an_param_issue_id)] = issueId
            // The article id is added only when it is not null, so the empty string from the issue
            // branches is still written.
            articleId?.let { attrs[getString(R.string.an_param_article_id)] = articleId }
            attrs[getString(R.string.an_param_clicked_card_position)] = cardPosition.toString()
            attrs[getString(R.string.an_param_clicked_list_name)] = listName
            attrs[getString(R.string.an_param_clicked_card_type)] = cardType
            attrs[getString(R.string.an_param_source_screen)] = getString(R.string.an_storefront)
            // A recommender name replaces the list name written above. For example, a
            // recommendation click logs the recommended-issues string instead of listTitle.
            if (recomenndatorName != null) attrs[getString(R.string.an_param_clicked_list_name)] =
                    recomenndatorName
            Analytics.logEvent(getString(R.string.an_click_storefront_card), attrs)
        }
    }


    fun onSubscriptionDeeplinkOpened(subscription: Int) {
        // Keeps the new dialog for later results and dismissal; the safe call covers a null
        // instance, which is then simply not shown.
        multisubscriptionDialog = SubscriptionOptionsDialog.newInstance(null, subscription, null, null).also {
            it?.show(requireFragmentManager(), SubscriptionOptionsDialog.TAG)
        }
    }
}
