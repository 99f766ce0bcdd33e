/*
 * Shows a three-button alert whose buttons open preferences, just close, or report a cancelled
 * issue download and then close. newInstance packs the ids into arguments, onCreate injects the
 * presenter, and onCreateDialog reads the arguments back and builds the dialog with placeholder
 * button listeners. Once the dialog is shown, ShowListener swaps in handlers that route each
 * button through openChangeSettings, closeDialog or cancelDownload. The host activity, or else the
 * parent fragment, is captured in onAttach and receives the close and cancel callbacks until
 * onDetach.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import com.sew.news.R
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.ForbiddenDownloadComponentImpl
import com.calnovo.baseapplication.injection.factory.ForbiddenDownloadModule
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.magazine.contract.PreferencesNavigator
import f.k.d.c.ui.DialogUtils
import javax.inject.Inject

class ForbiddenDownloadDialogFragment : DialogFragment() {
    /**
     * Restored from arguments in onCreateDialog; stays 0 when the argument is missing.
     */
    private var publicationId: Int = 0
    private var issueId: Int = 0
    /**
     * Null when newInstance was given null, because the key is then absent and onCreateDialog
     * checks containsKey.
     */
    private var pageIndex: Int? = null
    private var articleId: Int? = null
    /**
     * Host that receives the callbacks; set in onAttach and cleared in onDetach.
     */
    private var listener: ForbiddenDownloadDialogListener? = null

    /**
     * Filled by initializeInjector during onCreate; only openChangeSettings uses it.
     */
    @Inject
    lateinit var presenter: PreferencesNavigator

    /**
     * Implemented by the host activity or parent fragment to learn that the dialog closed or that
     * the download was cancelled.
     */
    interface ForbiddenDownloadDialogListener {
        fun onDialogClosed()
        fun onDialogCancelIssueSuccess()
    }

    companion object {
        private const val ARGS_PUBLICATION_ID = "PUBLICATION_ID"
        private const val ARGS_ISSUE_ID = "ISSUE_ID"
        private const val ARGS_PAGE_INDEX = "PAGE_INDEX"
        private const val ARGS_ARTICLE_ID = "ARGS_ARTICLE_ID"
        val TAG: String = ForbiddenDownloadDialogFragment::class.java.simpleName

        @JvmStatic
        @JvmOverloads
        fun newInstance(
            publicationId: Int,
            issueId: Int,
            pageIndex: Int? = null,
            articleId: Int? = null
        ): ForbiddenDownloadDialogFragment {
            val fragment = ForbiddenDownloadDialogFragment()
            val bundle = Bundle().apply {
                putInt(ARGS_PUBLICATION_ID, publicationId)
                putInt(ARGS_ISSUE_ID, issueId)
                // Optional values are stored only when non-null, so newInstance(3, 7) yields a
                // bundle holding just the two id keys.
                pageIndex?.let { putInt(ARGS_PAGE_INDEX, pageIndex) }
                articleId?.let { putInt(ARGS_ARTICLE_ID, articleId) }
            }

            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        arguments?.let { args ->
            publicationId = args.getInt(ARGS_PUBLICATION_ID, 0)
            issueId = args.getInt(ARGS_ISSUE_ID, 0)
            // getInt returns 0 for a missing key, so containsKey is what keeps an absent value as
            // null rather than 0.
            pageIndex = if (args.containsKey(ARGS_PAGE_INDEX)) args.getInt(ARGS_PAGE_INDEX) else null
            articleId = if (args.containsKey(ARGS_ARTICLE_ID)) args.getInt(ARGS_ARTICLE_ID) else null
        }

        val builder = AlertDialog.Builder(requireActivity())
        builder.run {
            setTitle(R.string.download_using_data_popup_title)
            setMessage(R.string.download_using_data_popup_message)
            // These are placeholder handlers. Clicks never reach them, because ShowListener
            // replaces each button's View listener, which bypasses both this callback and
            // AlertDialog's automatic dismiss.
            setPositiveButton(R.string.download_using_data_popup_change_settings,
                PositiveNoOpClickListener()
            )
            setNegativeButton(R.string.download_using_data_popup_download_in_wifi,
                WifiNoOpClickListener()
            )
            setNeutralButton(R.string.download_using_data_popup_cancel,
                CancelNoOpClickListener()
            )
        }

        return builder.create().apply {
            // The buttons can be fetched only once the dialog is shown, so the real handlers are
            // attached in the show callback.
            setOnShowListener(ShowListener(this@ForbiddenDownloadDialogFragment))
        }
    }

    class PositiveNoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {}
    }

    class WifiNoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {}
    }

    class CancelNoOpClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, which: Int) {}
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An activity implementing the interface takes precedence over a parent fragment; if
        // neither implements it, listener stays null and every callback is skipped.
        when {
            context is ForbiddenDownloadDialogListener -> listener = context
            parentFragment is ForbiddenDownloadDialogListener -> listener =
                parentFragment as ForbiddenDownloadDialogListener
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before any button can reach the presenter through
        // openChangeSettings.
        initializeInjector()
    }

    private fun initializeInjector() {
        // Requires an attached activity whose application is CalnovoApplication; otherwise this cast
        // throws.
        val applicationComponent =
            (activity?.application as CalnovoApplication).applicationComponent

        ForbiddenDownloadComponentImpl.builder()
            .applicationComponent(applicationComponent)
            .fragmentModule(FragmentModule(this))
            .forbiddenDownloadModule(ForbiddenDownloadModule())
            .build()
            .inject(this)
    }

    override fun onDetach() {
        // Also reached when the dialog goes away without a button, such as by back press, so the
        // host still hears that it closed; the reference is then dropped so no callback reaches a
        // detached host.
        listener?.onDialogClosed()
        listener = null
        super.onDetach()
    }

    override fun onPause() {
        (activity as AppCompatActivity?)?.let {
            // Asks DialogUtils to dismiss the host activity's progress indicator before pausing;
            // this is skipped when no activity is attached.
            DialogUtils.dismissProgress(it)
        }
        super.onPause()
    }

    /**
     * Requests the dismissal first and notifies the listener afterwards.
     */
    internal fun closeDialog() {
        super.dismiss()
        listener?.onDialogClosed()
    }

    /**
     * Reports the cancellation before closing, so the listener gets onDialogCancelIssueSuccess and
     * then onDialogClosed.
     */
    internal fun cancelDownload() {
        listener?.onDialogCancelIssueSuccess()
        closeDialog()
    }

    internal fun openChangeSettings() {
        presenter.openPreferences()
    }

    /**
     * Maps positive to opening settings and then closing, negative to closing only, and neutral to
     * cancelling the download; each handler keeps the fragment and calls its internal methods.
     */
    class ShowListener(private val fragment: ForbiddenDownloadDialogFragment) : DialogInterface.OnShowListener {
        // Replaces the default button handlers so closing is handled by the fragment.
        override fun onShow(dialogInterface: DialogInterface) {
            (fragment.dialog as AlertDialog)
                .getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(ChangeSettingsClickListener(fragment))

            (fragment.dialog as AlertDialog)
                .getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(CloseClickListener(fragment))

            (fragment.dialog as AlertDialog)
                .getButton(AlertDialog.BUTTON_NEUTRAL)
                .setOnClickListener(CancelDownloadClickListener(fragment))
        }

        class CancelDownloadClickListener(private val fragment: ForbiddenDownloadDialogFragment) : View.OnClickListener {
            override fun onClick(view: View?) {
                fragment.cancelDownload()
            }
        }

        /**
         * Opens the preferences first, then closes the dialog.
         */
        class ChangeSettingsClickListener(private val fragment: ForbiddenDownloadDialogFragment) : View.OnClickListener {
            override fun onClick(view: View?) {
                fragment.openChangeSettings()
                fragment.closeDialog()
            }
        }

        class CloseClickListener(private val fragment: ForbiddenDownloadDialogFragment) : View.OnClickListener {
            override fun onClick(view: View?) {
                fragment.closeDialog()
            }
        }
    }
}
