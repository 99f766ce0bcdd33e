/*
 * Shows a custom-layout dialog for a free issue, filled from an IssueDetailView passed in the
 * arguments. The view binding is inflated in onCreateDialog and then filled in onStart, which also
 * wires both buttons. The positive button notifies the attached activity and then dismisses, while
 * cancel only dismisses.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.sew.news.R
import com.calnovo.baseapplication.binding.FreePurchaseBinding
import com.calnovo.baseapplication.issue.model.IssueDetailView
import f.k.d.c.ui.loadSourceWithoutListener
import f.k.d.c.ui.toUri

class FreePurchaseDialogFragment : DialogFragment() {
    private var listener: FreePurchaseListener? = null

    private var _binding: FreePurchaseBinding? = null
    /**
     * Non-null accessor; throws if it is used before onCreateDialog has inflated the layout.
     */
    private val binding get() = _binding!!

    interface FreePurchaseListener {
        fun onFreePurchasePositiveButtonClicked()
    }

    companion object {
        const val EXTRA_ISSUE_DETAIL = "EXTRA_ISSUE_DETAIL"
        val TAG: String = FreePurchaseDialogFragment::class.java.name

        fun newInstance(
            issueDetailView: IssueDetailView
        ): FreePurchaseDialogFragment = FreePurchaseDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable(EXTRA_ISSUE_DETAIL, issueDetailView)
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = FreePurchaseBinding.inflate(LayoutInflater.from(context))

        val builder = AlertDialog.Builder(requireActivity())
        builder.setView(binding.root)

        val dialog = builder.create()
        // Outside taps are ignored, so the dialog stays until a button or back closes it.
        dialog.setCanceledOnTouchOutside(false)

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Only an activity can become the listener; a parent fragment is never checked.
        if (context is FreePurchaseListener) {
            listener = context
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start; setting the click listeners again replaces the earlier ones.
        setupListeners()

        arguments?.let { args ->
            (args.getParcelable<Parcelable>(EXTRA_ISSUE_DETAIL) as? IssueDetailView)?.let { issue ->
                binding.ivCover.loadSourceWithoutListener(issue.coverImage.toUri())
                binding.tvTitle.text = issue.publicationName
                // The issue name is passed as the format argument of the localized message.
                binding.tvMessage.text = getString(R.string.title_free_purchase_information, issue.issueName)
            }
        }
    }

    private fun setupListeners() {
        binding.btnPositive.setOnClickListener {
            listener?.onFreePurchasePositiveButtonClicked()
            dismiss()
        }

        binding.btnCancel.setOnClickListener {
            dismiss()
        }
    }
}
