/*
 * A horizontal ProgressBar driven by a three-value state. Callers switch it between indeterminate,
 * percentage and full modes, and a single ClickListener receives each tap, routed by the current
 * state.
 */
package com.calnovo.baseapplication.library.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ProgressBar

/**
 * The download control of a library issue: a progress bar that is waiting (indeterminate), shows a
 * percentage (determinate) or is full (finished), and reports a tap as a cancel while it downloads.
 */
class DownloadProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.progressBarStyleHorizontal
) : ProgressBar(context, attrs, defStyleAttr) {

    interface ClickListener {
        fun onIdleButtonClick(view: View?)
        fun onCancelButtonClick(view: View?)
        fun onFinishButtonClick(view: View?)
    }

    private enum class State { IDLE, DOWNLOADING, FINISHED }

    private var state = State.IDLE

    init {
        // A max of 100 makes progress a percentage, and setFinish fills the bar by setting
        // progress to this max.
        max = 100
    }

    fun setIndeterminate() {
        state = State.DOWNLOADING
        isIndeterminate = true
    }

    fun setDeterminate() {
        state = State.DOWNLOADING
        isIndeterminate = false
    }

    fun setProgress(percent: Float) {
        // Fractions are truncated, so 42.7 shows as 42.
        progress = percent.toInt()
    }

    fun setFinish() {
        state = State.FINISHED
        isIndeterminate = false
        progress = max
    }

    fun setOnClickListener(listener: ClickListener) {
        // Registers through View's own click listener by SAM conversion. The state is read at tap
        // time, so later state changes reroute taps without registering again.
        setOnClickListener { view ->
            when (state) {
                State.IDLE -> listener.onIdleButtonClick(view)
                State.DOWNLOADING -> listener.onCancelButtonClick(view)
                State.FINISHED -> listener.onFinishButtonClick(view)
            }
        }
    }
}
