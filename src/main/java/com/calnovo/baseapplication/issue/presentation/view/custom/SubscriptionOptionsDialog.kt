/*
 * Shows a dialog listing the subscription options for one publication, lets the user pick one, and
 * passes purchase results back to a listener. In onCreate the injector fills the presenter and
 * initializes it. onViewCreated shows a progress indicator and hands the fragment arguments to the
 * presenter. The SubscriptionListView methods below then fill the list, legal text and info text,
 * or report errors. Most outcome methods first forward to the listener chosen in onAttach (the
 * host activity or a StorefrontFragment), then close through dismissDialog. Screen rotation stays
 * blocked from onActivityCreated until onStop.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.base.presentation.dialog.ReadLatestIssueDialog
import com.calnovo.baseapplication.ui.util.remove
import com.calnovo.baseapplication.gigya.util.blockRotation
import com.calnovo.baseapplication.gigya.util.restoreRotation
import com.calnovo.baseapplication.gigya.util.setTextViewWithSubstringBold
import com.calnovo.baseapplication.binding.SubscriptionOptionsDialogBinding
import com.calnovo.baseapplication.detail.injection.StorefrontFragment
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.component.SubscriptionModesDialogComponent
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.StoreModule2
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter
import com.calnovo.baseapplication.magazine.contract.SubscriptionListView
import com.calnovo.baseapplication.pagination.FilterOptionSelectionListener
import com.calnovo.baseapplication.pagination.SubscriptionOptionAdapter
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueActionListener as SubscriptionModesDialogListener
import app.core.billing.factories.BillingFactory as GiapFragmentModule
import f.k.d.c.ui.dismissProgress
import f.k.d.c.ui.hide
import f.k.d.c.ui.getSnackBar as makeSnackbar
import f.k.d.c.ui.show
import f.k.d.c.ui.showProgress
import javax.inject.Inject

class SubscriptionOptionsDialog : DialogFragment(), FilterOptionSelectionListener, SubscriptionListView {
    companion object {
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"
        const val ARGS_SUBS_STATE = "SUBS_STATE"
        const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        const val ARGS_CAMPIGN_CODE = "ARGS_CAMPIGN_CODE"

        /**
         * Index marked as selected when no option arrives preselected, so showSubscriptionList
         * needs a non-empty list.
         */
        const val SELECTED_OPTION_BY_DEFAULT = 0
        /**
         * Delay in milliseconds, used both before starting a purchase after a tap and before
         * hiding the progress indicator once the list is shown.
         */
        const val SELECTOR_DELAY: Long = 200
        val TAG: String = SubscriptionOptionsDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(
            issueDetailData: IssueDetailView? = null,
            publicationId: Int,
            subscriptionState: ValidationState? = null,
            campaignCode: String? = null
        ): SubscriptionOptionsDialog {
            // Every argument goes into the bundle, so null values are stored as null and come back
            // as null in onViewCreated.
            return SubscriptionOptionsDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(ARGS_ISSUE_DETAIL, issueDetailData)
                    putParcelable(ARGS_SUBS_STATE, subscriptionState)
                    putInt(ARGS_PUBLICATION_ID, publicationId)
                    putString(ARGS_CAMPIGN_CODE, campaignCode)
                }
            }
        }
    }

    /**
     * Set by initializeInjector in onCreate, so no presenter call may run before onCreate.
     */
    @Inject
    lateinit var presenter: MagazineSubscriptionPresenter

    private var _binding: SubscriptionOptionsDialogBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * Set in onAttach and cleared in onDetach. While it is null, every outcome callback still
     * dismisses the dialog but reports nothing.
     */
    private var onSubscriptionOptionListener: SubscriptionModesDialogListener? = null

    /**
     * Assigned only in showSubscriptionList, so an option callback before the list is shown would
     * throw.
     */
    private lateinit var subscriptionOptionsAdapter: SubscriptionOptionAdapter

    /**
     * The application is assumed to be a CalnovoApplication; any other Application type makes this
     * cast throw.
     */
    private val applicationComponent: ApplicationComponent
        get() = (activity?.application as CalnovoApplication).applicationComponent

    /**
     * Injection must come before initializePresenter because the presenter field is lateinit. It
     * also needs the attached activity to reach the application component.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        initializeInjector()
        presenter.initializePresenter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SubscriptionOptionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The progress indicator shown here is hidden by showSubscriptionList after
        // SELECTOR_DELAY, or by hideLoading and dismissDialog.
        context?.let {
            val activity: AppCompatActivity? = it as? AppCompatActivity
            activity?.showProgress()
        }
        arguments?.run {
            val issueDetail: IssueDetailView? = getParcelable(ARGS_ISSUE_DETAIL)
            val subscriptionState: ValidationState? = getParcelable(ARGS_SUBS_STATE)
            // getInt returns 0 when the argument is missing.
            val publicationId: Int = getInt(ARGS_PUBLICATION_ID)
            val campaignCode: String? = getString(ARGS_CAMPIGN_CODE)
            presenter.getIssueDetail(issueDetail, subscriptionState, publicationId, campaignCode)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped before presenter.onDestroy, so any view callback the presenter
        // makes during teardown would find no views.
        _binding = null
        presenter.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity wins when it implements the listener interface. Otherwise the first
        // StorefrontFragment in the activity's fragment manager is used.
        if (activity is SubscriptionModesDialogListener) {
            onSubscriptionOptionListener = activity as SubscriptionModesDialogListener
        } else {
            // Fall back to the storefront fragment as listener when the host activity is not one
            activity?.supportFragmentManager?.fragments?.find { it is StorefrontFragment }?.let {
                // The safe cast leaves the listener null if the StorefrontFragment found does not
                // implement the listener interface.
                onSubscriptionOptionListener = (activity?.supportFragmentManager?.fragments?.find {
                        fragment -> fragment is StorefrontFragment
                } as? SubscriptionModesDialogListener)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        onSubscriptionOptionListener = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Rotation is blocked here and restored in onStop, so the dialog is not recreated
        // mid-purchase by a configuration change.
        activity?.blockRotation()
    }

    override fun onStop() {
        activity?.restoreRotation()
        super.onStop()
    }

    override fun onOptionSelected(optionSelected: SubscriptionView) {
        // The adapter clears the earlier selection at once. The purchase call waits SELECTOR_DELAY
        // (200 ms), so the new selection can show first.
        subscriptionOptionsAdapter.unselectOldOption(optionSelected)
        Handler().postDelayed({
            // The listener is checked when the delayed block runs, not at tap time, so a detach
            // within those 200 ms skips the purchase.
            onSubscriptionOptionListener?.let {
                presenter.onClickMagazineMultiSubscriptionDialogOption(
                    optionSelected.productId,
                    optionSelected.price.sku
                )
            }
        }, SELECTOR_DELAY)
    }

    fun onClickTerms() {
        presenter.onClickTermsConditions()
    }

    fun onClickPolicy() {
        presenter.onClickPrivacyPolicy()
    }

    /**
     * Shared by all three disclaimer cases in showTermsAndPrivacyOptions: it sets the text in bold
     * and makes the view visible.
     */
    private fun setLegalityText(text: String) {
        binding.autorenewalDisclaimer.run {
            this.text = text
            typeface = Typeface.DEFAULT_BOLD
            show()
        }
    }

    private fun initializeInjector() {
        // Builds a component from the application component, the fragment, the store module and a
        // billing factory bound to the host activity, then injects this dialog.
        SubscriptionModesDialogComponent.builder()
            .applicationComponent(applicationComponent)
            .fragmentModule(FragmentModule(this))
            .subscriptionModesDialogModule(StoreModule2(this))
            .giapFragmentModule(GiapFragmentModule(requireActivity()))
            .build().inject(this)
    }

    override fun showSubscriptionList(
        subscriptionOptions: List<SubscriptionView>,
        subscriptionState: ValidationState
    ) {
        binding.scrollView.show()

        // If three options arrive with none selected, index 0 is marked. If any option is already
        // selected, the list is left unchanged.
        val selectedOption = subscriptionOptions.filter { it.isSelected }
        if (selectedOption.isEmpty()) {
            subscriptionOptions[SELECTED_OPTION_BY_DEFAULT].isSelected = true
        }
        val isGoogleSubscription = presenter.isGooglePurchase()
        // The adapter gets this dialog as its selection listener, plus the selected and unselected
        // backgrounds. The presenter's purchase type decides the Google-purchase flag.
        subscriptionOptionsAdapter = SubscriptionOptionAdapter(
            subscriptionOptions,
            subscriptionState,
            this,
            R.drawable.rounded_rectangle_selected_bg,
            R.drawable.rounded_rectangle_bg,
            isGoogleSubscription
        )
        binding.rvSubscriptionOptions.run {
            layoutManager = LinearLayoutManager(this@SubscriptionOptionsDialog.context)
            adapter = subscriptionOptionsAdapter
        }
        subscriptionOptionsAdapter.notifyDataSetChanged()
        // The progress indicator from onViewCreated is hidden after SELECTOR_DELAY rather than at
        // once.
        Handler().postDelayed({
            context?.let {
                val activity: AppCompatActivity? = it as? AppCompatActivity
                activity?.dismissProgress()
            }
        }, SELECTOR_DELAY)
    }

    override fun hideSubscriptionInfo() {
        binding.subscriptionInfo.hide()
    }

    override fun showTermsAndPrivacyOptions(hasTermsConditions: Boolean, hasPrivacyPolicy: Boolean) {
        // Both links produce the combined disclaimer, the separator and two click targets. A
        // single link shows only its own text and link. Neither link hides the disclaimer.
        if (hasTermsConditions && hasPrivacyPolicy) {
            val text = getString(
                R.string.autorenewal_disclaimer_tc_and_pp,
                getString(R.string.sign_up_terms_of_service),
                getString(R.string.sign_up_privacy_policy)
            )
            setLegalityText(text)
            binding.run {
                termsLink.show()
                termsSeparator.show()
                privacyPolicyLink.show()
                termsLink.setOnClickListener { onClickTerms() }
                privacyPolicyLink.setOnClickListener { onClickPolicy() }
            }
        } else if (hasTermsConditions) {
            val text = getString(
                R.string.autorenewal_disclaimer_tc_only,
                getString(R.string.sign_up_terms_of_service)
            )
            setLegalityText(text)
            binding.termsLink.run {
                show()
                setOnClickListener { onClickTerms() }
            }
        } else if (hasPrivacyPolicy) {
            val text = getString(
                R.string.autorenewal_disclaimer_pp_only,
                getString(R.string.sign_up_privacy_policy)
            )
            setLegalityText(text)
            binding.privacyPolicyLink.run {
                show()
                setOnClickListener { onClickPolicy() }
            }
        } else {
            binding.autorenewalDisclaimer.hide()
        }
    }

    override fun setInfoText(
        subscriptionInfoTextResource: Int,
        disclaimer: Int
    ) {
        binding.subscriptionInfo.run {
            // The disclaimer string fills the format argument of the info text, and the same
            // substring is then set in bold.
            text = getString(subscriptionInfoTextResource, getString(disclaimer))
            setTextViewWithSubstringBold(this, getString(disclaimer))
            show()
        }
    }

    override fun showLoading(showLoading: Boolean) {
        activity?.let {
            // The progress call runs only when the host is an AppCompatActivity; otherwise nothing
            // is shown or hidden.
            val activity: AppCompatActivity? = it as? AppCompatActivity
            activity?.showProgress(showLoading)
        }
    }

    override fun showMagazineSubscriptionError() {
        // The listener is told first, then the dialog hides the progress indicator and dismisses
        // itself. The other error and purchase callbacks below follow the same order.
        onSubscriptionOptionListener?.showMagazineSubscriptionError()
        dismissDialog()
    }

    override fun openReadLatestIssueDialog(issueDetailView: IssueDetailView) {
        // Shown on the activity's fragment manager rather than this dialog's, so it stays open
        // after dismissDialog closes this one.
        val readLatestIssueDialog = ReadLatestIssueDialog.newInstance(issueDetailView)
        activity?.supportFragmentManager?.let {
            readLatestIssueDialog.show(it, ReadLatestIssueDialog.TAG)
        }
        dismissDialog()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK resumes the subscription only for request code 1006; other request codes are
        // ignored. A cancel removes any ReadLatestIssueDialog and calls dismiss directly, so
        // hideLoading does not run.
        when (resultCode) {
            Activity.RESULT_OK -> when (requestCode) {
                1006 -> presenter.resumeMagazineSubscription()
            }
            Activity.RESULT_CANCELED -> {
                activity?.supportFragmentManager?.remove(ReadLatestIssueDialog.TAG)
                dismiss()
            }
        }
    }

    override fun onNetworkError() {
        onSubscriptionOptionListener?.onNetworkError()
        dismissDialog()
    }

    override fun onUnexpectedError() {
        onSubscriptionOptionListener?.onUnexpectedError()
        dismissDialog()
    }

    override fun onPurchaseCompleted() {
        onSubscriptionOptionListener?.onPurchaseCompleted()
        dismissDialog()
    }

    /**
     * These three billing callbacks only delegate to the interface's default behavior.
     */
    override fun onBillingSetupSuccessful() {
        super.onBillingSetupSuccessful()
    }

    override fun onBillingSetupError() {
        super.onBillingSetupError()
    }

    override fun onBillingServiceDisconnected() {
        super.onBillingServiceDisconnected()
    }

    override fun showGoogleInAppError() {
        // The alert is built on the activity so it stays visible after this dialog is dismissed on
        // the next line.
        activity?.run {
            AlertDialog.Builder(this)
                .setTitle(R.string.error_google_iap_title)
                .setMessage(R.string.error_google_iap_description)
                .setPositiveButton(android.R.string.ok, null)
                .show()
        }
        dismissDialog()
    }

    override fun showItemAlreadyOwnedError() {
        // The three billing errors below differ only in the message string shown in the long
        // snackbar before the dialog closes.
        showError(getString(R.string.google_iap_error_item_already_owned))
        dismissDialog()
    }

    override fun showBillingUnavailableError() {
        showError(getString(R.string.google_iap_error_billing_unavailable))
        dismissDialog()
    }

    override fun showItemUnavailableError() {
        showError(getString(R.string.google_iap_error_item_unavailable))
        dismissDialog()
    }

    override fun getSignInTitle(): String = getString(R.string.sign_in_button)

    override fun getSourceScreen(): String = getString(R.string.zsdk_an_value_sourcescreen_dialog)

    /**
     * Every closing path except the cancelled activity result goes through here, so the progress
     * indicator is hidden before dismissal.
     */
    override fun dismissDialog() {
        hideLoading()
        dismiss()
    }

    override fun showForbiddenDownloadError(titleId: Int, messageId: Int) {
        // The forbidden-download dialog is shown on the activity's fragment manager so it can stay
        // open after this dialog is dismissed by dismissDialog, which runs right after it.
        ForbiddenDownloadDialogFragment
            .newInstance(titleId, messageId)
            .show(requireActivity().supportFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        dismissDialog()
    }

    private fun showError(errorMessage: String) {
        // The line limit comes from an integer resource. The safe call skips showing when no
        // snackbar is returned.
        makeSnackbar(errorMessage, Snackbar.LENGTH_LONG, resources.getInteger(R.integer.snackbar_max_lines))?.show()
    }

    override fun hideLoading() {
        // Hides the indicator only when the host is an AppCompatActivity; any other host is left
        // unchanged.
        activity?.let {
            val activity: AppCompatActivity? = it as? AppCompatActivity
            activity?.dismissProgress()
        }
    }
}
