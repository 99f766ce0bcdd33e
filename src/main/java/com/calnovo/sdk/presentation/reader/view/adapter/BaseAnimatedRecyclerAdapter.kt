/*
 * Base RecyclerView adapter that animates each bound row and clears that animation when the row
 * leaves the window. The animation direction depends on whether the list moved forward past the
 * last bound position. Subclasses supply the Context used to load the animation resource, and a
 * row animates only when both resources are set.
 */
package com.calnovo.sdk.presentation.reader.view.adapter

import android.content.Context
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

abstract class BaseAnimatedRecyclerAdapter<T : RecyclerView.ViewHolder> : RecyclerView.Adapter<T>() {

    /**
     * Position of the most recently animated row, used to tell forward from backward scrolling.
     */
    private var lastPosition = 0
    // Animation resources for the items; -1 leaves item animations disabled
    private val enterAnimation = -1
    private val exitAnimation = -1

    abstract fun getContext(): Context

    override fun onBindViewHolder(holder: T, position: Int) {
        if (enterAnimation != -1 && exitAnimation != -1) {
            // Example: with lastPosition 5, binding position 6 uses the enter animation and
            // binding position 3 uses the exit animation.
            val animationId =
                if (position > lastPosition) enterAnimation else exitAnimation
            val animation = AnimationUtils.loadAnimation(getContext(), animationId)
            holder?.itemView?.startAnimation(animation)
            lastPosition = position
        }
    }

    override fun onViewDetachedFromWindow(holder: T) {
        super.onViewDetachedFromWindow(holder)
        // Clearing here stops a still-running animation from staying on a view that RecyclerView
        // will reuse.
        holder?.itemView?.clearAnimation()
    }
}
