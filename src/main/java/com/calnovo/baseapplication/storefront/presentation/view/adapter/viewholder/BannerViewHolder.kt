/*
 * Holds the storefront banner row and sizes its container from the screen width as soon as it is
 * constructed; it also exposes the binding's auto-scrolling pager.
 */
package com.calnovo.baseapplication.storefront.presentation.view.adapter.viewholder

import android.content.res.Resources
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.sew.news.R
import com.calnovo.baseapplication.binding.StorefrontBannerViewHolderBinding
import com.calnovo.baseapplication.home.presentation.view.custom.AutoScrollViewPager
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK

class BannerViewHolder(private val binding: StorefrontBannerViewHolderBinding) : RecyclerView.ViewHolder(
    binding.root
) {

    init {
        setupBannersHeight()
    }

    private fun setupBannersHeight() {
        // Resources.getSystem() gives the metrics of the whole display, not of the window.
        val displayMetrics = Resources.getSystem().displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // Tablets get a quarter of the width in landscape and a third in portrait, and phones get
        // half. Integer division truncates, so a 1080 px phone gets 540 px and a 2000 px landscape
        // tablet 500 px.
        val bannerHeight = if (binding.root.context.resources.getBoolean(R.bool.is_tablet)) {
            if (UIUtilsSDK.isLandscape(binding.root.context)) screenWidth / 4 else screenWidth / 3
        } else {
            screenWidth / 2
        }
        val layoutParams = LinearLayout.LayoutParams(screenWidth, bannerHeight)
        binding.bannerViewHolderContainer.layoutParams = layoutParams
        binding.bannerViewHolderContainer.minimumHeight = bannerHeight
    }

    val autoScrollViewPager: AutoScrollViewPager
        get() = binding.viewPager
}
