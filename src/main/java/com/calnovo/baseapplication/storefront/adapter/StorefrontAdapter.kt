/*
 * Drives the storefront's vertical list, where each StorefrontItem becomes one row: a banner
 * pager, a horizontal category list, or a titled list of issues, articles or recommendations.
 * getItemViewType maps the item's class to a type code, onCreateViewHolder inflates the matching
 * row layout, and onBindViewHolder recomputes the code and hands the row to a setup method.
 * Recycled banner and category rows keep their inner adapter's backing list in the inner view's
 * tag, so rebinding refills that list in place instead of building a new adapter. Ghost-mode
 * shimmer settings are supplied too, with a layout chosen by whether categories are shown.
 */
package com.calnovo.baseapplication.storefront.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.issues.StorefrontItem
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseList
import com.calnovo.baseapplication.adapter.IssueRecyclerAdapter
import com.calnovo.baseapplication.binding.StorefrontBannerViewHolderBinding
import com.calnovo.baseapplication.binding.StorefrontCategoryViewHolderBinding
import com.calnovo.baseapplication.binding.StorefrontListViewHolderBinding
import com.calnovo.baseapplication.home.banner.ArticleCollection
import com.calnovo.baseapplication.home.banner.BannerItem
import com.calnovo.baseapplication.home.banner.BannerListSection
import com.calnovo.baseapplication.home.banner.CategoryListSection
import com.calnovo.baseapplication.home.banner.RecommendationCollection
import com.calnovo.baseapplication.storefront.presentation.view.adapter.viewholder.BannerViewHolder
import com.calnovo.baseapplication.storefront.presentation.view.adapter.viewholder.ItemViewHolder
import com.calnovo.baseapplication.storefront.presentation.view.adapter.viewholder.RecyclerViewHolder
import com.calnovo.baseapplication.home.presentation.view.custom.BaseTitledRecyclerView
import com.calnovo.baseapplication.model.CategoryEntity
import com.calnovo.baseapplication.model.IssueCollection
import com.calnovo.core.presentation.view.ShimmerConfig

class StorefrontAdapter(
    val context: Context,
    private val mDataset: ArrayList<StorefrontItem>,
    private val onViewAllClickedListener: BaseTitledRecyclerView.ViewAllClickedListener,
    private val onClickedListener: IssueRecyclerAdapter.OnClickItemListener,
    private val onBannerClickedListener: BannerPagerAdapter.BannerClickListener,
    private val onCategoryClickedListener: CategoryAdapter.CategoryClickListener,
    private val showCategories: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    BaseTitledRecyclerView.ViewAllClickedListener, ShimmerConfig {

    /**
     * Holds the banner adapter of the row bound most recently; each banner bind replaces it, so it
     * refers to one row at a time.
     */
    private var pagerAdapter: BannerPagerAdapter? = null

    /**
     * The same list object is given to pagerAdapter and stored as the pager's tag, so clearing and
     * refilling it changes what that adapter shows.
     */
    private var pagerDataset: MutableList<BannerItem>? = null

    /**
     * categoryAdapter and categoriesDataset follow the same rule for the most recently bound
     * category row.
     */
    private var categoryAdapter: CategoryAdapter? = null

    private var categoriesDataset: MutableList<CategoryEntity>? = null

    override val shimmerLayoutId: Int
        get() = if (showCategories)
            R.layout.storefront_cat_ghost_mode
        else
            R.layout.storefront_ghost_mode

    override val shimmerItemAmount: Int
        get() = context.resources.getInteger(R.integer.storefront_child_count)

    override val shimmerSpanCount: Int?
        get() = null

    override fun onViewAllClicked(code: String, listTitle: String, listType: String, index: Int) {
        // Not handled by this adapter
    }

    /**
     * Necessary methods to initialize and load the data inside the adapter's
     * banner pager
     */

    private fun setupBanners(viewHolderPosition: BannerViewHolder?, bannerSection: BannerListSection) {
        // A fresh holder has no pager adapter yet and gets one; a recycled holder already has one,
        // so the adapter and list are read back from the pager and its tag. If the tag is not a
        // list, the cast gives null and no data is loaded.
        if (viewHolderPosition?.autoScrollViewPager?.adapter == null) {
            initBannerPager(viewHolderPosition)
        } else {
            pagerAdapter = viewHolderPosition?.autoScrollViewPager?.adapter as? BannerPagerAdapter
            pagerDataset = viewHolderPosition?.autoScrollViewPager?.tag as? MutableList<BannerItem>
        }

        pagerDataset?.clear()
        // banners is forced non-null, so a BannerListSection without banners throws. After
        // notifyDataSetChanged the pager rebuilds its pages, and it is then moved back to the
        // first banner without animation.
        pagerDataset?.addAll(bannerSection.banners!!)
        pagerAdapter?.notifyDataSetChanged()
        viewHolderPosition?.autoScrollViewPager?.setCurrentItem(0, false)
    }

    private fun initBannerPager(viewHolderPosition: BannerViewHolder?) {
        pagerDataset = ArrayList()
        pagerAdapter = BannerPagerAdapter(context, pagerDataset!!, onBannerClickedListener)

        viewHolderPosition?.autoScrollViewPager?.offscreenPageLimit = 0
        viewHolderPosition?.autoScrollViewPager?.tag = pagerDataset
        viewHolderPosition?.autoScrollViewPager?.adapter = pagerAdapter
    }

    /**
     * Necessary methods to initialize and load the data inside the
     * adapter's category list
     */

    private fun setupCategories(viewHolderPosition: RecyclerViewHolder?, categorySection: CategoryListSection) {
        // Uses the same reuse scheme as setupBanners, reading the CategoryAdapter and its list
        // back from the inner RecyclerView and its tag; categories is forced non-null, and the
        // scroll position is not reset.
        if (viewHolderPosition?.recyclerView?.adapter == null) {
            initCategoryPager(viewHolderPosition)
        } else {
            categoryAdapter = viewHolderPosition?.recyclerView?.adapter as? CategoryAdapter
            categoriesDataset = viewHolderPosition?.recyclerView?.tag as? MutableList<CategoryEntity>
        }

        categoriesDataset?.clear()
        categoriesDataset?.addAll(categorySection.categories!!)
        categoryAdapter?.notifyDataSetChanged()
    }

    private fun initCategoryPager(viewHolderPosition: RecyclerViewHolder?) {
        this.categoriesDataset = ArrayList()
        this.categoryAdapter = CategoryAdapter(context, this.categoriesDataset!!, onCategoryClickedListener)

        viewHolderPosition?.recyclerView?.tag = this.categoriesDataset
        viewHolderPosition?.recyclerView?.adapter = categoryAdapter
    }

    /**
     * Necessary methods to initialize and load the data inside the
     * adapter's storefront section
     */
    private fun setupStorefrontList(itemHolder: ItemViewHolder?, collection: CalnovoBaseList, viewType: Int) {
        // Each bind reassigns the title, listeners and data, so a recycled row is overwritten with
        // this collection; viewType is forwarded together with the collection.
        itemHolder?.binding?.titledRecyclerView?.apply {
            title = collection.name
            setOnItemClickListener(onClickedListener)
            setOnViewAllClickedListener(onViewAllClickedListener)
            updateDataset(collection, viewType)
        }
    }

    // View types: 2 is the banner pager, 6 the category list, the rest are titled lists
    override fun getItemViewType(position: Int): Int {
        // For example, a RecommendationCollection yields 4 and binds as a titled list, while any
        // unmatched class gets RecyclerView's default 0 and is then cast to CalnovoBaseList when
        // bound.
        val collection = mDataset[position]
        return when {
            collection is IssueCollection -> 0
            collection is ArticleCollection -> 1
            collection is BannerListSection -> 2
            collection is CategoryListSection -> 6
            collection is RecommendationCollection -> 4
            else -> super.getItemViewType(position)
        }
    }

    override fun getItemCount(): Int {
        return mDataset.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        // The item is hard-cast to its section class; only the holder cast is soft, and a null
        // holder makes the setup calls attach nothing to the screen.
        when (itemViewType) {
            2 -> {
                setupBanners(holder as? BannerViewHolder, mDataset[position] as BannerListSection)
            }
            6 -> {
                setupCategories(holder as? RecyclerViewHolder, mDataset[position] as CategoryListSection)
            }
            else -> {
                setupStorefrontList(
                    holder as? ItemViewHolder, mDataset[position] as CalnovoBaseList, itemViewType
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Codes 0, 1, 4 and any other value share the list row layout; only 2 and 6 get their own,
        // matching the branches in onBindViewHolder.
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            2 -> {
                BannerViewHolder(
                    StorefrontBannerViewHolderBinding.inflate(inflater, parent, false)
                )
            }
            6 -> {
                RecyclerViewHolder(
                    StorefrontCategoryViewHolderBinding.inflate(inflater, parent, false)
                )
            }
            else -> {
                ItemViewHolder(
                    StorefrontListViewHolderBinding.inflate(inflater, parent, false)
                )
            }
        }

        return viewHolder
    }
}
