/*
 * Builds one banner page per item for a looping view pager, picking the image by device class and
 * orientation and reporting taps to an optional listener. The dataset list is read each time a
 * page is built, so a caller that changes the list in place and then notifies the adapter gets new
 * pages.
 */
package com.calnovo.baseapplication.storefront.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.sew.news.R
import com.calnovo.baseapplication.binding.StorefrontBannerPagerItemBinding
import com.calnovo.baseapplication.home.banner.BannerItem
import com.calnovo.baseapplication.home.presentation.view.custom.LoopPagerAdapter
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.parseUri

class BannerPagerAdapter(private val context: Context,
                         private val mDataset: List<BannerItem>,
                         private val mListener: BannerClickListener?) : LoopPagerAdapter() {

    interface BannerClickListener {
        fun onBannerClickedListener(banner: BannerItem)
    }

    override fun getItem(container: ViewGroup, position: Int): View? {
        val layout = LayoutInflater.from(context)
        val itemLayout = StorefrontBannerPagerItemBinding.inflate(layout, container, false)
        val bannerImage = itemLayout.bannerImage
        val storefrontBannerItem = mDataset[position]
        // On tablets the landscape and portrait images differ; on other devices both fall back to
        // imageMobile, so rotating shows the same picture.
        val imageTabletLandscape =
            if (context.resources.getBoolean(R.bool.is_tablet)) storefrontBannerItem.imageTabletLandscape
            else storefrontBannerItem.imageMobile

        val imageTabletPortrait =
            if (context.resources.getBoolean(R.bool.is_tablet)) storefrontBannerItem.imageTabletPortrait
            else storefrontBannerItem.imageMobile

        val source =
            if (UIUtilsSDK.isLandscape(container.context))
                imageTabletLandscape?.parseUri()
            else
                imageTabletPortrait?.parseUri()

        // A missing image URL leaves the page's image view untouched instead of failing.
        source?.let { ImageLoader.loadSourceWithoutListener(bannerImage, it) }

        itemLayout.root.setOnClickListener {
            mListener?.onBannerClickedListener(storefrontBannerItem)
        }

        return itemLayout.root
    }

    override fun size(): Int {
        return mDataset.size
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
     * which is what lets in-place list changes show up.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
