/*
 * Shows a dialog about the latest issue of a publication, built from an IssueDetailView passed in
 * the arguments, with buttons to go back home or read the issue. Navigation goes through a
 * presenter that Dagger injects in onCreate. As an ErrorDisplayView, the dialog also receives
 * loading and error callbacks. It forwards network and unexpected errors to a listening activity
 * and dismisses itself.
 */
package com.calnovo.baseapplication.base.presentation.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.facebook.R
import com.calnovo.baseapplication.base.presentation.view.ErrorDisplayView
import com.calnovo.baseapplication.base.presentation.view.HomeNavigationView
import com.calnovo.baseapplication.binding.ReadLatestSubscriptionDialogBinding
import com.calnovo.baseapplication.home.presentation.view.activity.HomeActivity
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.component.DaggerReadLatestIssueDialogComponent
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.ReadLatestIssueModule
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.presentation.view.custom.ForbiddenDownloadDialogFragment
import f.k.d.c.ui.DialogUtils
import f.k.d.c.ui.ImageLoader
import f.k.d.c.ui.TextUtils
import javax.inject.Inject

class ReadLatestIssueDialog : DialogFragment(), ErrorDisplayView {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: ReadLatestSubscriptionDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * Read from the arguments in onViewCreated. It stays null when there are no arguments, leaving
     * the texts empty and making the read button do nothing.
     */
    private var issueDetailView: IssueDetailView? = null

    private var onReadLatestIssueListener: ReadLatestIssueDialogListener? = null

    @Inject
    lateinit var presenter: HomeNavigationView

    /**
     * Throws if the fragment is detached or the application is not a CalnovoApplication.
     */
    private val applicationComponent: ApplicationComponent get() =
        (activity?.application as CalnovoApplication).applicationComponent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When the host activity does not implement the listener, the error callbacks below only
        // dismiss the dialog.
        if (activity is ReadLatestIssueDialogListener) {
            onReadLatestIssueListener = activity as ReadLatestIssueDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Base_ThemeOverlay_AppCompat_Dialog_Alert)
        // Runs in onCreate, after attach, so the activity needed by applicationComponent exists,
        // and before onViewCreated wires the buttons that use presenter.
        initializeInjector()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReadLatestSubscriptionDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            issueDetailView = it.getParcelable(ARGS_ISSUE_DETAIL)
        }
        binding.subcriptionTitleText.text = issueDetailView?.publicationName
        // The publication name is the format argument of the string resource; it is null when no
        // issue was passed.
        binding.subscriptionInfoText.text = getString(com.sew.news.R.string.multi_subscription_read_latest_issue, issueDetailView?.publicationName)
        binding.issueName.text = issueDetailView?.issueName
        issueDetailView?.coverImage?.let {
            // The cover is loaded only when the string converts to a URI; otherwise the image view
            // keeps its layout content.
            TextUtils.toUriOrNull(it)?.let { url ->
                ImageLoader.loadSourceWithoutListener(
                    binding.subscriptionCover,
                    url,
                    RoundedCorners(resources.getDimensionPixelOffset(com.sew.news.R.dimen.rounded_image_corner))
                )
            }
        }
        binding.btnBackHome.setOnClickListener { onClickBackHome() }
        binding.btnReadIssue.setOnClickListener { onClickReadIssue() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view is gone while the fragment may live on, so the binding is dropped to avoid
        // holding destroyed views.
        _binding = null
    }

    private fun initializeInjector() {
        // Both modules receive this dialog instance; the built component then fills the @Inject
        // presenter field.
        DaggerReadLatestIssueDialogComponent.builder().applicationComponent(applicationComponent)
            .fragmentModule(FragmentModule(this))
            .readLatestIssueDialogModule(ReadLatestIssueModule(this))
            .build().inject(this)
    }

    private fun onClickBackHome() {
        // Inside HomeActivity no navigation is requested, and the dialog just closes over the home
        // screen.
        if (activity !is HomeActivity) {
            presenter.navigateToBackHome()
        }
        dismiss()
    }

    private fun onClickReadIssue() {
        // This click does not dismiss the dialog; hide and the error callbacks below do.
        issueDetailView?.let { presenter.navigateToReadLatestIssue(it) }
    }

    /**
     * Progress is shown only when the host is an AppCompatActivity; any other host gets no
     * indicator.
     */
    override fun showLoading(withTextLoading: Boolean) {
        (activity as? AppCompatActivity)?.let {
            DialogUtils.showProgress(it)
        }
    }

    override fun hideLoading() {
        (activity as? AppCompatActivity)?.let {
            DialogUtils.dismissProgress(it)
        }
    }

    override fun hide() {
        dismiss()
    }

    override fun onUnexpectedError() {
        // The listener is notified before the dialog closes.
        onReadLatestIssueListener?.onUnexpectedError()
        dismiss()
    }

    override fun onNetworkError() {
        onReadLatestIssueListener?.onNetworkError()
        dismiss()
    }

    override fun showForbiddenDownloadError(maxAllowedDevices: Int, failedAttempts: Int) {
        // Shown on the parent fragment manager, so it stays visible after this dialog dismisses
        // itself.
        ForbiddenDownloadDialogFragment.newInstance(
            maxAllowedDevices,
            failedAttempts
        ).show(parentFragmentManager, ForbiddenDownloadDialogFragment.TAG)
        dismiss()
    }

    companion object {
        /**
         * Shared key for newInstance, which writes the issue, and onViewCreated, which reads it.
         */
        const val ARGS_ISSUE_DETAIL = "ISSUE_DETAIL"
        val TAG: String = ReadLatestIssueDialog::class.java.simpleName

        /**
         * This is the only place that sets the issue argument.
         */
        fun newInstance(issueDetailView: IssueDetailView): ReadLatestIssueDialog {
            return ReadLatestIssueDialog().also {
                val bundle = Bundle()
                bundle.putParcelable(ARGS_ISSUE_DETAIL, issueDetailView)
                it.arguments = bundle
            }
        }
    }
}
