/*
 * Shows a bottom sheet of actions for one library issue and reports the chosen action to an
 * IssueOptionsListener. newInstance packs the issue and tab id into the arguments. onCreate builds
 * the injector so that presenter is set. onViewCreated reads those arguments and then calls
 * presenter.loadView, which calls back into this view to fill the header, the size row and the
 * visible options. Each option click passes the issue to the listener and then closes the sheet
 * after a short delay.
 */
package com.calnovo.baseapplication.base.presentation.custom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sew.news.R
import com.calnovo.baseapplication.binding.BottomSheetIssueOptionsBinding
import com.calnovo.baseapplication.injection.component.ApplicationComponent
import com.calnovo.baseapplication.injection.component.IssueOptionsBottomSheetComponentImpl
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.BottomSheetModule
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.library.DownloadStatus
import com.calnovo.baseapplication.library.IssueItem
import com.calnovo.baseapplication.library.SelectableOption
import com.calnovo.baseapplication.library.presentation.view.library.LibraryTabId
import javax.inject.Inject

class IssueOptionsBottomSheet : BaseBottomSheetFragment(), IssueOptionsView {
    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws, so every set method must run while the view exists.
     */
    private var _binding: BottomSheetIssueOptionsBinding? = null
    private val binding get() = _binding!!

    @Inject
    lateinit var presenter: IssueOptionsPresenter

    /**
     * Assigned by the caller after creation; if it is null, a click reports nothing but the sheet
     * still closes.
     */
    var issueOptionsListener: IssueOptionsListener? = null
    private lateinit var issueItem: IssueItem
    private lateinit var libraryTabId: LibraryTabId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onViewCreated, so presenter is injected by the time configureViews calls
        // loadView.
        initializeInjector()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomSheetIssueOptionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        configureViews()
    }

    /**
     * The cast fails unless the hosting activity's application is a CalnovoApplication.
     */
    private fun getApplicationComponent(): ApplicationComponent =
        (activity?.application as CalnovoApplication).applicationComponent

    private fun initializeInjector() {
        IssueOptionsBottomSheetComponentImpl
            .builder()
            .applicationComponent(getApplicationComponent())
            .fragmentModule(FragmentModule(this))
            .issueOptionsBottomSheetModule(BottomSheetModule(this))
            .build()
            .inject(this)
    }

    private fun configureViews() {
        // Both values must have been stored by newInstance, or the !! throws. They are read before
        // loadView because the presenter's callbacks read these lateinit fields.
        issueItem = arguments?.getParcelable(ISSUE)!!
        libraryTabId = arguments?.getParcelable(LIBRARY_TAB_ID)!!
        presenter.loadView()
    }

    // Gives the click feedback a moment before the sheet closes
    fun dismissDelayed() {
        // If the sheet is already gone when the 50 ms delay ends, the stale fragment is not
        // dismissed.
        Handler(Looper.getMainLooper()).postDelayed({ if (isAdded) dismissAllowingStateLoss() }, 50)
    }

    override fun setHeader() {
        binding.zbshHeader.setTitle(issueItem.publicationName)
        binding.zbshHeader.setSubTitle(issueItem.name)
    }

    override fun setIssueSize() {
        // Only these two states change the row; for any other status the container keeps the
        // visibility it was inflated with.
        if(issueItem.downloadStatus == DownloadStatus.NotDownloaded) {
            binding.bsSizeContainer.visibility = View.GONE
        } else if(issueItem.downloadStatus == DownloadStatus.Downloaded) {
            binding.bsSizeContainer.visibility = View.VISIBLE
            binding.bsSizeValue.text = context!!.getString(R.string.my_library_issue_size, issueItem.size)
        }
    }

    /**
     * Called from onViewCreated and again by the presenter's loadView; setOnClickListener replaces
     * the earlier listener, so each option ends with one handler.
     */
    override fun setListeners() {
        binding.bottomSheetItemDownload.setOnClickListener {
            issueOptionsListener?.onItemDownloaded(issueItem)
            dismissDelayed()
        }
        binding.bottomSheetItemDelete.setOnClickListener {
            issueOptionsListener?.onItemDeleted(issueItem)
            dismissDelayed()
        }
        binding.bottomSheetItemArchive.setOnClickListener {
            // Archive and unarchive share one callback, told apart by the flag: true archives and
            // false unarchives.
            issueOptionsListener?.onItemArchived(issueItem, true)
            dismissDelayed()
        }
        binding.bottomSheetItemUnarchive.setOnClickListener {
            issueOptionsListener?.onItemArchived(issueItem, false)
            dismissDelayed()
        }
        binding.bottomSheetItemRemove.setOnClickListener {
            issueOptionsListener?.onItemRemoved(issueItem)
            dismissDelayed()
        }
    }

    override fun setOptions() {
        // On the ISSUES tab, Remove depends on the issue's access type. On DOWNLOADED and ARCHIVED
        // it is hidden. Any other tab leaves it as inflated.
        when(libraryTabId) {
            LibraryTabId.ISSUES -> {
                setRemoveOption(issueItem.accessType)
            }
            LibraryTabId.DOWNLOADED, LibraryTabId.ARCHIVED -> {
                binding.bottomSheetItemRemove.visibility = View.GONE
            }
            else -> {
            }
        }
        setDownloadedOrDeletedOption(issueItem.downloadStatus)
        setArchived(issueItem.isArchived)
    }

    /**
     * Exactly one of Archive or Unarchive is visible, chosen by the issue's current archived
     * state.
     */
    private fun setArchived(isArchived: Boolean) {
        if(isArchived) {
            binding.bottomSheetItemUnarchive.visibility = View.VISIBLE
            binding.bottomSheetItemArchive.visibility = View.GONE
        } else {
            binding.bottomSheetItemUnarchive.visibility = View.GONE
            binding.bottomSheetItemArchive.visibility = View.VISIBLE
        }
    }

    private fun setDownloadedOrDeletedOption(downloadStatus: DownloadStatus) {
        // Downloaded, Idle and InProgress offer Delete instead of Download, so an InProgress issue
        // shows Delete; NotDownloaded or any other status shows Download.
        if(downloadStatus == DownloadStatus.Downloaded || downloadStatus == DownloadStatus.Idle || downloadStatus == DownloadStatus.InProgress) {
            binding.bottomSheetItemDownload.visibility = View.GONE
            binding.bottomSheetItemDelete.visibility = View.VISIBLE
        } else {
            binding.bottomSheetItemDownload.visibility = View.VISIBLE
            binding.bottomSheetItemDelete.visibility = View.GONE
        }
    }

    private fun setRemoveOption(accessType: SelectableOption) {
        // NoneOption hides Remove; every other access type shows it.
        binding.bottomSheetItemRemove.visibility = if(accessType == SelectableOption.NoneOption) View.GONE else View.VISIBLE
    }

    companion object {
        const val ISSUE = "issue"
        const val LIBRARY_TAB_ID = "library_tab_id"
        val TAG: String = IssueOptionsBottomSheet::class.java.simpleName

        /**
         * Stores the issue and tab under ISSUE and LIBRARY_TAB_ID, the keys configureViews reads
         * back.
         */
        fun newInstance(issueItem: IssueItem, libraryTabId: LibraryTabId): IssueOptionsBottomSheet {
            val bundle = Bundle().apply {
                putParcelable(ISSUE, issueItem)
                putParcelable(LIBRARY_TAB_ID, libraryTabId)
            }
            return IssueOptionsBottomSheet().apply {
                arguments = bundle
            }
        }
    }
}
