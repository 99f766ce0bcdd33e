/*
 * Describes a shimmer placeholder by its layout, item count and optional span count.
 */
package com.calnovo.core.presentation.view

import androidx.annotation.LayoutRes

interface ShimmerConfig {
    @get:LayoutRes
    val shimmerLayoutId: Int
    val shimmerItemAmount: Int
    val shimmerSpanCount: Int?
}
