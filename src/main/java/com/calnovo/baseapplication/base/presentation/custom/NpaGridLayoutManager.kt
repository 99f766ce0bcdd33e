/*
 * A GridLayoutManager that declines predictive animations, so RecyclerView skips the pre-layout
 * pass it would run for them.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid layout manager with no predictive item animations.
 */
class NpaGridLayoutManager(context: Context?, spanCount: Int) : GridLayoutManager(context, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean = false
}
