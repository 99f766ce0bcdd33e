/*
 * A FrameLayout sync button that inflates its own layout, gets its presenter from a
 * dependency-injection component, and draws whatever state the presenter sets. A click goes to the
 * presenter, which switches to syncing and calls the SyncListener given through setSyncListener.
 * The host returns the button to idle with setDefaultState. The presenter calls back
 * showDefaultState or showSyncState, which switch the progress bar and the label text.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.sew.news.R
import com.calnovo.baseapplication.binding.ProgressButtonBinding
import com.calnovo.baseapplication.injection.component.SyncLibraryButtonComponent
import com.calnovo.baseapplication.injection.factory.SyncLibraryModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import javax.inject.Inject

class ProgressButton : FrameLayout, ProgressButtonView {

    @Inject
    lateinit var presenter: ProgressButtonPresenter

    /**
     * Set in init by every constructor; the binding getter throws if it is read before that.
     */
    private var _binding: ProgressButtonBinding? = null
    private val binding: ProgressButtonBinding
        get() = _binding!!

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet) : super(context, attrSet) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int) : super(context, attrSet, defStyleAttr) {
        init(context)
    }

    constructor(context: Context, attrSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrSet, defStyleAttr, defStyleRes) {
        init(context)
    }

    /**
     * Inflates the layout before injection, so the views exist before the presenter can call back
     * into showDefaultState or showSyncState.
     */
    private fun init(context: Context) {
        _binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), this, true)

        // The application context must be a CalnovoApplication; any other context makes this cast
        // throw.
        SyncLibraryButtonComponent.builder()
            .syncLibraryButtonModule(SyncLibraryModule(this@ProgressButton))
            .applicationComponent((context.applicationContext as CalnovoApplication).applicationComponent)
            .build().inject(this@ProgressButton)
    }

    /**
     * Android calls this only after inflating from XML, so the first render and the click listener
     * are set up for buttons declared in a layout.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        presenter.showCurrentState()
        setOnClickListener {
            presenter.onClickSyncButton()
        }
    }

    override fun showDefaultState() {
        binding.progressbarProgressButton.visibility = View.GONE
        binding.textProgressButton.text = context.getString(R.string.sync_now)
    }

    override fun showSyncState() {
        binding.progressbarProgressButton.visibility = View.VISIBLE
        binding.textProgressButton.text = context.getString(R.string.syncing)
    }

    /**
     * The presenter keeps the listener; with null, a click still switches to syncing but notifies
     * nothing.
     */
    fun setSyncListener(listener: SyncListener?) {
        presenter.listener = listener
    }

    /**
     * Ends a sync; the presenter's state setter redraws the button as idle.
     */
    fun setDefaultState() {
        presenter.setDefaultState()
    }
}
