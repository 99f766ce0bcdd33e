/*
 * A cancelable dialog in which the user types a coupon code and taps apply. The trimmed code goes
 * to a CouponCodeActionsListener, and the dialog then locks and swaps its input for a loading
 * button. The host reports the result back by calling dismissAfterCouponApplied or
 * onCouponCodeError. Both of those assume the view still exists, and they finish their work on the
 * main looper after a fixed delay. The view binding lives only between onCreateView and
 * onDestroyView.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.sew.news.R
import com.calnovo.baseapplication.binding.DialogFragmentCouponCodeBinding
import f.k.d.c.ui.ViewVisibilityUtils

/**
 * Class to show a dialog to add a Coupon.
 */
class CouponDialogFragment : DialogFragment() {

    /**
     * Stays null until the host sets it, and submissions made before then are silently dropped.
     */
    private var couponCodeActionsListener: CouponCodeActionsListener? = null
    private var _binding: DialogFragmentCouponCodeBinding? = null

    /**
     * Throws if read outside onCreateView to onDestroyView, so every method that uses it must run
     * while the view exists.
     */
    private val binding: DialogFragmentCouponCodeBinding
        get() = _binding!!

    /**
     * Listener for coupon code actions.
     *
     */
    interface CouponCodeActionsListener {

        /**
         * Called when a coupon code is submitted.
         *
         * @param couponCode the coupon code
         */
        fun onCouponCodeSubmitted(couponCode: String)

    }

    public override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature is requested here, before any content is attached to the dialog,
        // because the window only accepts feature requests before that point.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        isCancelable = true
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // The root is not attached to the container here, because the dialog window adds the view
        // itself.
        _binding = DialogFragmentCouponCodeBinding.inflate(inflater, container, false)
        val view = binding.root

        binding.applyCoupon.setOnClickListener {
            // The input is trimmed, so an entry of only spaces becomes empty and the click does
            // nothing.
            val couponCode = binding.couponEditInput.text.toString().trim()
            if (couponCode.isNotEmpty()) {
                sendCoupon(couponCode)
            }
        }
        initializeViews()
        return view
    }

    /**
     * Set the listener notified when a coupon code is submitted.
     *
     * @param couponCodeActionsListener the listener
     */
    fun setCouponCodeActionsListener(couponCodeActionsListener: CouponCodeActionsListener) {
        this.couponCodeActionsListener = couponCodeActionsListener
    }

    /**
     * Normalize dialog size.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the dialog's window exists, so the size and animation can be changed
        // here.
        initializingAnimationsAndDialogSize()
    }

    private fun initCouponInputError() {
        binding.addCouponInput.error = null;
        binding.addCouponInput.isErrorEnabled = false;
    }

    private fun initializeViews() {
        initCouponInputError()
        ViewVisibilityUtils.show(binding.applyCoupon)
        ViewVisibilityUtils.hide(binding.loadingButton)
        // Loading mode is set up front, while the button is still hidden, so it is ready when
        // sendCoupon shows it.
        binding.loadingButton.setLoadingMode()
    }

    private fun initializingAnimationsAndDialogSize() {
        // Every step is null-safe, so a missing dialog or window just skips the resize.
        val window: Window? = dialog?.window
        val windowParams: WindowManager.LayoutParams? = window?.attributes
        windowParams?.width =
            resources.getDimensionPixelOffset(R.dimen.base_fragment_dialog_with)
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams?.windowAnimations = R.style.AddCouponCodeDialog
        // The attributes object is assigned back to the window so that the changed width, height
        // and animation take effect.
        dialog?.window?.attributes = windowParams
    }

    private fun sendCoupon(couponCode: String) {
        couponCodeActionsListener?.onCouponCodeSubmitted(couponCode)
        // The dialog is locked while the code is checked, and only onCouponCodeError makes it
        // cancelable again.
        isCancelable = false
        initCouponInputError()
        ViewVisibilityUtils.hide(binding.applyCoupon)
        ViewVisibilityUtils.hide(binding.addCouponInput)
        ViewVisibilityUtils.show(binding.loadingButton)
    }

    /**
     * This method dismisses the fragment after the button shows the coupon added state
     */
    fun dismissAfterCouponApplied() {
        // The input is cleared at once, but the dismissal waits so the coupon-added state stays on
        // screen for BUTTON_HANDLER_DELAY.
        binding.couponEditInput.text?.clear()
        binding.loadingButton.setCouponAddedMode()
        Handler(Looper.getMainLooper()).postDelayed({
            // By the time the delay ends the fragment may already be gone, so it only dismisses
            // while still added and allows state loss.
            if (isAdded) dismissAllowingStateLoss()
        }, BUTTON_HANDLER_DELAY)
    }

    /**
     * This method shows the coupon error on the input
     */
    fun onCouponCodeError() {
        isCancelable = true
        binding.addCouponInput.isErrorEnabled = true
        binding.addCouponInput.error = getString(R.string.wrong_coupon_error)
        // The binding is captured now, because the delayed block would otherwise read the getter,
        // which throws once onDestroyView has cleared it.
        val dialogBinding = binding
        Handler(Looper.getMainLooper()).postDelayed({
            ViewVisibilityUtils.hide(dialogBinding.loadingButton)
            ViewVisibilityUtils.show(dialogBinding.addCouponInput)
            ViewVisibilityUtils.show(dialogBinding.applyCoupon)
        }, BUTTON_HANDLER_DELAY)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Holds the tag and the factory method to create a new instance of this fragment.
     */
    companion object {
        /**
         * The delay is 500 ms and is shared by the applied path and the error path.
         */
        private const val BUTTON_HANDLER_DELAY = 500L
        val TAG: String = CouponDialogFragment::class.java.simpleName
        fun newInstance(): CouponDialogFragment {
            return CouponDialogFragment()
        }
    }

}
