package com.calnovo.sdk.presentation.reader.view.custom

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.calnovo.sdk.databinding.ZsdkDialogFragmentSwitchToTextModeBinding
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment.Companion.ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE
import com.calnovo.sdk.presentation.reader.view.custom.StoriesAvailableOnPageDialogFragment.Companion.ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE

/**
 * Confirmation dialog asking whether to switch the reader to text mode. The view is accessed
 * through a binding that exists only between onCreateView and onDestroyView. Colours come from the
 * ids that setThemePalette stores in arguments. The positive button notifies the listener and then
 * closes the dialog; the negative button only closes it.
 */
class SwitchToTextModeDialogFragment : ImmersiveDialogFragment() {

    private var _binding: ZsdkDialogFragmentSwitchToTextModeBinding? = null
    /**
     * Throws if read outside the view's lifetime, because _binding is null there.
     */
    private val binding: ZsdkDialogFragmentSwitchToTextModeBinding get() = _binding!!

    /**
     * Held only in this field, not in arguments, so it must be set on the instance that is shown.
     */
    private var switchToTextModeActionsListener: SwitchToTextModeActionsListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        window?.requestFeature(Window.FEATURE_NO_TITLE)
    }

    /**
     * A null arguments bundle leaves the layout's own colours unchanged.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = ZsdkDialogFragmentSwitchToTextModeBinding.inflate(inflater, container, false)
        val rootView = binding.root

        arguments?.run {
            binding.zsdkDialogFragmentSwitchToTextModeTitleTv.setTextColor(
                    ContextCompat.getColor(rootView.context, getInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE))
            )
            rootView.setBackgroundColor(
                    ContextCompat.getColor(rootView.context, getInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE))
            )
        }

        // The listener is called before the dialog is closed through the back-press path.
        binding.zsdkDialogFragmentSwitchToTextModePositiveB.setOnClickListener {
            switchToTextModeActionsListener?.onSwitchToTextModeClicked()
            dialog?.onBackPressed()
        }

        binding.zsdkDialogFragmentSwitchToTextModeNegativeB.setOnClickListener {
            dialog?.onBackPressed()
        }

        return rootView
    }

    /**
     * Drops the binding so the fragment does not keep the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    @Suppress("unused")
    fun setSwitchToTextModeActionsListener(switchToTextModeActionsListener: SwitchToTextModeActionsListener?) {
        this.switchToTextModeActionsListener = switchToTextModeActionsListener
    }

    /**
     * Replaces arguments with a new bundle holding only these two ids. The keys are shared with
     * StoriesAvailableOnPageDialogFragment.
     */
    fun setThemePalette(titleColorResource: Int, backgroundColorResource: Int) {
        arguments = Bundle().apply {
            putInt(ARGUMENT_DIALOG_TITLE_COLOR_RESOURCE, titleColorResource)
            putInt(ARGUMENT_DIALOG_BACKGROUND_COLOR_RESOURCE, backgroundColorResource)
        }
    }

    interface SwitchToTextModeActionsListener {
        fun onSwitchToTextModeClicked()
    }

    companion object {

        val TAG: String = SwitchToTextModeDialogFragment::class.java.simpleName

        /**
         * Creates the dialog with no arguments; call setThemePalette afterwards to theme it.
         */
        fun newInstance() = SwitchToTextModeDialogFragment()
    }
}
